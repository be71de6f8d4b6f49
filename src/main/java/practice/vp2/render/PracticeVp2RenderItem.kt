/*
 * List item for a practice ViewPager2 page: it holds the question, its index and an enabled flag
 * for binding, and creates a view holder around an inflated page layout that is not attached to
 * the parent.
 */
package practice.vp2.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yy.evnelor.R
import com.yy.evnelor.practice.oldpractice.ui.PracticeViewPager2ViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

import mockreport.model.QuestionItem2

import app.toast.footer.FooterHolder

class PracticeVp2RenderItem : CommonRenderItem {

    var question: QuestionItem2? = null
    var index = 0
    var enabled = true

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.practice_vp2_item, parent, false)
        return PracticeViewPager2ViewHolder(view)
    }
}
