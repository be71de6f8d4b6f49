/*
 * Adapter row model that wraps one SystemMessageItem. createView inflates the message item layout
 * and returns a SystemMessageViewHolder, which later binds this wrapped item.
 */
package f.o.f.p0.messageui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.message.repository.bean.SystemMessageItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SystemMessageRenderItem(val systemMessageItem: SystemMessageItem) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        // Passing the parent with attachToRoot false applies its layout params but leaves
        // attaching the view to the adapter.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_message_item, parent, false)
        return SystemMessageViewHolder(view)
    }
}
