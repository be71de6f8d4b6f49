/*
 * Binds a browse-mode item in one of three states. A loading view shows while its question has not
 * arrived, and an error view shows when loading failed. Otherwise a new practice view is built to
 * show the question. The practice view is rebuilt on every bind, and only if the holder's fragment
 * still has a context.
 */
package app.browsemode.render

import android.view.View
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.practice.view.RecyclerPracticeView
import com.yy.evnelor.ui.LoadingOrErrorView

abstract class BrowseModeViewHolder<T:BrowseModeItem>(viewParent:View): FooterHolder<T>(viewParent) {
    var practiceView:RecyclerPracticeView?=null
    val loadingView = view.findViewById<LoadingOrErrorView>(R.id.browserModeLoadingView)

    override fun bind(item: T) {
        // No question and no failure flag means the request is still pending.
        if (item.qaItem == null && !item.loadFailed) {
            loadingView?.showLoading()
            return
        }

        // flag set: show the error view with the item's click listener
        if (item.loadFailed) {
            loadingView?.showErrorMessage(listener = item.clickListener)
            return
        }

        fragment?.run {
            if (context == null) {
                return
            }
            practiceView = RecyclerPracticeView(
                this@BrowseModeViewHolder.view, fragment!!,
                item.itemType, item.subtitle
            )
            loadingView?.hideAll()
            // An expanded item also gets its solution shown; a collapsed one only gets the
            // question.
            if (item.expanded) {
                item.qaItem?.let {
                    practiceView?.refreshQuestionItem(it)
                    practiceView?.showSolution(it)
                }
            } else {
                item.qaItem?.let {
                    practiceView?.updateQaItem(it)
                }
            }
        }
    }
}
