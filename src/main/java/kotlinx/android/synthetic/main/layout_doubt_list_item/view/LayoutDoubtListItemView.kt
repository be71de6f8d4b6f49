/*
 * Lookups for fifteen views by id beneath the receiver View: LinearLayouts, ImageViews and
 * TextViews. Names mix camel and snake case, and each must match its id exactly as written. No
 * result is cached, so code reading several of these in one pass repeats each search.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_doubt_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.evnelor.R

/**
 * Matches the receiver itself when it carries this id, since View.findViewById checks the view
 * before its children.
 */
val View.doubtListItem: LinearLayout
    get() = findViewById(R.id.doubtListItem)

val View.doubtItemAvatar: ImageView
    get() = findViewById(R.id.doubtItemAvatar)

val View.mQuesTeacherBadge: ImageView
    get() = findViewById(R.id.mQuesTeacherBadge)

val View.iv_community_whatsapp: ImageView
    get() = findViewById(R.id.iv_community_whatsapp)

val View.tvAnswerCount: TextView
    get() = findViewById(R.id.tvAnswerCount)

val View.tvAnswerCountTitle: TextView
    get() = findViewById(R.id.tvAnswerCountTitle)

val View.tv_total_browse: TextView
    get() = findViewById(R.id.tv_total_browse)

val View.tv_total_comments: TextView
    get() = findViewById(R.id.tv_total_comments)

val View.doubtAnswerConstraint: LinearLayout
    get() = findViewById(R.id.doubtAnswerConstraint)

val View.community_linear_best: LinearLayout
    get() = findViewById(R.id.community_linear_best)

val View.doubtAnswerAvatar: ImageView
    get() = findViewById(R.id.doubtAnswerAvatar)

val View.mdoubtTeacherBadge: ImageView
    get() = findViewById(R.id.mdoubtTeacherBadge)

val View.doubtAnswerName: TextView
    get() = findViewById(R.id.doubtAnswerName)

val View.doubtImageTv: TextView
    get() = findViewById(R.id.doubtImageTv)

val View.doubtAnswerDescriptor: TextView
    get() = findViewById(R.id.doubtAnswerDescriptor)
