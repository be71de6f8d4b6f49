/*
 * A title bar that fills its left, center, right and bottom regions from fixed layouts, hides all
 * four, and shows a region only once a caller gives it content. Both constructors call initViews
 * and then applyBackground, so the center text and image views are found before any setter uses
 * them. The center shows either text or an image, never both, because each title setter hides the
 * other view.
 */
package tv.athena.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.athena.widget.R;

/**
 * Desc: 简单的标题栏control
 */

public class SimpleTitleBar extends TitleBar {

    public TextView centerTitleText;
    public ImageView centerTitleImage;

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyBackground();
    }

    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyBackground();
    }

    /**
     * Each region's layout is set before its views are looked up, and every region starts hidden.
     * Only the two center views are kept in fields.
     */
    public final void initViews() {
        setLeftLayout(R.layout.layout_simple_title_left);
        setCenterLayout(R.layout.layout_simple_title_center);
        setRightLayout(R.layout.layout_simple_title_right);
        setBottomLayout(R.layout.layout_simple_title_bottom);
        leftLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);
        centerLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        centerTitleText = centerLayout.findViewById(R.id.simple_title_center_text);
        centerTitleImage = centerLayout.findViewById(R.id.simple_title_center_image);
    }

    public final void applyBackground() {
        // A resource id of zero or below falls back to the default. For example, a bgResId of 0
        // gives simple_title_bg_default_color.
        if (bgResId > 0) {
            setBackgroundColor(getResources().getColor(bgResId));
        } else {
            setBackgroundColor(getResources().getColor(R.color.simple_title_bg_default_color));
        }
    }

    public TextView getCenterTitleTextView() {
        return centerTitleText;
    }

    /**
     * Each call also resets the text color to common_title_color. This overrides any color set
     * earlier through getCenterTitleTextView.
     */
    public void setTitlte(String msg) {
        centerLayout.setVisibility(View.VISIBLE);
        centerTitleText.setVisibility(View.VISIBLE);
        centerTitleImage.setVisibility(View.GONE);
        centerTitleText.setTextColor(getResources().getColor(R.color.common_title_color));
        centerTitleText.setText(msg);
    }

    public void setTitleImage(int resid) {
        centerLayout.setVisibility(View.VISIBLE);
        centerTitleImage.setVisibility(View.VISIBLE);
        centerTitleText.setVisibility(View.GONE);
        centerTitleImage.setImageResource(resid);
    }

    public void setLeftBtn(int resid) {
        leftLayout.setVisibility(VISIBLE);
        // The button view is looked up again on every call rather than kept in a field.
        ImageView mLeftBtn = leftLayout.findViewById(R.id.simple_title_left);
        mLeftBtn.setImageResource(resid);
    }

    public void setRightBtn(int resid) {
        rightLayout.setVisibility(View.VISIBLE);
        ImageView mRightBtn = rightLayout.findViewById(R.id.simple_title_right);
        mRightBtn.setImageResource(resid);
    }

    /**
     * The id is stored so that later applyBackground calls reuse it. It is read as a color
     * resource, not a drawable.
     */
    public void setBg(int resid) {
        bgResId = resid;
        applyBackground();
    }

    public void setBottomLineVisibility(boolean isVisble) {
        if (isVisble) {
            bottomLayout.setVisibility(VISIBLE);
        } else {
            bottomLayout.setVisibility(GONE);
        }
    }
}
