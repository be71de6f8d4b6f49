/*
 * Binds one followed-user row by loading the avatar as a circle, setting the nickname and showing
 * a follow toggle whose look comes from the bean's followStatus. Tapping the avatar opens that
 * user's profile. Tapping the toggle flips it, writes the new status into the bean, calls report
 * on FollowReportViewModel and posts a FollowingClickInfo to its state. The click handler reads
 * the current state only from the button's isSelected flag, which bind sets through
 * renderFollowButton.
 */
package com.yy.evnelor.community.follow.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import follow.action.item.FollowContentItem
import follow.action.result.FollowingClickInfo
import app.community.helper.TextEllipsizer
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.follow.model.FollowBean
import com.yy.evnelor.community.follow.vm.FollowReportViewModel
import com.yy.evnelor.community.follow.vm.FollowViewModel
import com.yy.evnelor.manager.ImageManager

class BaseFollowContentVH(itemView: View) : FooterHolder<FollowContentItem>(itemView) {

    private val avatarView: ImageView = view.findViewById(R.id.iv_follow_avatar)
    private val nameView: TextView = view.findViewById(R.id.tv_follow_name)
    private val statusView: TextView = view.findViewById(R.id.tv_follow_status)

    override fun bind(item: FollowContentItem) {
        val followBean = item.followBean
        // A new listener holding this bean is set on every bind, so a recycled row opens the
        // profile of the user it now shows.
        avatarView.setOnClickListener(PersonInfoClickListener(followBean))
        ImageManager.loadCircle(
            view.context,
            avatarView,
            followBean.avatarUrl,
            R.drawable.person_admin_pic_drawable,
            R.drawable.person_admin_pic_drawable
        )
        nameView.text = TextEllipsizer.ellipsize(followBean.nickName, 15)
        // Only status 1 counts as following. Status 0, and any other value, shows the Follow
        // button.
        when (followBean.followStatus) {
            0 -> {
                renderFollowButton(false)
            }
            1 -> {
                renderFollowButton(true)
            }
            else -> {
                renderFollowButton(false)
            }
        }
        // The follow button is only shown while the fragment's FollowViewModel flag is true
        if (fragment?.viewModels<FollowViewModel>()?.value?.mine?.value == true) {
            statusView.visibility = View.VISIBLE
        } else {
            statusView.visibility = View.GONE
        }
        // Toggle the follow state, report it and publish the change
        statusView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // isSelected is true exactly when renderFollowButton(true) last ran. A selected
                // button (status 1) therefore goes to 0, and an unselected one goes to 1.
                if (v!!.isSelected) {
                    renderFollowButton(false)
                    // Writing into the bean makes a later bind of the same item render the new
                    // state instead of the old one.
                    item.followBean.followStatus = 0
                    fragment?.viewModels<FollowReportViewModel>()?.value?.report(
                        followBean.uid,
                        0
                    )
                    // The report call is issued before the state is posted, so observers of state
                    // see the change only after reporting has been requested.
                    fragment?.viewModels<FollowReportViewModel>()?.value?.state?.value = FollowingClickInfo(
                        followBean.uid,
                        0
                    )
                } else {
                    renderFollowButton(true)
                    item.followBean.followStatus = 1
                    fragment?.viewModels<FollowReportViewModel>()?.value?.report(
                        followBean.uid,
                        1
                    )
                    fragment?.viewModels<FollowReportViewModel>()?.value?.state?.value = FollowingClickInfo(
                        followBean.uid,
                        1
                    )

                }
            }
        })
    }

    /**
     * Selection, text and padding are set in both branches, so a recycled view never keeps values
     * from the other state.
     */
    private fun renderFollowButton(follow: Boolean) {
        if (follow) {
            statusView.isSelected = true
            statusView.text = view.resources.getString(R.string.Following)
            statusView.setPadding(dpToPx(10), dpToPx(10), dpToPx(9), dpToPx(9))
        } else {
            statusView.isSelected = false
            statusView.text = view.resources.getString(R.string.Follow)
            statusView.setPadding(dpToPx(20), dpToPx(9), dpToPx(20), dpToPx(9))
        }
    }

    private class PersonInfoClickListener(private val followBean: FollowBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            GotoPersonInfoHelper.jumpToPersonInfo(followBean.uid)
        }
    }
}
