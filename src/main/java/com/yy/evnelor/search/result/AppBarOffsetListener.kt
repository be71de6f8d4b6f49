/*
 * Starts the result fragment's guide once the app bar is fully collapsed, but only while the
 * fragment is attached and not loading, the guide is enabled and not already visible. Setting
 * isLoading first blocks repeat starts from later offset callbacks.
 */
package com.yy.evnelor.search.result

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.yy.evnelor.R
import app.evnelor.text.util.log.Logger
import kotlin.math.abs

class AppBarOffsetListener(private val fragment: ResultFragment, private val guideEnabled: Boolean) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

        if (fragment.isAdded && !fragment.isLoading) {
            Logger.log("ResultFragment") {
                "p1 = $verticalOffset ${fragment.view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.height}"
            }
            // Collapsing offsets are negative, so -300 becomes 300 to match a 300-pixel bar
            // height.
            val offset = abs(verticalOffset)
            // Show the guide once the app bar has been fully collapsed
            if (offset == fragment.view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.height) {
                val guideGroupLayout = fragment.guideGroupLayout
                if ((guideGroupLayout == null || guideGroupLayout.visibility != View.VISIBLE) && guideEnabled) {
                    fragment.isLoading = true
                    fragment.initGuide()
                }
            }
        }
    }
}
