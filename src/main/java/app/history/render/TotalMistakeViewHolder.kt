/*
 * Shows the total mistake count after the number_of_question label, and opens the mistake list on
 * tap.
 */
package app.history.render

import android.view.View
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager

class TotalMistakeViewHolder(view: View): FooterHolder<TotalMistakeCountRenderInfo>(view) {

    val countView = view.findViewById<TextView>(R.id.tv_history_mistake_cnt)

    override fun bind(data: TotalMistakeCountRenderInfo) {
        countView.text = "${view.resources.getString(R.string.number_of_question)} ${data.mistakeCount}"
        view.setOnClickListener(MistakeListClickListener)
    }

    /**
     * A stateless singleton shared by every holder; each tap starts the mistake list with
     * "history" as its argument.
     */
    object MistakeListClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            EvneLorManager.navService.startMistakeList("history")
        }
    }
}
