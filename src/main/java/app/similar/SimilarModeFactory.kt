/*
 * A browse-mode list item that holds no data of its own; its createView builds a new
 * SimilarModeViewHolder for the parent.
 */
package app.similar

import android.view.ViewGroup
import app.browsemode.render.BrowseModeItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.similar.SimilarModeViewHolder

class SimilarModeFactory : BrowseModeItem() {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SimilarModeViewHolder(parent)
    }
}
