/*
 * Shows a question-list overlay on top of the activity's content view, below an anchor view, and
 * reports the chosen index when it closes. showAt measures the anchor and calls showPopup, which
 * attaches the view inflated once per instance, binds its children in initView and fades it in.
 * initView subscribes to the view model's first-data LiveData and rebuilds the list, the counter
 * and the side bar on each emission. A row click or dismiss drops that subscription, fades the
 * view out and passes the current position to the dismiss listener.
 */
package com.yy.evnelor.practice.browsemode.view

import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.RuntimeContext
import app.browsemode.render.QuesNameItem
import app.doubt.list.item2.ViewFader
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.practice.browsemode.viewmodel.BrowseModeViewModel
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.widget.statusbar.StatusBarManager

class BrowseQuesNameListPopupView(val fragment: Fragment) {
    private val animHelper: ViewFader = ViewFader()
    private val radiusPx = dpToPx(2f)
    /**
     * RoundRectShape takes an x and a y radius for each of the four corners, so eight equal values
     * round every corner by 2dp.
     */
    private val roundRectShape = RoundRectShape(FloatArray(8) { radiusPx.toFloat() }, null, null)
    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null
    private var dismissListener: ((Int) -> Unit)? = null
    private var recyclerView: RecyclerView? = null
    private var popupView: View? = null
    var parentView: View? = null
    var topImage: ImageView? = null
    private var numberText: TextView? = null
    private var sideBar: SideBar? = null
    var visible: Boolean = false
        private set
    private var position = 0
    private var topMargin = 0
    /**
     * The view model is scoped to the host fragment's ViewModelStore, so it shares state with any
     * other request for BrowseModeViewModel from that store.
     */
    private val viewModel: BrowseModeViewModel by fragment.createViewModelLazy(BrowseModeViewModel::class, { fragment.viewModelStore })
    private val items = ArrayList<CommonRenderItem>()
    private var removeFirstDataObserver: (() -> Unit)? = null

    /**
     * Keeps at most one observer per popup: the earlier one is removed before the new one is
     * added, so repeated initView calls do not stack observers.
     */
    private fun <T> observeFirstData(liveData: LiveData<T>, observer: Observer<T>) {
        removeFirstDataObserver?.invoke()
        liveData.observe(fragment, observer)
        removeFirstDataObserver = { liveData.removeObserver(observer) }
    }

    companion object {
        /**
         * The flag lives in the companion, so all popups share it and it reflects whichever popup
         * was shown or dismissed last.
         */
        private var showing = false
        fun isShowing(): Boolean {
            return showing
        }

        fun showAt(fr: Fragment, anchorView: View, position: Int): BrowseQuesNameListPopupView {
            val location = intArrayOf(0, 0)
            anchorView.getLocationOnScreen(location)
            val popupView = BrowseQuesNameListPopupView(fr)
            // The top offset includes the anchor's screen y only when StatusBarManager reports
            // support; otherwise it is just the anchor's height.
            val top = if (StatusBarManager.isSupported()) {
                anchorView.measuredHeight + location[1]
            } else {
                anchorView.measuredHeight
            }
            popupView.setTopMargin(location[0], top)
            popupView.showPopup(position)
            return popupView
        }
    }

    init {
        inflatePopupView()
    }

    fun showPopup(position: Int) {
        showing = true
        getContentGroup()?.let {
            popupView?.let { v ->
                (v.parent as? ViewGroup)?.removeView(v)
                it.addView(v)
            }
        }
        initView(position)
        this.position = position
        popupView?.let {
            animHelper.fadeIn(it)
        }
        visible = true
    }

    private fun getContentGroup(): ViewGroup? {
        return fragment.activity?.window?.decorView?.findViewById(android.R.id.content)
    }

    fun isAttachedToParent(): Boolean {
        // This check has a side effect: an attached popup is dismissed and the method returns
        // true, while a detached one returns false unchanged.
        return if (popupView?.parent != null) {
            dismiss()
            true
        } else {
            false
        }
    }


    fun inflatePopupView() {
        if (popupView == null) {
            popupView = View.inflate(fragment.context, R.layout.browse_popup_view_layout, null)
        }
    }

    /**
     * Only y is kept, as the top margin that initView applies, so it must be set before initView
     * runs; x is ignored.
     */
    fun setTopMargin(x: Int, y: Int) {
        topMargin = y
    }

    fun setDismissListener(dismiss: (Int) -> Unit) {
        dismissListener = dismiss
    }

    fun initView(position: Int): View? {
        recyclerView = popupView?.findViewById(R.id.browsePopupList)
        parentView = popupView?.findViewById(R.id.brosweParent)
        topImage = popupView?.findViewById(R.id.browsePopupTopImg)
        numberText = popupView?.findViewById(R.id.browsePopupNoTv)
        sideBar = popupView?.findViewById(R.id.brosweSideBar)
        sideBar?.setOnTouchingLetterChangedListener(letterListener)
        topImage?.let {
            val drawable = ShapeDrawable().apply {
                shape = roundRectShape
                paint.color = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_E1E1E1)
                paint.style = Paint.Style.FILL
            }
            it.background = drawable
        }
        (parentView?.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
        observeFirstData(viewModel.getFirstDataLiveData(), Observer {
            val quesBriefInfoList = it.chapterData?.realQuesBriefInfoList
            items.clear()
            // For a null or empty list the items are cleared, but the adapter is not notified and
            // the counter keeps its old text.
            if (quesBriefInfoList?.isNotEmpty() == true) {
                for (quesBriefInfo in quesBriefInfoList) {
                    items.add(QuesNameItem().apply {
                        this.quesBriefInfo = quesBriefInfo
                        this.onItemClick = { p, _ ->
                            this@BrowseQuesNameListPopupView.position = p
                            dismiss()
                        }
                    })
                }
                // Fewer than 20 questions hide the side bar; with 35 questions, setSlideTotal(35)
                // gives the marks 1, 10, 20 and 30.
                if (quesBriefInfoList.size < 20) {
                    sideBar?.visibility = View.GONE
                } else {
                    sideBar?.let { bar ->
                        if (bar.visibility != View.VISIBLE) {
                            bar.visibility = View.VISIBLE
                        }
                    }
                    sideBar?.setSlideTotal(quesBriefInfoList.size)
                }
                if (adapter == null) {
                    // The adapter is built once on the shared items list, so later emissions only
                    // need notifyDataSetChanged.
                    adapter = CommonRecycleAdapter<CommonRenderItem>(items, arrayOf(QuesNameItem::class.java), fragment)
                    recyclerView?.layoutManager = LinearLayoutManager(fragment.context)
                    recyclerView?.adapter = adapter
                } else {
                    adapter?.notifyDataSetChanged()
                }
                // This is the position parameter, shown 1-based: position 4 of 35 questions reads
                // 5/35.
                numberText?.text = (position + 1).toString() + "/" + quesBriefInfoList.size
            }
        })
        return popupView
    }

    /**
     * Property initializers run in declaration order after the init block, so this field is still
     * null while init runs; only initView reads it.
     */
    private val letterListener = object : SideBar.OnTouchingLetterChangedListener {
        override fun onTouchingLetterChanged(letter: Int) {
            // The letter is a mark value from SideBar (1, 10, 20, ...) and is converted to a
            // 0-based list position.
            recyclerView?.smoothScrollToPosition(letter - 1)
        }
    }

    fun dismiss() {
        showing = false
        sideBar?.setOnTouchingLetterChangedListener(null)
        removeFirstDataObserver?.invoke()
        removeFirstDataObserver = null
        popupView?.let {
            // The view leaves the content group only when the fade-out ends, but visible and the
            // listener are updated at once.
            animHelper.fadeOut(it) { getContentGroup()?.removeView(popupView) }
            visible = false
            this.dismissListener?.invoke(position)
        }
    }

}
