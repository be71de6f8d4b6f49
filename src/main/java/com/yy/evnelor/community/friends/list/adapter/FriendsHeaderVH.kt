/*
 * Binds the friends list header row. It loads the viewer's avatar from the profile view model of
 * the activity that hosts the fragment into a circular image. The whole row acts as a shortcut
 * that reports a tap and opens post sending.
 */
package com.yy.evnelor.community.friends.list.adapter

import android.view.View
import androidx.activity.viewModels
import app.evnelor.text.RuntimeContext
import app.community.post.EventReporter
import friends.list.FriendsHeaderItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import tv.athena.widget.image.CircleImageView

class FriendsHeaderVH(parent: View) : FooterHolder<FriendsHeaderItem>(parent) {

	override fun bind(item: FriendsHeaderItem) {
		val context = RuntimeContext.appContext
		// If the fragment or its activity is absent, the model passed is null. The same drawable
		// serves as both placeholder and error image.
		ImageManager.show(
			context = context,
			view = rootView.findViewById<CircleImageView>(R.id.iv_my_head),
			model = fragment?.activity?.let {
				// The profile view model is shared with the hosting activity
				val viewModel by it.viewModels<ProfileInfoViewModel>()
				viewModel?.getProfileInfo()?.value?.avatarUrl
			},
			placeholder = R.drawable.person_admin_pic_drawable,
			error = R.drawable.person_admin_pic_drawable
		)

		// Setting the listener on each bind replaces any listener left from an earlier bind of
		// this holder.
		rootView.setOnClickListener {
			EventReporter.reportItemTap("1")
			EvneLorManager.navService.startSendPost()
		}
	}
}
