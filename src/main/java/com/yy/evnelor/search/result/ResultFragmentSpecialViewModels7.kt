package com.yy.evnelor.search.result

import androidx.fragment.app.Fragment

/**
 * viewModels 的 owner 提供者，返回所属的 Fragment
 */
internal class ResultFragmentSpecialViewModels7(private val fragment: Fragment) : () -> Fragment {

    /**
     * Owner for viewModels, always the fragment given at construction.
     */
    override operator fun invoke(): Fragment {
        return fragment
    }

}
