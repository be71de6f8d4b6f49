package com.evnelor.recyclerview

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that survives RecyclerView's "Inconsistency detected"
 * IndexOutOfBoundsException, thrown when an adapter's data changes without a matching notify: the
 * layout pass is dropped and the next one draws the current data.
 */
open class RecyclerViewNoBugLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e(TAG, "onLayoutChildren: inconsistent adapter data", e)
        }
    }

    private companion object {
        const val TAG = "NoBugLinearLayoutManager"
    }
}
