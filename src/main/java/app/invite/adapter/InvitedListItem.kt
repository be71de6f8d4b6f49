/*
 * Wraps a nullable list of profiles as one list row. buildItems turns each profile into an
 * InvitedUserItem inside items, which InvitedListVH reads when binding.
 */
package app.invite.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.ui.adapter.CommonRenderItem

class InvitedListItem(
    var invitedUsers: List<ProfileEntity>?) : CommonRenderItem {

    private var view: InvitedListVH? = null

    val items = mutableListOf<InvitedUserItem>()

    /**
     * 将 invitedUsers 转换为列表项追加到 items
     */
    fun buildItems() {
        // A null or empty invitedUsers leaves items untouched. items is never cleared here, so
        // calling this twice appends the same profiles a second time.
        invitedUsers?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach {
                    items.add(InvitedUserItem(it))
                }
            }
        }
    }

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        // The created holder is also kept in view before it is returned.
        view = InvitedListVH(parent)
        return view!!
    }
}
