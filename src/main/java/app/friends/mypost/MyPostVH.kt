/*
 * Binds a MyPostItem through the shared FriendsCommonPostVH binding, then makes the whole row
 * clickable. A tap first reports a post view and then opens the post's detail screen, both keyed
 * by the same postId.
 */
package app.friends.mypost

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.list.adapter.FriendsCommonPostVH
import com.yy.evnelor.community.friends.my.model.MyPostWellato
import com.yy.evnelor.manager.EvneLorManager

class MyPostVH(parent: ViewGroup) :
    FriendsCommonPostVH<MyPostItem>(LayoutInflater.from(parent.context).inflate(R.layout.friends_content, parent, false)) {

    override fun bind(item: MyPostItem) {
        super.bind(item)
        // A new listener replaces the old one on each bind, so a recycled row always opens the
        // post it currently shows.
        itemView.setOnClickListener(MyPostClickListener(item))
    }

    private class MyPostClickListener(private val item: MyPostItem) : View.OnClickListener {
        override fun onClick(view: View) {
            MyPostWellato.reportPostView(item.post.postId)
            EvneLorManager.navService.startPostDetail(item.post.postId)
        }
    }

}
