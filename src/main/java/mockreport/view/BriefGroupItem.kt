/*
 * A render item holding brief infos grouped under string keys. Its view is a
 * ChoiceGroupViewHolder, which expands each key into a heading and an answer sheet.
 */
package mockreport.view

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.report.mock.vm.MockReportBriefInfo
import com.yy.evnelor.ui.adapter.CommonRenderItem

class BriefGroupItem(val quesBriefInfoMap: Map<String, List<MockReportBriefInfo>>): CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return ChoiceGroupViewHolder(parent)
    }

}
