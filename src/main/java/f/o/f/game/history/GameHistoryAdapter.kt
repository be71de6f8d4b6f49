/*
 * Binds game history records into item_game_history rows, each showing a trophy, the date, the
 * participant count and at most one action button picked by the record's status. Status 1 shows
 * the join button, which starts game mode for that record's day once the user is logged in.
 * Statuses 2 and 3 show the view button, which opens the game report, and any other status hides
 * both. Each completed click then reports an entry event keyed by the adapter's grade.
 */
package f.o.f.game.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import com.yy.evnelor.R
import com.yy.evnelor.gamequiz.model.GameHistoryRecord
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.practice.game.GameReportFragment
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.item_game_history.view.*

class GameHistoryAdapter(
    private var grade: Int,
    private var records: List<GameHistoryRecord>
) : RecyclerView.Adapter<GameHistoryAdapter.GameHistoryViewHolder>() {

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHistoryViewHolder {
        return GameHistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_game_history, parent, false)
        )
    }

    override fun onBindViewHolder(holder: GameHistoryViewHolder, position: Int) {
        val record = records[position]

        with(holder.itemView) {
            // Statuses below 2 get the not-participated trophy and 2 and above the participated
            // one, so status 1 (joinable) and status 3 show different icons.
            mTrophyImage?.setImageResource(
                if (record.status < 2) {
                    R.drawable.trophy_not_participate
                } else {
                    R.drawable.trophy_participate
                }
            )

            mDateText?.text = DateFormatter.formatDate(record.time)
            mParticiantsText?.text = record.participants.toString()

            // Every branch sets the visibility of both buttons because a recycled holder keeps the
            // previous row's state.
            when (record.status) {
                1 -> {
                    mViewTest.visibility = View.GONE
                    mJoinGame.visibility = View.VISIBLE

                    mJoinGame.setOnClickListener {
                        // A logged-out user gets a login guide dialog with an empty OK action, and
                        // the click returns before any navigation or reporting.
                        if (!EvneLorManager.loginService().isLogin) {
                            it.context.getString(R.string.game_login_condition).let { msg ->
                                GuideToLoginDialogUtil.showGuideToLoginDialog(
                                    from = "LOGIN_FROM_GAME_HISTORY",
                                    msg = msg,
                                    clickOk = {}
                                )
                            }
                            return@setOnClickListener
                        }

                        // formatDate turns the record time into yyyy-MM-dd, e.g. 0 ms gives
                        // "1970-01-01" when the default zone is UTC.
                        EvneLorManager.navService
                            .startGameMode(formatDate(record.time))

                        // key1 is the adapter's grade, not record.gameId, in every branch.
                        reportGameEntry(grade, true)
                    }
                }
                2 -> {
                    mJoinGame.visibility = View.GONE
                    mViewTest.visibility = View.VISIBLE

                    mViewTest.setOnClickListener {
                        EvneLorManager.navService
                            .startGameReport(record.gameId, GameReportFragment.gameHistoryKey)

                        reportGameEntry(grade, false)
                    }
                }

                // Behaves exactly like status 2.
                3 -> {
                    mJoinGame.visibility = View.GONE
                    mViewTest.visibility = View.VISIBLE

                    mViewTest.setOnClickListener {
                        EvneLorManager.navService
                            .startGameReport(record.gameId, GameReportFragment.gameHistoryKey)
                        reportGameEntry(grade, false)
                    }
                }

                else -> {
                    mJoinGame.visibility = View.GONE
                    mViewTest.visibility = View.GONE
                }
            }
        }
    }

    // Uses the default time zone, and Locale.ENGLISH keeps the digits ASCII whatever the device
    // language.
    private fun formatDate(date: Long): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(date))
    }

    class GameHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
