/*
 * Fills the report's header row with the user's avatar and nickname, time taken, score and rank.
 * The profile is read at bind time from the hosting activity's view model rather than carried in
 * the item, while time, score and rank come from the ScoreItem.
 */
package com.yy.evnelor.report.mock

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.evnelor.text.RuntimeContext
import mockreport.view.ScoreItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import kotlin.math.ceil
import tv.athena.widget.image.CircleImageView

class MockReportScoreViewHolder(parent: ViewGroup) : FooterHolder<ScoreItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.mock_report_score_layout, parent, false)
) {

    override fun bind(item: ScoreItem) {
        val avatar = rootView.findViewById<CircleImageView>(R.id.mockReportAvatar)
        val nickName = rootView.findViewById<TextView>(R.id.mockReportNickname)
        val timeTv = rootView.findViewById<TextView>(R.id.mockTimeTv)
        val scoreTv = rootView.findViewById<TextView>(R.id.mockScoreTv)
        val rankTv = rootView.findViewById<TextView>(R.id.mockRankTv)

        // Read from the activity-scoped view model's current value; if the fragment, activity or
        // profile is missing, avatar and nickname keep their layout defaults.
        val profileInfo =
            fragment?.activity?.viewModels<ProfileInfoViewModel>()?.value?.getProfileInfo()?.value
        profileInfo?.let {
            ImageManager.show(
                avatar.context,
                avatar,
                it.avatarUrl,
                R.mipmap.ic_launcher,
                R.mipmap.ic_launcher
            )
            nickName.text = it.nickName
        }
        val timeStr = RuntimeContext.appContext.getString(R.string.quiz_time)
        // Time is shown in whole minutes, rounded up
        val minute = ceil(item.totalTime.toDouble() / 60).toInt()
        // The quiz_time string must take one integer format argument.
        val timeText = timeStr.format(minute)
        timeTv.text = timeText
        scoreTv.text = item.score.toString()
        // A rank of -1 is shown as "999+"
        if (item.rank == -1) {
            rankTv.text = "999+"
        } else {
            // Any other value, including 0, is shown as the plain number.
            rankTv.text = item.rank.toString()
        }
    }
}
