package app.section.items

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.section.model.RealQuesProgress
import com.yy.evnelor.practice.section.view.PreviousPapersVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * Carries progress for binding, and each createView call returns a new PreviousPapersVH.
 */
class PreviousPapersRenderItem(val progress: RealQuesProgress) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return PreviousPapersVH(parent)
    }
}
