/*
 * Wraps one school search result as a list item whose view is built as a SchoolListVh on the given
 * parent.
 */
package f.o.f.school.search

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.invite.school.SchoolListVh
import com.yy.evnelor.invite.school.SearchSchoolData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SchoolSearchItem(val data: SearchSchoolData) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SchoolListVh(parent)
    }
}
