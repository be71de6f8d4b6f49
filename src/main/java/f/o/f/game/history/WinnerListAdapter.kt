/*
 * Fills item_winner_list rows from a fixed list of WinnerUserInfo, showing avatar, nickname, bonus
 * and score for each position. onCreateViewHolder inflates the row, and onBindViewHolder reads the
 * winner at that position. The fragment is used only for its context when loading the avatar.
 */
package f.o.f.game.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.gamequiz.model.WinnerUserInfo
import com.yy.evnelor.manager.ImageManager
import kotlinx.android.synthetic.main.item_winner_list.view.*

class WinnerListAdapter(
    private var fragment: Fragment,
    private var winners: List<WinnerUserInfo>
) : RecyclerView.Adapter<WinnerListAdapter.WinnerViewHolder>() {

    override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) {
        with(holder.itemView) {
            val winner = winners[position]

            // The launcher icon stands in both while the avatar loads and when loading fails.
            ImageManager.show(
                context = fragment.context,
                view = mWinnerAvatar,
                model = winner.userInfo.avatarUrl,
                placeholder = R.mipmap.ic_launcher,
                error = R.mipmap.ic_launcher
            )
            mWinnerName.text = winner.userInfo.nickName
            // An empty bonus reads "Missed ", and anything else gets the formatBonus prefix.
            mWinnerBonus.text = formatBonus(winner.bonus)
            mWinnerScore.text = winner.score.toString()
        }
    }

    override fun getItemCount(): Int {
        return winners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerViewHolder {
        return WinnerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_winner_list, parent, false)
        )
    }

    class WinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
