/*
 * Binds the practice home header so that tapping the leaderboard text first reports the header
 * type, then opens the leaderboard web page with the user's grade in the URL. The page is marked
 * as requiring login.
 */
package com.yy.evnelor.practice.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.practice.subject.HeaderRenderItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.LeaderboardWebParams
import com.yy.evnelor.my.model.ProfileInfoViewModel
import evnelor.config.ApiEndpoints
import f.o.f.statistics.PracticeReporter

class HomePracticeHeaderVH(parent: ViewGroup) : FooterHolder<HeaderRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_practice_header, parent, false
    )
) {

    override fun bind(item: HeaderRenderItem) {

        // The safe call means that if the layout has no mLeaderBoard view, no listener is attached
        // and nothing fails.
        rootView.findViewById<TextView>(R.id.mLeaderBoard)?.setOnClickListener {
            PracticeReporter.reportGrade(item.headerType.toString())
            val navService = EvneLorManager.navService
            // The grade is read from the ProfileInfoViewModel scoped to the host activity. If
            // there is no fragment or activity, the URL ends in ?from=practice&grade=10.
            val webParams = LeaderboardWebParams()
            // Grade falls back to 10 when no profile grade is available
            webParams.url = ApiEndpoints.instance.getMostAdvancedUrl() + "?from=practice&grade=${fragment?.activity?.let {
               val profileViewModel: ProfileInfoViewModel by it.viewModels()
               profileViewModel.getGrade()} ?: 10}"
            webParams.title = rootView.resources.getString(R.string.the_most_advanced)
            webParams.mustLogin = true
            navService.startLeaderboardWeb(webParams)
        }
    }
}
