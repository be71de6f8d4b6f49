/*
 * Shows up to three book images in a grid, with a trailing tile of type 1 that stands for adding
 * more, and reports changes to a view model owned by the fragment. Images and the tile share one
 * list, and addItem, addMultiItem and deleteItem all keep the tile last while there is room. Each
 * change calls notifyDataSetChanged, which rebinds the rows, so the click listeners pick up their
 * new positions.
 */
package com.yy.evnelor.search.book.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.util2.ScreenMetrics
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.noteedit.entity.NoteItemInfo
import com.yy.evnelor.search.book.vm.UploadBookOperateViewModel
import com.yy.evnelor.ui.PhotoViewDialogFragment
import app.util2.view.dpToPx

class UploadBookAdapter(private val context: Context, val fragment: Fragment) : RecyclerView.Adapter<UploadBookAdapter.BookImageViewHolder>() {
    val items = ArrayList<NoteItemInfo>()
    private val spacing = dpToPx(10f)
    // three images per row
    private val itemSize = (ScreenMetrics.getInstance().shortSide - 6 * spacing) / 3

    class BookImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(R.id.img_book)
        val deleteButton: ImageView = itemView.findViewById(R.id.img_book_delete)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItemList(): ArrayList<NoteItemInfo> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookImageViewHolder {
        return BookImageViewHolder(View.inflate(context, R.layout.upload_book_item, null))
    }

    fun deleteItem(position: Int) {
        items.removeAt(position)
        // make sure the add button (type 1) is the last item again
        if (items[itemCount - 1].type != 1) {
            items.add(NoteItemInfo("", 1))
        }
        notifyDataSetChanged()

        // viewModels returns a Lazy, and value gives the same instance scoped to the fragment on
        // every call.
        fragment.viewModels<UploadBookOperateViewModel>().value.selectedNote.value = items[position]
    }

    fun addItem(item: NoteItemInfo) {
        if (itemCount == 0) {
            items.add(item)
        } else if (itemCount in 1..3) {
            fragment.viewModels<UploadBookOperateViewModel>().value.noteList.value = listOf(item)
            // New images go in just before the trailing tile: [a, b, tile] becomes [a, b, new,
            // tile].
            items.add(itemCount - 1, item)
        }

        // at most three items: drop the trailing add button once full
        if (itemCount > 3) {
            // A fourth entry here means three images plus the tile, so the tile is the one
            // removed.
            items.removeAt(itemCount - 1)
        }
        notifyDataSetChanged()
    }

    fun addMultiItem(itemList: List<NoteItemInfo>) {
        // When the total reaches four, the tile is removed and the images are appended, so [tile]
        // plus three images gives three images and no tile.
        if (itemCount + itemList.size == 4) {
            items.removeAt(itemCount - 1)
            fragment.viewModels<UploadBookOperateViewModel>().value.noteList.value = itemList
            items.addAll(itemList)
        } else {
            fragment.viewModels<UploadBookOperateViewModel>().value.noteList.value = itemList
            items.addAll(itemCount - 1, itemList)
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BookImageViewHolder, position: Int) {
        when (items[position].type) {
            // add
            1 -> {
                ImageManager.show(
                    context,
                    holder.image,
                    R.drawable.book_add_image
                )
                holder.deleteButton.visibility = View.GONE
            }
            // pic
            0 -> {
                holder.deleteButton.visibility = View.VISIBLE

                ImageManager.showRoundedCorners(
                    context,
                    holder.image,
                    items[position].path,
                    ScreenMetrics.getInstance().dpToPx(10)
                )
            }
        }

        holder.image.layoutParams?.run {
            height = itemSize
            width = itemSize
        }

        // Both listeners capture the position at bind time and depend on the full rebind after
        // each change.
        holder.deleteButton.setOnClickListener {
            deleteItem(position)
        }

        holder.image.setOnClickListener {
            if (items[position].type == 1) {
                // Tapping the tile only sets loading on the view model.
                fragment.viewModels<UploadBookOperateViewModel>().value.loading.value = true
            } else {
                items[position].path?.let { path ->
                    PhotoViewDialogFragment.show(
                        fragment.childFragmentManager,
                        path,
                        ArrayList(),
                        0
                    )
                }
            }
        }
    }
}
