package app.section.items

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.section.model.QuizProgress
import com.yy.evnelor.practice.section.view.QuizVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * Carries progress for binding, and each createView call returns a new QuizVH.
 */
class QuizRenderItem(val progress: QuizProgress) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return QuizVH(parent)
    }
}
