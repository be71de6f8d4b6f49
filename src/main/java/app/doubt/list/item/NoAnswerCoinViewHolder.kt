/*
 * Fills the row inflated by NoAnswerCoinItem: a non-empty tip replaces the headline text, then the
 * login state, read at bind time, and the firstAnswer flag pick the image and explanation string.
 */
package app.doubt.list.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager

class NoAnswerCoinViewHolder(itemView: View) : FooterHolder<NoAnswerCoinItem>(itemView) {
    override fun bind(item: NoAnswerCoinItem) {
        // An empty tip leaves mTvNoAnswerOrReply as inflated.
        if (item.getTip().isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.mTvNoAnswerOrReply).text = item.getTip()
        }
        if (EvneLorManager.loginService().isLogin) {
            // firstAnswer false selects the 10-coin drawable and string, and true selects the
            // 5-coin pair, so the two branches cover both values.
            if (!item.isFirstAnswer()) {
                itemView.findViewById<ImageView>(R.id.mIvNoAnswerImage).setImageResource(R.drawable.icon_first_answer_coin)
                itemView.findViewById<TextView>(R.id.mTvNoAnswerExplain).text = itemView.resources.getString(R.string.first_answer_10_coins)
            } else if (item.isFirstAnswer()) {
                itemView.findViewById<ImageView>(R.id.mIvNoAnswerImage).setImageResource(R.drawable.icon_first_answer_five_coin)
                itemView.findViewById<TextView>(R.id.mTvNoAnswerExplain).text = itemView.resources.getString(R.string.first_answer_5_coins)
            }
        } else {
            // Logged-out users get the guide image and high-coins text whatever firstAnswer holds.
            itemView.findViewById<ImageView>(R.id.mIvNoAnswerImage).setImageResource(R.drawable.icon_answer_detail_guide)
            itemView.findViewById<TextView>(R.id.mTvNoAnswerExplain).text = itemView.resources.getString(R.string.detail_answer_high_coins)
        }
    }
}
