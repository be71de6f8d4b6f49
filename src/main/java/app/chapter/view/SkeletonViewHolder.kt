/*
 * Inflates the static placeholder layout for a SkeletonItem; there is no data to bind, so the view
 * stays as inflated.
 */
package app.chapter.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class SkeletonViewHolder(parent: ViewGroup) : FooterHolder<SkeletonItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_video_chapter_bone, parent, false)) {

    override fun bind(item: SkeletonItem) {
        // Static placeholder layout, nothing to bind
    }
}
