/*
 * Placeholder item that addVideoRenders puts in a strip before its videos load.
 */
package app.chapter.view

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SkeletonItem : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> =
        SkeletonViewHolder(parent)
}
