/*
 * Zero-argument function that returns the fragment passed to its constructor, unchanged, on every
 * call.
 */
package com.yy.evnelor.community.doubt

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ViewModelFragmentSupplier5(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
