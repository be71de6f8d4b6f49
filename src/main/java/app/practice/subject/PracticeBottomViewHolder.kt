/*
 * Inflates the fixed practice bottom layout. Bind does nothing, so the row's content comes wholly
 * from that layout.
 */
package app.practice.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class PracticeBottomViewHolder(parent: ViewGroup) : FooterHolder<PracticeBottomRenderItem>(
        LayoutInflater.from(parent.context).inflate(
                R.layout.item_home_practice_bottom, parent, false)) {
    override fun bind(item: PracticeBottomRenderItem) {

    }
}
