/*
 * Shows the invited users as a nested RecyclerView inside one list row, or an empty tip when the
 * row has no items. The nested adapter is built once, on the first bind, from item.items. Later
 * binds only call notifyDataSetChanged.
 */
package app.invite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter

class InvitedListVH(parent: ViewGroup) : FooterHolder<InvitedListItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.invite_list_layout, parent, false)
) {

    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.invitedRecy)
    private val emptyTip = rootView.findViewById<TextView>(R.id.noInvitedTip)

    private var adapter: CommonRecycleAdapter<InvitedUserItem>? = null

    override fun bind(item: InvitedListItem) {
        // Nested scrolling is switched off so the inner list does not scroll on its own inside the
        // outer one.
        recyclerView.isNestedScrollingEnabled = false
        // The visibility checks only assign when the value differs. Exactly one of the tip and the
        // list ends up visible.
        if (item.items.isEmpty()) {
            if (emptyTip.visibility != View.VISIBLE) emptyTip.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyTip.visibility = View.GONE
            if (recyclerView.visibility != View.VISIBLE) recyclerView.visibility = View.VISIBLE
        }
        // The adapter is set up even when there are 0 items. It then sits behind the hidden list
        // until items arrive.
        if (adapter == null) {
            adapter = CommonRecycleAdapter(item.items,
                arrayOf(InvitedUserItem::class.java), fragment
            )
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

}
