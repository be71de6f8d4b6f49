/*
 * A browse-mode list item whose createView returns a new QuizModeViewHolder for the given parent.
 */
package app.quiz.render

import android.view.ViewGroup
import app.browsemode.render.BrowseModeItem
import app.toast.footer.FooterHolder

class QuizRenderFactory : BrowseModeItem() {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return QuizModeViewHolder(parent)
    }
}
