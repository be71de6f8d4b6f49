/*
 * Row model for a date header; createView inflates history_group_layout into a
 * HistoryGroupViewHolder. Equality and hash depend only on createTime, so two headers for the same
 * date compare equal.
 */
package app.history.render

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class HistoryGroupRenderInfo : CommonRenderItem {

    /**
     * Must be assigned before equals, hashCode, toString or binding, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createTime: String
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.history_group_layout, parent, false)
        return HistoryGroupViewHolder(v)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HistoryGroupRenderInfo) return false
        return this.createTime == other.createTime
    }

    override fun hashCode(): Int {
        return createTime.hashCode()
    }

    override fun toString(): String {
        return "HistoryGroupRenderInfo(createTime=$createTime)"
    }
}
