/*
 * Inflates a sub-chapter row, shows its formatted name and opens the section through the
 * navigation service on click.
 */
package f.o.f.l1.chapterdirectory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.evnelor.text.TextFormatter
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager

class SubChapterViewHolder(parent: ViewGroup) : FooterHolder<SubChapterRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_directory_sub_chapter, parent, false)
) {
    private val nameView: TextView = itemView.findViewById(R.id.mDirectorySubChapterItemName)

    override fun bind(item: SubChapterRenderItem) {
        // Set again on every bind, so a recycled holder navigates for the item it now shows.
        itemView.setOnClickListener {
            // The last argument joins the two orders, so chapter 3, section 2 gives "3.2";
            // "chapter" is passed as a fixed string.
            EvneLorManager.navService.startSection(
                item.subChapterItem.grade,
                item.subChapterItem.name,
                item.chapter.name,
                item.chapter.id,
                item.subChapterItem.id,
                "chapter",
                item.chapter.chapterOrder.toString() + "." + item.subChapterItem.sectionOrder.toString()
            )
        }
        nameView.text = TextFormatter.formatChapterSectionName(
            item.chapter.chapterOrder,
            item.subChapterItem.sectionOrder,
            item.subChapterItem.name
        )
    }
}
