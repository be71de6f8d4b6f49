package app.pellerel

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import app.evnelor.text.RuntimeContext
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.login.R
import kotlinx.android.synthetic.main.daily_point_item_layout.view.*

class DailyPointViewHolder(view: View) : FooterHolder<DailyPointItem>(view) {

    override fun bind(item: DailyPointItem) {

        var title = item.pointData?.exerciseIdAndNameData?.name ?: ""

        // A "$" anywhere marks the name as a formula; every "$" is then stripped and the name is
        // rewrapped.
        val dollarIndex = title.indexOf("$")

        val color: Int

        if (item.pointData?.isSelect == true) {
            if (dollarIndex != -1) {
                // The name "$x^2$" becomes $$\mathbf{\color{#2A8DE8}{x^2}}$$, bold in the selected
                // colour.
                title = "$" + "$" + "\\mathbf{\\color{#2A8DE8}{" + title.replace("$", "") + "}}$" + "$"
            }
            color = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_2A8DE8)
        } else {
            if (dollarIndex != -1) {
                title = "$" + "$" + "\\mathbf{\\color{#333333}{" + title.replace("$", "") + "}}$" + "$"
            }
            color = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_333333)
        }

        view.dailyItemTv.setSupportMovementMethod(false)
        view.dailyItemTv.apply { setLineSpace(dpToPx(5f).toFloat()) }
        view.dailyItemTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        // Names without "$" get their colour only from this color argument.
        view.dailyItemTv.renderTextWithSize(title, 16, color)


        view.dailyItemRela.setOnClickListener {
            // Selection is set on both the view and the data before the callback fires.
            it.isSelected = true
            item.pointData?.isSelect = true
            item.onItemClick?.invoke(adapterPosition, item.pointData?.exerciseIdAndNameData)
        }

    }
}
