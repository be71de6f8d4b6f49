/*
 * Binds one TaskRenderItem into a task card: builds rounded backgrounds from the item's colors,
 * switches between an action button and a done image by completion state, wires their clicks to a
 * study report and a URI, then fills title, description, participant count and up to three
 * avatars. Whether the item's timestamp falls on the current day decides the button colors,
 * whether the action link opens and which avatars are requested. Because holders are reused, every
 * bind sets each view's visibility and background again instead of relying on earlier state.
 */
package app.schedule.tasklist.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import schedule.progress.StudyReporter
import app.toast.footer.FooterHolder
import app.util2.DateUtils2
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.manager.ImageManager

class TaskViewHolder(parent: ViewGroup) :
    FooterHolder<TaskRenderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_schdule_task, parent, false)
    ) {

    /**
     * Child views are looked up once when the holder is created and reused across binds.
     */
    private val bgContainer = itemView.findViewById<ConstraintLayout>(R.id.mScheduleTaskItemBgContainer)
    private val titleContainer = itemView.findViewById<FrameLayout>(R.id.mScheduleTaskItemTitleContainer)
    private val rightHintImg = itemView.findViewById<ImageView>(R.id.mScheduleTaskItemRightHintImg)
    private val titleView = itemView.findViewById<TextView>(R.id.mScheduleTaskItemTitle)
    private val timeRangeView = itemView.findViewById<TextView>(R.id.mScheduleTaskTimeRange)
    private val actionBtn = itemView.findViewById<TextView>(R.id.mScheduleTaskItemActionBtn)
    private val actionBtnImg = itemView.findViewById<ImageView>(R.id.mScheduleTaskItemActionBtnImg)
    private val avatarContainer = itemView.findViewById<ConstraintLayout>(R.id.mScheduleTaskItemAvatarContainer)
    private val avatar1 = itemView.findViewById<ImageView>(R.id.mScheduleTaskItemAvatar1)
    private val avatar2 = itemView.findViewById<ImageView>(R.id.mScheduleTaskItemAvatar2)
    private val avatar3 = itemView.findViewById<ImageView>(R.id.mScheduleTaskItemAvatar3)
    private val peopleCountText = itemView.findViewById<TextView>(R.id.mScheduleTaskItemPeopleCntTxt)

    private fun createTopRoundedBackground(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        val cornerRadius = dpToPx(11).toFloat()
        // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners are rounded.
        drawable.cornerRadii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            0f, 0f, 0f, 0f
        )
        drawable.setColor(color)
        return drawable
    }

    private fun createStrokedBackground(strokeColor: Int, fillColor: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(fillColor)
        val strokeWidth = dpToPx(1) // 1dp线宽
        // dpToPx converts from density-independent units, so the 1dp stroke and 12dp corners scale
        // with screen density.
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.cornerRadius = dpToPx(12).toFloat()
        return drawable
    }

    private fun createPillBackground(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = dpToPx(18).toFloat()
        return drawable
    }


    override fun bind(item: TaskRenderItem) {

        //背景

        bgContainer.background = this.createStrokedBackground(item.strokeColor, item.fillColor)
        titleContainer.background = this.createTopRoundedBackground(item.titleColor)

        val task = item.task

        //按钮
        if (!task.isComplete) {
            // Exactly one of actionBtn and actionBtnImg is visible; INVISIBLE keeps the hidden
            // one's space so the layout does not shift.
            if (actionBtn.visibility != View.VISIBLE) {
                actionBtn.visibility = View.VISIBLE
            }
        } else {
            actionBtn.visibility = View.INVISIBLE
        }
        if (task.isComplete) {
            if (actionBtnImg.visibility != View.VISIBLE) {
                actionBtnImg.visibility = View.VISIBLE
            }
        } else {
            actionBtnImg.visibility = View.INVISIBLE
        }


        // Computed once per bind, so a row bound before midnight keeps its same-day state until it
        // is bound again.
        val isSameDay = DateUtils2.isSameDay(item.timestamp, System.currentTimeMillis())
        if (isSameDay) {
            // Today's rows get activeColor, other days inactiveColor, whose alpha byte is lower.
            val actionBtnBg = this.createPillBackground(item.activeColor)
            actionBtn.background = actionBtnBg
            actionBtnImg.background = actionBtnBg
        } else {
            val inactiveColor = item.inactiveColor
            actionBtn.background = createPillBackground(inactiveColor)
            actionBtnImg.background = createPillBackground(inactiveColor)
        }

        // The click is always reported, with isSameDay as the third argument, but task.action is
        // opened only for today's tasks.
        actionBtn.setOnClickListener {
            StudyReporter.reportTask(task.id.toString(), task.isComplete, isSameDay, item.timestamp)
            if (isSameDay) {
                UriHandler.handleUri(task.action)
            }
        }
        actionBtnImg.setOnClickListener {
            // doneJumpUrl wins when set; otherwise today's tasks fall back to task.action and
            // other days get an empty link, e.g. no doneJumpUrl on a past day yields "" and
            // reports false.
            val jumpLink = if (task.doneJumpUrl.isNullOrEmpty()){
                if (isSameDay){
                    task.action
                }else{
                    ""
                }
            }else{
                task.doneJumpUrl
            }

            // Here the third report argument is whether a link was found, not isSameDay as in the
            // button listener.
            StudyReporter.reportTask(task.id.toString(), task.isComplete, !jumpLink.isNullOrEmpty(), item.timestamp)
            UriHandler.handleUri(jumpLink)

        }

        //标题
        titleView.text = task.name

        //描述
        timeRangeView.text = task.content
        val content = task.content
        // INVISIBLE rather than GONE keeps the row height the same for tasks without content.
        if (content.isNullOrEmpty()){
            timeRangeView.visibility = View.INVISIBLE
        }else{
            if (timeRangeView.visibility != View.VISIBLE) {
                timeRangeView.visibility = View.VISIBLE
            }
        }
        // The clock icon is cleared for other tasks so a recycled view does not keep it.
        if (task.isContentTimeRange) {
            timeRangeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_schedule_task_time_range, 0, 0, 0
            )
        } else {
            timeRangeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        //参与人数
        peopleCountText.text =
            peopleCountText.resources.getString(R.string.schedule_task_people_cnt, task.personCntString)
        // The text is always set from personCntString but shown only when participants is above
        // zero.
        if (task.participants > 0){
            if (peopleCountText.visibility != View.VISIBLE){
                peopleCountText.visibility = View.VISIBLE
            }
        }else{
            peopleCountText.visibility = View.INVISIBLE
        }



        if (task.hasEnoughAvatars()) {
            if (avatarContainer.visibility != View.VISIBLE) {
                avatarContainer.visibility = View.VISIBLE
            }
        } else {
            // GONE, unlike the INVISIBLE used elsewhere, removes the avatar area from the layout.
            avatarContainer.visibility = View.GONE
        }

        //头像列表
        rightHintImg.setImageResource(item.getIndicatorResId())
        // All three slots are hidden first so avatars from a previously bound task do not linger.
        avatar1.visibility = View.INVISIBLE
        avatar2.visibility = View.INVISIBLE
        avatar3.visibility = View.INVISIBLE
        val validAvatarList = task.getShowAvatarList(isSameDay, item.timestamp, task.id)
        if (validAvatarList != null) {
            // Only indexes 0 to 2 map to a slot; further URLs are ignored, and a null list leaves
            // all three hidden.
            for (avatarIndex in validAvatarList.indices) {
                val avatarUrl = validAvatarList[avatarIndex]
                when (avatarIndex) {
                    0 -> {
                        if (avatar1.visibility != View.VISIBLE) {
                            avatar1.visibility = View.VISIBLE
                        }
                        ImageManager.loadWithPlaceholder(avatar1.context, avatar1, avatarUrl, 0, 0)
                    }
                    1 -> {
                        if (avatar2.visibility != View.VISIBLE) {
                            avatar2.visibility = View.VISIBLE
                        }
                        ImageManager.loadWithPlaceholder(avatar2.context, avatar2, avatarUrl, 0, 0)
                    }
                    2 -> {
                        if (avatar3.visibility != View.VISIBLE) {
                            avatar3.visibility = View.VISIBLE
                        }
                        ImageManager.loadWithPlaceholder(avatar3.context, avatar3, avatarUrl, 0, 0)
                    }
                }
            }
        }
    }

}
