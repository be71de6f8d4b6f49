/*
 * Loads images through Glide into an ImageView, into a plain View's background, or into
 * caller-supplied listeners. The show entry point splits the work: an ImageView gets a direct
 * Glide request whose listener records success or failure as a Boolean tag on the view, while any
 * other View goes through loadDrawable with a BackgroundSetter. The fixed-scale helpers delegate
 * to show, and showRoundedCorners delegates to showTransformed. loadBitmap and loadDrawable hand
 * results to LoadListener or LoadListenerByDrawable instead of a view. Every request falls back to
 * RuntimeContext.appContext when no Context is passed.
 */
package com.yy.evnelor.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.yy.evnelor.framework.R

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger

object ImageManager {

    /**
     * The scaleType codes are 0 for centerCrop and 1 for centerInside; a null placeholder means
     * none is set. For an ImageView, callback runs only on success, and the same scaleType reaches
     * loadDrawable for other views.
     */
    fun <T> show(
            context: Context?,
            view: View?,
            model: T?,
            placeholder: Int? = R.color.common_place_pic,
            error: Int = R.color.common_place_pic, scaleType: Int? = null // 0: centerCrop(), 1: centerInside()
        , callback: ((resource: Drawable?) -> Unit)? = null,
    ) {
        // A null view starts no request, so callback is never invoked.
        if (view == null) return
        // Only ImageViews get the tag and callback handling; any other View has its background set
        // through BackgroundSetter, and callback is not passed on.
        if (view is ImageView) {
            var options = RequestOptions()
            placeholder?.apply { options = options.placeholder(this) }
            options = options.error(error).dontAnimate()
            // Any other scaleType, including null, leaves the options unchanged here, unlike
            // loadBitmap, whose else branch applies dontTransform().
            when (scaleType) {
                0 -> options = options.centerCrop()
                1 -> options = options.centerInside()
            }
            // With a null context the request uses the application context from RuntimeContext.
            Glide.with(context?:RuntimeContext.appContext).load(model)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.info("ImageManager") {
                            "show load fail $e target $target model $model isFirstResource $isFirstResource"
                        }
                        // The outcome is stored under the view's own id as the tag key; returning
                        // false lets Glide still show the error drawable.
                        view.setTag(view.id, false)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.info("ImageManager") { "show ready target $target model $model" }
                        // Returning false below means Glide then sets the drawable into the view
                        // itself, so callback runs before the image is applied.
                        view.setTag(view.id, true)
                        callback?.invoke(resource)
                        return false
                    }
                })
                .apply(options)
                .into(view)
        } else loadDrawable(BackgroundSetter(view), context, model, placeholder, error, scaleType)
    }

    /**
     * Posting to the view's queue makes the background change run on the UI thread, whichever
     * thread delivers the drawable.
     */
    class BackgroundSetter(val view: View) : LoadListenerByDrawable {
        override fun onResourceReady(resource: Drawable?) {
            view.post { view.setBackground(resource) }
        }
    }
    /**
     * Always uses centerInside (code 1) and needs explicit placeholder and error resources.
     */
    fun <T> loadWithPlaceholder(context: Context?, view: ImageView?, model: T?, placeholder: Int, error: Int) {
        show(context, view, model, placeholder, error, 1)
    }

    /**
     * Same as show with scale code 0, so the image is center-cropped.
     */
    fun <T> loadCenterCrop(context: Context?, view: ImageView?, model: T?, placeholder: Int = R.color.common_place_pic, error: Int = R.color.common_place_pic) {
        show(context, view, model, placeholder, error, 0)
    }

    /**
     * Applies a circle crop with no listener, so unlike show no success or failure tag is written
     * to the view.
     */
    fun <T> loadCircle(context: Context?, view: ImageView?, model: T?, placeholder: Int, error: Int) {
        if (view == null) return
        Glide.with(context ?: RuntimeContext.appContext).load(model)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(error).dontAnimate())
            .into(view)
    }

    fun <T> showRoundedCorners(
        context: Context?,
        view: ImageView?,
        model: T?,
        radius: Int,
        placeholder: Int = R.color.common_place_pic,
        error: Int = R.color.common_place_pic,
        overrideOriginalSize: Boolean = false
    ) {
        // A zero or negative radius starts no request, so the view keeps whatever it already
        // shows.
        if (view == null || radius <= 0) return
        showTransformed(context, view,
            model,
            radius,
            radius,
            radius,
            radius,
            placeholder,
            error,
            overrideOriginalSize
        )
    }

    fun <T> showTransformed(
        context: Context?,
        view: ImageView?,
        model: T?,
        topLeft: Int,
        topRight: Int,
        bottomLeft: Int,
        bottomRight: Int,
        placeholder: Int = R.color.common_place_pic,
        error: Int = R.color.common_place_pic,
        overrideOriginalSize: Boolean = false
    ) {
        if (view == null) return

        // GranularRoundedCorners takes corners in the order top-left, top-right, bottom-right,
        // bottom-left, which is why bottomRight is passed before bottomLeft here.
        val transformation =
                GranularRoundedCorners(
                        topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(),
                        bottomLeft.toFloat()
                )

        // With CENTER_CROP, the crop runs first and the corners are rounded on the cropped bitmap,
        // so the rounding lands on the visible edges.
        val options = RequestOptions
                .bitmapTransform(
                        if (view.scaleType == ImageView.ScaleType.CENTER_CROP) // CENTER_CROP views also get the CenterCrop transformation
                            MultiTransformation(
                                    CenterCrop(), transformation
                            )
                        else
                            MultiTransformation(
                                    transformation
                            )
                ).run {
                    // Asks for the source's own size rather than the view's.
                    if (overrideOriginalSize) override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) else this
                }
        // Placeholder and error are set on the builder before the options are applied, and the
        // options set neither, so both stay in effect. The listener records the same tags as show
        // but has no callback.
        Glide
                .with(
                context?:RuntimeContext.appContext)
                .load(model)
                .placeholder(placeholder)
                .error(error)
            .apply(options).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger.info("ImageManager") {
                        "show load fail $e target $target model $model isFirstResource $isFirstResource"
                    }
                    view.setTag(view.id, false)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger.info("ImageManager") { "show ready target $target model $model" }
                    view.setTag(view.id, true)
                    return false
                }
            }).into(view)

    }

    /**
     * A recycled bitmap is passed on as null. Failures are not forwarded, because LoadListener has
     * no failure method.
     */
    class BitmapTarget(private val listener: LoadListener) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            listener.onResourceReady(if (resource.isRecycled) null else resource)
        }

        /**
         * Glide is releasing the bitmap, so the listener should drop any reference it still holds.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            listener.onLoadCleared()
        }
    }

    /**
     * Forwards only successful drawables; failures reach the listener as nothing at all, and
     * returning false leaves normal target handling in place.
     */
    class DrawableListener(private val listener: LoadListenerByDrawable) : RequestListener<Drawable> {

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            listener.onResourceReady(resource)
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    interface LoadListener {

        fun onLoadCleared()

        fun onResourceReady(resource: Bitmap?)
    }

    interface LoadListenerByDrawable {
        fun onResourceReady(resource: Drawable?)
    }

    /**
     * Decodes as a Bitmap into a BitmapTarget. A non-null target size forces those decode
     * dimensions, e.g. Size(200, 100) gives override(200, 100). Any scaleType other than 0 or 1,
     * including null, applies dontTransform.
     */
    fun <T> loadBitmap(
        listener: LoadListener,
        context: Context?,
        model: T?,
        placeholder: Int = R.color.common_place_pic,
        error: Int = R.color.common_place_pic,
        scaleType: Int? = null,
        target: Size? = null
    ) {


        var options = RequestOptions()
        // placeholder is a non-null Int here, so a placeholder is always set.
        placeholder.apply { options = options.placeholder(this) }
        options = options.error(error)
        target?.apply { options = options.override(this.width, this.height) }
        when (scaleType) {
            0 -> options = options.centerCrop()
            1 -> options = options.centerInside()
            else -> options = options.dontTransform()
        }
        Glide.with(context?:RuntimeContext.appContext)
                .asBitmap()
                .load(model)
                .apply(options)
        .into(BitmapTarget(listener))
    }
    /**
     * Used by show for non-ImageView views. submit() runs the load without a view target, so the
     * drawable reaches the caller only through DrawableListener, and the returned future is not
     * kept.
     */
    fun <T> loadDrawable(
        listener: LoadListenerByDrawable,
        context: Context?,
        model: T?,
        placeholder: Int?,
        error: Int,
        scaleType: Int?
    ) {
        var options = RequestOptions()
        placeholder?.apply{options = options.placeholder(this)}
        options = options.error(error)
        when (scaleType) {
            0 -> options = options.centerCrop()
            1 -> options = options.centerInside()
        }
        Glide.with(context?: RuntimeContext.appContext)
            .load(model)
            .apply(options)
            .listener(DrawableListener(listener)).submit()
    }
    /**
     * Passes the component-callback trim level straight to Glide's shared instance for this
     * context.
     */
    fun trimMemory(context: Context, level: Int) {
        Glide.get(context).trimMemory(level)
    }
}
