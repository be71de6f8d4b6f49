/*
 * Observes a free count and shows the ask-in-community guide, anchored to askCommunityOf()'s
 * anchor view, only when the count is positive. Its closing action dismisses that askCommunityOf()
 * guide.
 */
package com.yy.evnelor.search.result

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.yy.evnelor.search.result.model.guide.AskInCommunityGuide
import com.yy.evnelor.search.result.model.guide.AskInCommunityGuideViewModel

internal class ResultFragmentInitGuide1<T>(
    private val fragment: ResultFragment
) : Observer<Int> {

    override fun onChanged(freeCnt: Int) {
        // launchWhenResumed holds the block until the fragment is at least RESUMED, so the guide
        // never appears while the fragment is in the background.
        fragment.lifecycleScope.launchWhenResumed {
            // A count of zero or less shows nothing.
            if (freeCnt > 0) {
                // With a null anchor view, neither the shown flag nor the guide is set.
                fragment.askCommunityOf().anchorView?.let { anchorView ->
                    AskInCommunityGuideViewModel.setShown(true)
                    AskInCommunityGuide(fragment).show(anchorView, freeCnt) {
                        fragment.askCommunityOf().dismiss()
                    }
                }
            }
        }
    }
}
