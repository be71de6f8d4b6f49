/*
 * Inflates the invite list title layout, and on each bind writes the row's count into the
 * invited_num format string shown by listTitleNum.
 */
package app.invite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import app.util2.ResourceUtils
import com.yy.evnelor.R

class InviteTitleVH(parent: ViewGroup) : FooterHolder<InviteTitleItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.invite_list_title_layout, parent, false)
) {

    private val numText = rootView.findViewById<TextView>(R.id.listTitleNum)

    override fun bind(item: InviteTitleItem) {
        // String.format fills the resource's placeholder with count, so a count of 3 is printed as
        // 3 inside that text.
        numText.text = String.format(ResourceUtils.getString(R.string.invited_num), item.count)
    }

}
