/*
 * Backs a RecyclerView of note image tiles. Each item is either a picked image (type 0, with a
 * delete button) or the add tile (type 1), which the code keeps as the last item until the list
 * would grow past six. Each add or remove changes the list, pushes the affected items to the
 * fragment's view models and then redraws every row with notifyDataSetChanged. Taps go back to the
 * fragment: the delete button removes that row, and tapping the add tile sets addClicked.
 */
package app.notes.edit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.noteedit.entity.NoteItemInfo
import com.yy.evnelor.noteedit.view.NoteEditFragment
import app.util2.ScreenMetrics
import app.util2.view.dpToPx

class NoteImageAdapter(private val context: Context, val fragment: NoteEditFragment) :
    RecyclerView.Adapter<NoteImageAdapter.NoteViewHolder>() {

    private val padding = dpToPx(10f)
    /**
     * Tile edge for three tiles per row after six paddings; for example, a 1080 px short side with
     * 30 px padding gives (1080 - 180) / 3 = 300 px.
     */
    private val itemSize = (ScreenMetrics.getInstance().shortSide - padding * 6) / 3
    val items: ArrayList<NoteItemInfo> = arrayListOf()

    /**
     * Index where a new image belongs: before a trailing add tile, otherwise at the end. Three
     * images plus the add tile give 3.
     */
    fun getInsertPosition(): Int {
        return if (items.size > 0) if (items[items.size - 1].type == 1) items.size - 1 else items.size
        else 0
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val view = View.inflate(context, R.layout.note_edit_item_layout, null)
        return NoteViewHolder(view)
    }

    fun removeItem(pos: Int) {
        fragment.itemDeleteViewModel.deleteItem.value = items[pos]
        items.removeAt(pos)
        // Puts the add tile back if the list now ends without one, as happens when a full list of
        // six images loses one.
        if (items[itemCount - 1].type != 1) items.add(NoteItemInfo("", 1))
        notifyDataSetChanged()
    }

    fun addItem(item: NoteItemInfo) {
        if (itemCount == 0) {
            items.add(item)
        } else if (itemCount in 1..6) {
            fragment.imageAddViewModel.imageItems.value = listOf(item)
            items.add(itemCount - 1, item)
        }
        // Example: five images plus the add tile (6 items) take the new image at index 5, reaching
        // 7, and then the add tile is dropped, leaving six images.
        if (itemCount > 6) items.removeAt(itemCount - 1)
        notifyDataSetChanged()
    }

    fun addItems(itemList: List<NoteItemInfo>) {
        // A total of seven means the batch fills the grid, so the add tile is removed first; three
        // images plus the tile, given three more, end as six images.
        if (itemCount + itemList.size == 7) {
            items.removeAt(itemCount - 1)
            fragment.imageAddViewModel.imageItems.value = itemList
            items.addAll(itemList)
        } else {
            fragment.imageAddViewModel.imageItems.value = itemList
            items.addAll(itemCount - 1, itemList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        when (items[position].type) {
            0 -> {
                holder.imgNoteDelete.visibility = View.VISIBLE
                ImageManager.showRoundedCorners(
                    context,
                    holder.imgNote,
                    items[position].path,
                    ScreenMetrics.getInstance().dpToPx(10)
                )
            }
            1 -> {
                ImageManager.showRoundedCorners(
                    context,
                    holder.imgNote,
                    R.drawable.note_add_drawable,
                    ScreenMetrics.getInstance().dpToPx(10)
                )
                holder.imgNoteDelete.visibility = View.GONE
            }
        }
        holder.imgNote.layoutParams?.let { params ->
            params.height = itemSize
            params.width = itemSize
        }

        // Listeners capture the position they were bound with; the full redraw after every change
        // keeps these positions current.
        holder.imgNoteDelete.setOnClickListener { removeItem(position) }
        holder.imgNote.setOnClickListener {
            if (items[position].type == 1) fragment.clickAddViewModel.addClicked.value = true
        }
    }

    class NoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgNote: ImageView = itemView.findViewById(R.id.img_note)
        val imgNoteDelete: ImageView = itemView.findViewById(R.id.img_note_delete)
    }
}
