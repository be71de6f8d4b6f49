/*
 * Lets a RecyclerView hand its LinearLayoutManager to WellatoRecyclerViewHelper.checkVisibleItems
 * from onDrawOver, once items have been drawn. While the subclass reports it disabled, or the
 * layout manager is not linear, the decoration stays attached and checks again on each later draw.
 */
package app.wellato.recycler

import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper

abstract class WellatoItemDecoration(private val helper: WellatoRecyclerViewHelper) : RecyclerView.ItemDecoration() {
    abstract fun isDecorationEnabled(): Boolean

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (isDecorationEnabled()) {
            val layoutManager = parent.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // 交给 helper 处理后移除自身，只执行一次
                helper.checkVisibleItems(layoutManager, parent)
                parent.removeItemDecoration(this)
            }
        }
    }
}
