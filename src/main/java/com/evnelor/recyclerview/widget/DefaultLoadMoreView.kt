package com.evnelor.recyclerview.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.evnelor.text.RuntimeContext
import com.evnelor.recyclerview.SwipeRecyclerView

/**
 * Footer row of a list that loads more items: a spinner while loading, "Load more" while waiting
 * (a tap loads), "No more" at the end.
 */
class DefaultLoadMoreView(context: Context?) : LinearLayout(context ?: RuntimeContext.appContext),
    SwipeRecyclerView.LoadMoreView {

    private val progressBar = ProgressBar(this.context)
    private val textView = TextView(this.context)
    private var listener: SwipeRecyclerView.LoadMoreListener? = null
    private var noMoreThreshold = 1
    private var waiting = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        val size = (20 * resources.displayMetrics.density).toInt()
        addView(progressBar, LayoutParams(size, size))
        textView.textSize = 13f
        textView.setTextColor(0xFF999999.toInt())
        textView.setPadding(padding / 2, 0, 0, 0)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            if (waiting) {
                listener?.onLoadMore()
            }
        }
        // Hidden until a list drives it (SwipeRecyclerView.setLoadMoreView): a list that never does shows no "Loading...".
        super.setVisibility(View.GONE)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    override fun setNoMoreThreshold(threshold: Int) {
        noMoreThreshold = threshold
        // A footer that no list has driven yet starts loading.
        if (textView.text.isEmpty()) onLoading()
    }

    /** state 3: no more data; otherwise the next page can be asked for. */
    override fun onWaitToLoadMore(listener: SwipeRecyclerView.LoadMoreListener?, state: Int) {
        this.listener = listener
        if (state == 3) {
            showText("No more", false)
        } else {
            showText("Load more", true)
        }
    }

    override fun onLoading() {
        waiting = false
        progressBar.visibility = View.VISIBLE
        textView.text = "Loading..."
        super.setVisibility(View.VISIBLE)
    }

    /** Lists shorter than the threshold end without a "No more" row. */
    override fun onLoadNoData(itemCount: Int) {
        if (itemCount < noMoreThreshold) {
            waiting = false
            super.setVisibility(View.GONE)
        } else {
            showText("No more", false)
        }
    }

    override fun setLoadMoreListener(listener: SwipeRecyclerView.LoadMoreListener?) {
        this.listener = listener
    }

    private fun showText(text: String, canLoad: Boolean) {
        waiting = canLoad
        progressBar.visibility = View.GONE
        textView.text = text
        super.setVisibility(View.VISIBLE)
    }
}
