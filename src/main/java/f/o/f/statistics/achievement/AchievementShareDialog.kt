/*
 * Builds and shows a share card dialog from practice share info, an achievement result and a
 * profile. createShareDialog inflates a new card view and stores it in shareView, which callers
 * can read afterwards. It fills the card's fields only when a result is given. It then puts the
 * view in a non-cancelable dialog pinned near the bottom of the screen, shows it and returns it.
 */
package f.o.f.statistics.achievement

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.util2.DateUtils2
import app.util2.view.dpToPx
import app.util2.view.spToPx
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.practice.achivement.model.AchievementData
import com.yy.evnelor.practice.achivement.model.PracticeShareInfo
import tv.athena.widget.image.CircleImageView

class AchievementShareDialog constructor(private val context: Context){

    var shareView: View? = null
        private set

    fun createShareDialog(share: PracticeShareInfo, result: AchievementData?, entity: ProfileEntity?): Dialog? {
        val nick = entity?.nickName

        // Each call inflates a new view, and shareView then points to it instead of any earlier
        // card.
        this.shareView = View.inflate(context, R.layout.achievement_share_layout, null)

        // With a null result, every field keeps its layout default, but the dialog is still built
        // and shown.
        result?.let {
            //头像
            ImageManager.show(
                context, shareView?.findViewById<CircleImageView>(R.id.mGameShareHead),
                entity?.avatarUrl, R.drawable.person_admin_pic_drawable, R.drawable.person_admin_pic_drawable

            )

            //昵称
            shareView?.findViewById<TextView>(R.id.mGameShareNickName)?.text = nick
            //练习时长 分钟
            val validTime = it.totalTime / 60
            // Integer division, then plus one, so any total under 60 still shows "1 min". For
            // example, totalTime 150 gives 150/60 = 2, shown as "3 min".
            val practiceTime = (validTime+1).toString()+" min"
            val spanPracticeTime = SpannableStringBuilder(practiceTime)
            // The number before the space is drawn at 20sp, and the space plus "min" at 12sp. For
            // "3 min", the space is at index 1, so [0,1) is large and [1,5) is small.
            spanPracticeTime.setSpan(
                AbsoluteSizeSpan(20.spToPx()),
                0, practiceTime.indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spanPracticeTime.setSpan(
                AbsoluteSizeSpan(12.spToPx()),
                practiceTime.indexOf(" "), practiceTime.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            shareView?.findViewById<TextView>(R.id.mGameTvPracticeTime)?.text = spanPracticeTime
            //做题总数
            shareView?.findViewById<TextView>(R.id.mGameTvTotalCount)?.text = it.totalQuesNum.toString()
            //连学天数
            val days: CharSequence? = share.continueDaysToast
            if(days != null && days.isNotEmpty()){

                // The toast is a template split on "{}". The text before the first placeholder is
                // appended, then the styled day count, then every later piece in order. "a{}b{}c"
                // becomes "a", the days, "b", "c". A template without "{}" appends nothing.
                val list = days.split("{}")
                if(list.isNotEmpty() && list.size>1){
                    // Counts above 180 show as "180+", while exactly 180 shows "180".
                    val spanDays = SpannableStringBuilder(if(share.continueDays > 180) "180+" else share.continueDays.toString())
                    spanDays.setSpan(
                    AbsoluteSizeSpan(20.spToPx()),
                    0, spanDays.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanDays.setSpan(
                        ForegroundColorSpan(context.resources.getColor(com.yy.login.R.color.color_50A8FF)),
                        0, spanDays.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanDays.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        0, spanDays.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // append adds to whatever text the view already holds rather than replacing
                    // it.
                    shareView?.findViewById<TextView>(R.id.mGameTvContinueDays)?.append(list[0])
                    shareView?.findViewById<TextView>(R.id.mGameTvContinueDays)?.append(spanDays)
                    for (i in 1 until list.size) {
                        shareView?.findViewById<TextView>(R.id.mGameTvContinueDays)?.append(list[i])
                    }
                }

            }

            //日期
            val updateTime = share.updateTime
            // The month text from formatMonth and the "dd, yyyy" text are joined by a space, then
            // wrapped as "- date -".
            val date = DateUtils2.formatMonth(updateTime) + " " + DateUtils2.formatTime(updateTime, "dd, yyyy")
            shareView?.findViewById<TextView>(R.id.mGameDate)?.text = "- $date -"

        }


        val dialog = Dialog(context, com.yy.login.R.style.DialogGeneralStyle)
        // shareView was set earlier in this call, so the non-null assertion holds.
        dialog.setContentView(shareView!!)
        // With both cancel routes off, the dialog closes only when code holding the returned
        // Dialog dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The window attributes are read, changed and written back. With BOTTOM gravity, y lifts
        // the dialog 180dp from the bottom edge, and its width is fixed at 320dp. If there is no
        // window, params is null and these steps are skipped.
        val params = dialog.window?.attributes
        params?.gravity = Gravity.BOTTOM

        params?.y = 180.dpToPx()
        params?.width = 320.dpToPx()

        dialog.window?.attributes = params
        dialog.show()
        return dialog
    }
}
