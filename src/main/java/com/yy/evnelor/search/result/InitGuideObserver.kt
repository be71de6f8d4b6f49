/*
 * Defers checking a non-null guide until the fragment is resumed; null guides are ignored.
 */
package com.yy.evnelor.search.result

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.yy.evnelor.home.homepage.guide.IHomeGuide

class InitGuideObserver(private val fragment: ResultFragment) : Observer<IHomeGuide?> {
    override fun onChanged(guide: IHomeGuide?) {
        guide?.let {
            fragment.lifecycleScope.launchWhenResumed { fragment.check(guide) }
        }
    }
}
