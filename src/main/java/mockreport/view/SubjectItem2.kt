/*
 * A render item for a heading string; createView supplies a SubjectViewHolder, which displays
 * subjectStr.
 */
package mockreport.view

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SubjectItem2(val subjectStr :String):CommonRenderItem{
    override fun createView(parent: ViewGroup): FooterHolder<*> {
       return  SubjectViewHolder(parent)
    }

}
