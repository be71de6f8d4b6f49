/*
 * Binds one doubt list row: question basics come from the parent holder's bind, then the answer
 * count, teacher badges, view count, click actions and an optional best-answer block are set.
 * Holders are recycled across items, so each conditional sets visibility or color on both branches
 * and nothing from a previous item survives. Click listeners are replaced on every bind so they
 * capture the current item. Tapping the avatar opens the asker's profile; tapping the row opens
 * the question page and sends an analytics event through DoubtReporter.
 */
package app.doubt.list.item2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.doubt.list.DoubtReporter
import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.doubt.list.view.DoubtItemVH
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.android.synthetic.main.layout_doubt_list_item.view.*

class DoubtItemViewHolder(parent: ViewGroup) : DoubtItemVH<DoubtItemRender>(LayoutInflater.from(parent.context).inflate(R.layout.layout_doubt_list_item, parent, false)) {

  override fun bind(item: DoubtItemRender) {
    // bind问题基本信息
    super.bind(item)

    // 设置回答数
    if (item.doubtInfo.commentNum > 0) {
      // An answered question (commentNum > 0, e.g. 3) gets gray labels and an unselected count;
      // commentNum 0 turns both labels orange and marks the count selected.
      view.tvAnswerCount.isSelected = false
      view.tvAnswerCount.setTextColor(view.resources.getColor(R.color.color_9B9B9B))
      view.tvAnswerCountTitle.setTextColor(view.resources.getColor(R.color.color_9B9B9B))
    } else {
      view.tvAnswerCount.setTextColor(view.resources.getColor(R.color.color_ff922b))
      view.tvAnswerCount.isSelected = true
      view.tvAnswerCountTitle.setTextColor(view.resources.getColor(R.color.color_ff922b))
    }

    view.doubtItemAvatar.setOnClickListener {
      // 跳转个人信息页
      val quesUser = item.doubtInfo.quesUser
      // quesUser can be null; the tap then does nothing.
      if (quesUser != null) {
        GotoPersonInfoHelper.jumpToPersonInfo(quesUser.id)
      }
    }


    // 设置老师标志
    if (item.doubtInfo.quesUser?.type == 1) {
      // Visibility is assigned only when it changes; type 1 shows the badge, while any other type
      // or a null asker hides it.
      if (view.mQuesTeacherBadge.visibility != View.VISIBLE) {
        view.mQuesTeacherBadge.visibility = View.VISIBLE
      }
    } else {
      view.mQuesTeacherBadge.visibility = View.GONE
    }

    // Shown on every row, whatever the item holds.
    if (view.iv_community_whatsapp.visibility != View.VISIBLE) {
      view.iv_community_whatsapp.visibility = View.VISIBLE
    }

    // 跳转问题详情页面
    view.doubtListItem.setOnClickListener {
      EvneLorManager.navService.startCommunityQuestion(item.doubtInfo.quesId, false)
      // Sent after navigation is requested, with the fixed source "answers" and grade, subject and
      // quesId turned into strings.
      DoubtReporter.reportClickQuestion("answers", item.doubtInfo.grade.toString(), item.doubtInfo.subject.toString(), item.doubtInfo.quesId.toString())
    }

    if (view.tvAnswerCountTitle.visibility != View.VISIBLE) {
      view.tvAnswerCountTitle.visibility = View.VISIBLE
    }

    if (item.doubtInfo.commentNum > 0){
      view.tvAnswerCountTitle.setTextColor(view.resources.getColor(R.color.color_9B9B9B))
    } else {
      view.tvAnswerCountTitle.setTextColor(view.resources.getColor(R.color.color_ff922b))
    }

    if (view.tvAnswerCount.visibility != View.VISIBLE) {
      view.tvAnswerCount.visibility = View.VISIBLE
    }
    // The raw count, e.g. 0 shows as "0".
    view.tvAnswerCount.text = item.doubtInfo.commentNum.toString()

    view.tv_total_browse.text = "${item.doubtInfo.viewCount}"
    // The comment total is always hidden in this row; only the view count is shown.
    view.tv_total_comments.visibility = View.GONE

    val doubtAnswer = item.doubtInfo.bestAnswer
    if (doubtAnswer != null) {

      // Shown again here because a previous item without a best answer may have hidden it on this
      // recycled holder.
      view.doubtAnswerConstraint.visibility = View.VISIBLE

      // systemAdopt sets the selected state of both containers together.
      view.doubtAnswerConstraint.isSelected = item.doubtInfo.systemAdopt
      view.community_linear_best.isSelected = item.doubtInfo.systemAdopt

      // The same drawable serves as placeholder and as error image.
      ImageManager.show(view.context, view.doubtAnswerAvatar, doubtAnswer.user.avatarUrl, R.drawable.person_admin_pic_drawable, R.drawable.person_admin_pic_drawable)

      //最佳答案加上老师标志
      if (doubtAnswer.user.type == 1) {
        if (view.mdoubtTeacherBadge.visibility != View.VISIBLE) {
          view.mdoubtTeacherBadge.visibility = View.VISIBLE
        }
      } else {
        view.mdoubtTeacherBadge.visibility = View.GONE
      }


      view.doubtAnswerName.text = doubtAnswer.user.nickName
      // 配图标识
      if (doubtAnswer.hasPic) {
        if (view.doubtImageTv.visibility != View.VISIBLE) {
          view.doubtImageTv.visibility = View.VISIBLE
        }
      } else {
        view.doubtImageTv.visibility = View.GONE
      }

      // 答案摘要
      if (doubtAnswer.answerBrief.isNullOrEmpty()) {
        // Null and empty summaries both hide the line, so no blank gap remains.
        view.doubtAnswerDescriptor.visibility = View.GONE
      } else {
        view.doubtAnswerDescriptor.visibility = View.VISIBLE
        view.doubtAnswerDescriptor.text = doubtAnswer.answerBrief
      }

    } else {
      // Hiding the whole block covers its badge, image mark and summary, which keep stale values
      // until an item with an answer resets them.
      view.doubtAnswerConstraint.visibility = View.GONE
    }

  }
}
