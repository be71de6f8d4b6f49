package com.yy.evnelor.search.result

import com.yy.evnelor.home.homepage.guide.IHomeGuide

/**
 * Starts the askCommunityOf() guide unless the guide that just ended equals that guide.
 */
internal fun ResultFragment.check(endGuide: IHomeGuide) {
    if (endGuide != askCommunityOf()) {
        askCommunityOf().startShow()
    }
}
