/*
 * Shared click handler that asks NavManager to pop the fragment keyed by the SolutionStepFragment
 * class hash code.
 */
package com.yy.evnelor.search.setp

import android.view.View

import com.yy.evnelor.manager.NavManager

object NavBackClickListener: View.OnClickListener {
    override fun onClick(v: View) {
        NavManager.instance.popFragment(SolutionStepFragment::class.hashCode())
    }
}
