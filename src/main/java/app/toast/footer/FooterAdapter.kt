/*
 * Extends CommonRecycleAdapter with one extra row after all entities that hosts the shared
 * load-more view. The footer sits at index entities.size and uses view type 80000. Creating and
 * binding that row go through FooterRenderItem, and every other position is handled by the
 * superclass.
 */
package app.toast.footer

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evnelor.recyclerview.widget.DefaultLoadMoreView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * 底部添加提示view (此CommonRecycleAdapter泛型需注意)
 */
class FooterAdapter<T : CommonRenderItem>(
    entityList: MutableList<T>,
    cs: Array<Class<out CommonRenderItem>>? = null,
    fragment: Fragment? = null
) : CommonRecycleAdapter<T>(entityList, cs, fragment) {

    /**
     * Holding the same list reference keeps the footer index in step with later changes to the
     * list.
     */
    private val entities = entityList

    val loadMoreView = DefaultLoadMoreView(fragment?.context)

    private val footerItem = FooterRenderItem(loadMoreView)

    override fun onBindViewHolder(holder: FooterHolder<T>, position: Int) {
        if (position == entities.size) {
            // The footer item is cast to T without a check, and binding moves loadMoreView into
            // this row.
            holder.bind(footerItem as T)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return entities.size + 1
    }

    // 80000: 底部view的类型
    override fun getItemViewType(position: Int): Int {
        return if (position == entities.size) {
            80000
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterHolder<T> {
        return when (viewType == 80000) {
            true -> FooterRenderItem(loadMoreView).createView(parent) as FooterHolder<T>
            false -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
