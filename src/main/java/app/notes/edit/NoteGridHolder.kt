/*
 * Shows a note's thumbnail images in a photo grid inside a container that is hidden when there is
 * nothing to show. The constructor looks up both views once from the given root. bindNotes passes
 * a note's thumbnails, or an empty list for a null note, to setImages, which shows or hides the
 * container and fills the grid. Every other public method forwards to one of the two views and
 * does nothing if that view was not found.
 */
package app.notes.edit

import android.view.View
import android.widget.LinearLayout
import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.MultiPhotoLayout

class NoteGridHolder(mRootView: View) {
    private var photoLayout: MultiPhotoLayout? = null
    private var notesContainer: LinearLayout? = null

    init {
        mRootView.apply {
            notesContainer = findViewById(R.id.ll_notes_grid_container)
            photoLayout = findViewById(R.id.mpl_photos_notes_grid_display)
        }
    }

    fun bindNotes(note: QAItem.QANote?) {
        note?.let {
            val keyVector = note.thumbnails
            setImages(keyVector)
        } ?: setImages(listOf())

    }

    fun setPhotoHeight(height: Int) {
        photoLayout?.run {
            setColumnHeight(height)
            setLineHeight(height)
        }

    }

    private fun setImages(keyVector: List<String>) {
        if (keyVector.isNotEmpty()) {
            if (notesContainer?.visibility != View.VISIBLE) {
                notesContainer?.visibility = View.VISIBLE
            }
            photoLayout?.setImageList(keyVector)
        } else {
            // An empty list only hides the container and does not clear the grid, so old images
            // stay in it until the next bind that has images.
            notesContainer?.visibility = View.GONE
        }
    }

    fun setVisible(isVisible: Boolean) {
        notesContainer?.run {
            if (isVisible) {
                if (this.visibility != View.VISIBLE) {
                    this.visibility = View.VISIBLE
                }
            } else {
                this.visibility = View.GONE
            }
        }
    }

    fun setPhotoClickListener(l: MultiPhotoLayout.PhotoClickListener) {
        photoLayout?.run {
            setImageClickListener(l)
        }
    }
}
