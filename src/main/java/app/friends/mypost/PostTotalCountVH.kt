/*
 * Shows a PostTotalCountItem's count by formatting it into the posts_total_count string resource
 * and setting the result on the row's text view.
 */
package app.friends.mypost

import android.view.View
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class PostTotalCountVH(view: View) : FooterHolder<PostTotalCountItem>(view) {

    override fun bind(item: PostTotalCountItem) {
        itemView.findViewById<TextView>(R.id.mMyPostTotalCountTxt).text =
            itemView.resources.getString(R.string.posts_total_count, item.count)
    }

}
