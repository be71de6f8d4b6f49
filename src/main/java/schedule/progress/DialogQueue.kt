/*
 * Shows DialogFragments one at a time, in arrival order. enqueue always adds the dialog but shows
 * it at once only when the queue is empty, so the head of the queue is the dialog on screen.
 * showNext must be called when that dialog closes, to drop it and show the following one.
 */
package schedule.progress

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.LinkedList
import java.util.Queue

object DialogQueue {

    data class DialogData(val dialog: DialogFragment, val tag: String, val fm: FragmentManager)

    val queue : Queue<DialogData> = LinkedList()

    fun enqueue(dialog: DialogFragment, tag: String, fm: FragmentManager) {
        if (queue.isEmpty()) {
            dialog.show(fm, tag)
        }
        queue.offer(DialogData(dialog, tag, fm))
    }

    fun showNext() {
        if (!queue.isEmpty()) {
            // Drops the head, which is the dialog that was showing, so peek returns the next
            // entry; when nothing is left, nothing is shown.
            queue.remove()
        }
        queue.peek()?.let {
            it.dialog.show(it.fm, it.tag)
        }
    }
}
