/*
 * Shows an image clipped to a rounded rectangle, with an optional stroked border. Each image
 * setter turns its input into a Bitmap. updateShader then wraps that bitmap in a clamped
 * BitmapShader, sets the paints and the area inside the border, and calls updateShaderMatrix to
 * scale and centre the bitmap into that area. After that, onDraw only fills rounded rectangles
 * with the prepared paints. Changes to size, corner radius or border width go through the same
 * update, and CENTER_CROP is the only scale type the view accepts.
 */
package tv.athena.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import tv.athena.klog.api.KLog;
import tv.athena.widget.R;

/**
 * 可以控制圆角大小的ImageView
 */
public class RoundCornerImageView extends ImageView {

    private static final String TAG = "RoundCornerImageView";

    /**
     * The only scale type the view accepts; updateShaderMatrix does its own crop-to-fill, so other
     * types could not be honoured.
     */
    public static final ScaleType defaultScaleType = ScaleType.CENTER_CROP;

    /**
     * Pixel format for the bitmaps that drawableToBitmap renders from drawables that are not
     * bitmaps.
     */
    public static final Bitmap.Config defaultBitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * 绘制区域
     */
    public final RectF innerRect = new RectF();
    /**
     * Whole view bounds from the last updateShader; innerRect is these bounds inset by borderWidth
     * on every side.
     */
    public final RectF viewRect = new RectF();

    /**
     * 用于生成图片的矩阵
     */
    public final Matrix shaderMatrix = new Matrix();

    public final Paint bitmapPaint = new Paint();
    public final Paint borderPaint = new Paint();

    public int borderColor = Color.BLACK;
    public int borderWidth = 0;
    public int roundCornerRadius = 4;

    /**
     * Reused by each onDraw call for the full-view rounded rectangle, so drawing allocates no
     * rectangle.
     */
    public RectF roundRect = new RectF();
    /**
     * Bitmap size cached by updateShader and read by updateShaderMatrix.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    public Bitmap bitmap;
    public BitmapShader shader;

    /**
     * initialized becomes true only at the end of the constructor; while it is false, updateShader
     * just sets pendingUpdate so the constructor can run the update once later.
     */
    public boolean initialized;
    public boolean pendingUpdate;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls the superclass directly, because this class's setScaleType override only checks
        // its argument and never forwards it.
        super.setScaleType(defaultScaleType);

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView,
                    defStyleAttr, 0);
            // Attribute defaults are width 0 (no border), a 4 px radius and black, the same as the
            // field defaults.
            this.borderWidth = arr.getDimensionPixelSize(R.styleable.RoundCornerImageView_round_border_width, 0);
            this.roundCornerRadius = arr.getDimensionPixelSize(R.styleable.RoundCornerImageView_round_border_radius, 4);
            this.borderColor = arr.getColor(R.styleable.RoundCornerImageView_round_border_color, Color.BLACK);
            arr.recycle();
        }

        initialized = true;

        // If the superclass constructor called an overridden image setter, that ran before this
        // class's field initializers, so the paints and rectangles were not yet assigned; the
        // update deferred then is run here instead.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getRoundCornerRadius() {
        return roundCornerRadius;
    }

    @Override
    public ScaleType getScaleType() {
        // Reports CENTER_CROP whatever the superclass holds.
        return defaultScaleType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (getDrawable() == null) {
                return;
            }

            this.roundRect.set(0, 0, getWidth(), getHeight());
            // The shader paints the bitmap into this full-view rounded rectangle, using the same
            // radius for x and y.
            canvas.drawRoundRect(this.roundRect, this.roundCornerRadius, this.roundCornerRadius,
                    bitmapPaint);

            // A width of zero skips the border pass, which strokes the same rounded outline with
            // borderPaint.
            if (borderWidth != 0) {
                canvas.drawRoundRect(this.roundRect, this.roundCornerRadius, this.roundCornerRadius,
                        borderPaint);
            }
        } catch (Throwable t) {
            // Drawing failures are logged so they do not propagate out of the draw pass.
            KLog.e(TAG, "", t);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // viewRect and innerRect depend on the view size, so the shader and its matrix are
        // rebuilt.
        updateShader();
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Colour only affects borderPaint, so a redraw is enough and the shader is not rebuilt.
        this.borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // Width changes the inner area the bitmap is fitted into, so the full shader update is
        // needed.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The drawable is flattened to a bitmap because the shader paints only bitmaps; a null
        // result makes updateShader return without changes.
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable the superclass resolved from the resource id.
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    public void setRoundCornerRadius(int radius) {
        if (radius == this.roundCornerRadius) {
            return;
        }

        roundCornerRadius = radius;
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any type but CENTER_CROP throws; CENTER_CROP itself is accepted but not forwarded, since
        // getScaleType already reports it.
        if (scaleType != defaultScaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    public final void updateShader() {
        if (!initialized) {
            pendingUpdate = true;
            return;
        }

        if (null == bitmap) {
            return;
        }

        // CLAMP repeats edge pixels wherever the scaled bitmap ends before the rounded rectangle
        // does.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewRect.set(0, 0, getWidth(), getHeight());
        // Example: a 100x80 view with borderWidth 2 gives innerRect (2,2)-(98,78), a 96x76 area.
        innerRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height()
                - borderWidth);
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Returns the drawable's own bitmap when it has one, otherwise renders it into a new bitmap;
     * returns null for a null drawable or when that allocation runs out of memory.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = extractBitmap(drawable);
        if (bitmap != null) return bitmap;

        // For a TransitionDrawable, the layer at index 1, the end of the transition, supplies the
        // bitmap; an error from a drawable with fewer layers is logged and the rendering below
        // takes over.
        if (drawable instanceof TransitionDrawable) {
            try {
                Drawable endLayer = ((TransitionDrawable) drawable).getDrawable(1);
                if (endLayer instanceof BitmapDrawable) {
                    return ((BitmapDrawable) endLayer).getBitmap();
                }
                bitmap = extractBitmap(endLayer);
                if (bitmap != null) return bitmap;
            } catch (Exception e) {
                KLog.e(TAG, "Get TransitionDrawable error.", e);
            }
        }

        try {
            Bitmap result;
            // Colour drawables and drawables without a positive intrinsic size are rendered into a
            // 1x1 bitmap, which the shader matrix then stretches over the view.
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0
                    || drawable.getIntrinsicHeight() <= 0) {
                result = Bitmap.createBitmap(1, 1, defaultBitmapConfig);
            } else {
                result = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), defaultBitmapConfig);
            }

            Canvas canvas = new Canvas(result);
            // The bounds must match the canvas, or the drawable would draw at whatever bounds it
            // had before.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return result;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Returns the bitmap only for a BitmapDrawable, and null for anything else, including null.
     */
    public final Bitmap extractBitmap(Drawable drawable) {
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * Scales the bitmap evenly so it covers innerRect, centres it, and offsets it by borderWidth,
     * a CENTER_CROP inside the border.
     */
    public final void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying: a relatively wider bitmap is fitted to the
        // height and cropped left and right; otherwise it is fitted to the width and cropped top
        // and bottom.
        if (bitmapWidth * innerRect.height() > bitmapHeight * innerRect.width()) {
            scale = innerRect.height() / bitmapHeight;
            // Example: a 200x100 bitmap in a 100x100 innerRect gives 200*100 > 100*100, so scale =
            // 100/100 = 1 and dx = (100 - 200) * 0.5 = -50.
            dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = innerRect.width() / bitmapWidth;
            dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and truncating, so -50 becomes (int)(-49.5) = -49;
        // borderWidth then moves the image inside the border.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        // Relies on the shader that updateShader created just before calling this; the new matrix
        // takes effect at the next draw.
        shader.setLocalMatrix(shaderMatrix);
    }

}
