/*
 * Hands back the same fragment it was built with on every call.
 */
package com.yy.evnelor.home

import androidx.fragment.app.Fragment

internal class FragmentProducer3(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
