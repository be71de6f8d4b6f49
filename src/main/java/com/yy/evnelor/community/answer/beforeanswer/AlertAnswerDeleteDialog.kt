/*
 * Shows a full-screen dialog that cannot be cancelled, holding three swipeable ViewPager2 pages
 * and a dot indicator. The first two pages are built from title, description and button strings,
 * and the third is a separate render item. Each selected page is saved in
 * AlertAnswerDeleteViewModel, and observing that index moves the pager back to the saved page
 * after the view is rebuilt. The dialog is opened through the companion show, which stores a
 * callback that runs on dismiss.
 */
package com.yy.evnelor.community.answer.beforeanswer

import android.content.DialogInterface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import app.answer.before.AlertDeleteFirstSecondRenderItem
import app.answer.before.AlertDeleteThirdRenderItem
import app.util2.view.dpToPx

import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

import kotlinx.android.synthetic.main.dialog_alert_answer_delete.*

class AlertAnswerDeleteDialog : AbstractDialogFragment() {


    // Set only in show; when it is null, dismissing runs nothing extra.
    private var dismissCallback: (() -> Unit)? = null

    // viewModels() scopes this to the fragment, so the saved page index lives on after the view is
    // destroyed and made again.
    private val viewModel by viewModels<AlertAnswerDeleteViewModel>()


    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_alert_answer_delete, container, false)
    }

    // super runs first, so the callback fires after the base class has handled the dismissal.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    // This list is cleared and refilled in each onViewCreated, so a rebuilt view never holds
    // duplicate pages.
    private val renderItems = mutableListOf<CommonRenderItem>()
    // One shared instance lets the unregister call below remove an earlier registration. On each
    // selection it moves the indicator dot and records the index.
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mAlertAnswerDeletePagerIndicator.setSelectIndex(position)
            viewModel.setPageIndex(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and touches outside the dialog do not close it.
        isCancelable = false

        renderItems.clear()
        // The order of the adds sets the page order: index 0 is the first strings, index 1 the
        // second, index 2 the third item.
        run {
            val title = getString(R.string.alert_answer_delete_first_title)
            val desc = getString(R.string.alert_answer_delete_first_desc)
            val btnName = getString(R.string.alert_answer_delete_first_btn_name)
            renderItems.add(
                    AlertDeleteFirstSecondRenderItem(
                            title,
                            desc,
                            btnName
                    )
            )
        }
        run {
            val title = getString(R.string.alert_answer_delete_second_title)
            val desc = getString(R.string.alert_answer_delete_second_desc)
            val btnName = getString(R.string.alert_answer_delete_second_btn_name)
            renderItems.add(
                    AlertDeleteFirstSecondRenderItem(
                            title,
                            desc,
                            btnName
                    )
            )
        }
        run {
            renderItems.add(AlertDeleteThirdRenderItem())
        }
        mAlertAnswerDeletePagerIndicator.setSpacing(dpToPx(8))
        mAlertAnswerDeletePagerIndicator.setIndicatorSize(dpToPx(5), dpToPx(5))
        mAlertAnswerDeletePagerIndicator.setDrawables(
                indicatorDrawable,
                normal
        )
        // With only three pages, a limit of 3 keeps every page created.
        mAlertAnswerDeletePager.offscreenPageLimit = 3
        // Removing the callback before adding it keeps it registered only once if onViewCreated
        // runs again on the same pager.
        mAlertAnswerDeletePager.unregisterOnPageChangeCallback(pageChangeListener)
        mAlertAnswerDeletePager.registerOnPageChangeCallback(pageChangeListener)
        // If an adapter already exists, it is refreshed against the rebuilt renderItems list
        // rather than replaced.
        if (mAlertAnswerDeletePager.adapter == null) {
            mAlertAnswerDeletePager.adapter = CommonRecycleAdapter(
                    renderItems,
                    arrayOf(
                            AlertDeleteFirstSecondRenderItem::class.java,
                            AlertDeleteThirdRenderItem::class.java
                    ),
                    this
            )
        } else {
            mAlertAnswerDeletePager.adapter?.notifyDataSetChanged()
        }

        // When a swipe started this, the index is already the current page, so the saved value
        // mainly restores the page after the view is rebuilt.
        viewModel.getPageIndex().observe(viewLifecycleOwner, Observer { index ->
            mAlertAnswerDeletePager.currentItem = index
        })
    }

    // This drawable is built when the fragment is constructed, while normal is built on its first
    // use in setDrawables.
    private val indicatorDrawable = ShapeDrawable(OvalShape()).apply {
        this.paint.color = 0xff333333.toInt()
    }

    private val normal by lazy {
        ShapeDrawable(OvalShape()).apply {
            this.paint.color = 0xffcfd3d4.toInt()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shouldApplyLayoutParams(): Boolean {
        return true
    }

    companion object {

        /**
         * A null manager makes this do nothing. The tag lets the FragmentManager find the shown
         * dialog.
         */
        fun show(manager: FragmentManager?, dismissCallback: (() -> Unit)? = null) {
            val fragment = AlertAnswerDeleteDialog()
            manager?.let { fm ->
                fragment.arguments = Bundle()
                fragment.dismissCallback = dismissCallback
                fragment.show(fm, "AlertAnswerDeleteDialog")
            }
        }
    }
}
