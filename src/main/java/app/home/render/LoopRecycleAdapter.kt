/*
 * Adapter that reports two extra positions past the real list and maps them back to the start, for
 * both binding and view type, so the extra slots repeat the first items.
 */
package app.home.render

import androidx.fragment.app.Fragment
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * 无限滚动
 * 如果子项数量大于1，则多出两项，这两项映射回列表开头的子项
 * 调用 [toRealPosition] 得到对应的真实子项位置
 */
open class LoopRecycleAdapter<T : CommonRenderItem>(
    entityList: MutableList<T>, classes: Array<Class<out CommonRenderItem>>?, fragment: Fragment?
) : CommonRecycleAdapter<T>(entityList, classes, fragment) {

    override fun onBindViewHolder(holder: FooterHolder<T>, position: Int) {
        super.onBindViewHolder(holder, toRealPosition(position))
    }

    open fun toRealPosition(position: Int): Int {
        val len = realItemCount
        // Example: with 3 real items getItemCount is 5, and positions 3 and 4 map to 0 and 1.
        if (len > 1 && position >= len) {
            // 超出真实数量的位置映射回开头的子项
            return position - len
        }
        return position
    }

    val realItemCount: Int get() = super.getItemCount()

    override fun getItemCount(): Int {
        val len = super.getItemCount()
        // Zero or one item gets no extra slots, so no mapping is ever needed.
        if (len <= 1) {
            return len
        }
        return len + 2
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(toRealPosition(position))
    }
}
