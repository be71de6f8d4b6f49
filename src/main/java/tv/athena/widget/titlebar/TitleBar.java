/*
 * A RelativeLayout with four replaceable child slots: each setter inflates a layout into the left,
 * centre, right or bottom slot and records the new child in the matching public field. Left,
 * centre and right are anchored to their side and vertically centred; once a bottom slot exists
 * they are also placed above it, whichever setter ran first. Replacing a slot removes its previous
 * view.
 */
package tv.athena.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Title bar with four slots: left, center and right in one row, and a bottom slot under them.
 * Each setter inflates a layout into its slot, replacing what the slot held before.
 */
public class TitleBar extends RelativeLayout {

    /**
     * Each slot field is null until its setter runs and then holds the latest inflated view.
     */
    public View leftLayout;
    public View centerLayout;
    public View rightLayout;
    public View bottomLayout;

    /**
     * Color resource of the background; 0 means none set.
     */
    protected int bgResId;

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLeftLayout(int layoutResId) {
        leftLayout = replaceSlot(leftLayout, layoutResId, slotParams(ALIGN_PARENT_LEFT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCenterLayout(int layoutResId) {
        centerLayout = replaceSlot(centerLayout, layoutResId, slotParams(CENTER_HORIZONTAL, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setRightLayout(int layoutResId) {
        rightLayout = replaceSlot(rightLayout, layoutResId, slotParams(ALIGN_PARENT_RIGHT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setBottomLayout(int layoutResId) {
        // The bottom slot spans the full width and is pinned to the parent's bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        bottomLayout = replaceSlot(bottomLayout, layoutResId, params);
        // ABOVE rules refer to a view id, so a bottom view inflated without one gets a generated
        // id.
        if (bottomLayout.getId() == View.NO_ID) {
            bottomLayout.setId(View.generateViewId());
        }
        // Re-anchors slots set earlier; slots set later get the rule from slotParams.
        placeAboveBottom(leftLayout);
        placeAboveBottom(centerLayout);
        placeAboveBottom(rightLayout);
    }

    private void placeAboveBottom(View slot) {
        if (slot != null && bottomLayout != null) {
            // The cast holds because every slot was added with RelativeLayout params from
            // slotParams.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slot.getLayoutParams();
            params.addRule(ABOVE, bottomLayout.getId());
            slot.setLayoutParams(params);
        }
    }

    /**
     * Rules go on in order: side, vertical centre, then ABOVE the bottom slot if one exists, so
     * slots created after the bottom slot already sit above it.
     */
    private RelativeLayout.LayoutParams slotParams(int horizontalRule, int width) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(horizontalRule);
        params.addRule(CENTER_VERTICAL);
        if (bottomLayout != null) {
            params.addRule(ABOVE, bottomLayout.getId());
        }
        return params;
    }

    private View replaceSlot(View old, int layoutResId, RelativeLayout.LayoutParams params) {
        if (old != null) {
            // Removing the old child first keeps a slot from holding two views.
            removeView(old);
        }
        // Inflating with this view as parent but attachToRoot false resolves the layout's root
        // attributes against this parent, while addView then applies the slot's params instead.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        addView(view, params);
        return view;
    }
}
