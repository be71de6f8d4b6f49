/*
 * List entry for one question's brief description, with a click callback that its view holder
 * invokes with position and question id.
 */
package app.browsemode.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.browsemode.viewmodel.RealQuesBriefInfoList
import com.yy.evnelor.ui.adapter.CommonRenderItem

class QuesNameItem:CommonRenderItem{
    var quesBriefInfo:RealQuesBriefInfoList?=null
    var onItemClick:((position:Int,quesId: String?)->Unit)?=null

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return QuesNameViewHolder(parent)
    }
}
