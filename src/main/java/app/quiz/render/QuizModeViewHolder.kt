/*
 * Inflates quiz_mode_render_layout into a browse-mode view holder without attaching it to the
 * parent; bind adds nothing to the parent class's binding.
 */
package app.quiz.render

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browsemode.render.BrowseModeViewHolder
import com.yy.evnelor.R

class QuizModeViewHolder(parent: ViewGroup) : BrowseModeViewHolder<QuizRenderFactory>(
    LayoutInflater.from(parent.context).inflate(R.layout.quiz_mode_render_layout, parent, false)
) {

    override fun bind(item: QuizRenderFactory) {
        super.bind(item)
    }

}
