/*
 * Extends the linear layout manager so that a smooth scroll to a position ends with that item
 * centered instead of just made visible. The scroll request builds a CenterSmoothScroller whose
 * only change is how far the target view must move. A null RecyclerView is logged rather than
 * thrown.
 */
package com.yy.evnelor.practice.view.tabview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager whose smooth scroll brings the target item to the center.
 */
class CenterLayoutManager
@JvmOverloads
constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        // distance that moves the view's center onto the center of the box
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Returns the box center minus the view center, whatever the snap preference; e.g. box
            // 0..1000 and view 100..300 give 500 - 200 = 300.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        try {
            // A null recyclerView makes this throw; the catch below logs it, and no scroll starts.
            recyclerView!!
            val smoothScroller = CenterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        } catch (e: Exception) {
            Log.e("CenterLayoutManager","crash: ",e)
        }
    }
}
