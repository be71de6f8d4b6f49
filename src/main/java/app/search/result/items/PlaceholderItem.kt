/*
 * Renders a fixed placeholder row in code, without a layout file: a full-width text view 240 dp
 * tall, on a light grey background, showing the make_learning_easy string in bold centred text.
 * All content is set when the view is created, so the holder has nothing to bind.
 */
package app.search.result.items

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.login.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class PlaceholderItem : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = TextView(parent.context)
        // The height is converted from dp to pixels, so the row keeps the same physical size on
        // screens of any density.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            240.dpToPx()
        )
        view.text = view.context.resources.getString(R.string.make_learning_easy)
        view.setBackgroundColor(Color.parseColor("#f7f7f7"))
        view.gravity = Gravity.CENTER
        // TextView.setTextSize(float) reads the value as sp, so this text follows the user's font
        // scale.
        view.textSize = 14f
        view.typeface = Typeface.DEFAULT_BOLD
        return PlaceholderHolder(parent, view)
    }

    class PlaceholderHolder(parent: ViewGroup?, itemView: View) : FooterHolder<PlaceholderItem>(itemView) {
        // The text is fixed when the view is created, so there is nothing to bind.
        override fun bind(item: PlaceholderItem) {
        }
    }
}
