/*
 * Shows a full-screen overlay card on top of the activity's content view that offers to start a
 * quiz game. showPopup works out the card's vertical offset from an anchor view, then show()
 * attaches the reused card to the content container, wires its click handlers, applies the offset
 * and fades it in. Dismissing fades the card out, detaches it and then runs the onDismiss
 * callback. Showing the card and pressing its play button both send tracking events carrying the
 * user's grade, which is read from the activity-scoped profile view model.
 */
package com.yy.evnelor.home.homepage.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import f.o.f.homeguide.HomeGuideTracker
import app.doubt.list.item2.ViewFader
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.widget.statusbar.StatusBarManager

class HomePlayPupView(val fragment: Fragment) {

    /**
     * Inflated once and reused across show and dismiss cycles; it is detached from its old parent
     * rather than recreated.
     */
    private var cardView: View? = null
    private var onDismiss: (() -> Unit)? = null
    private var topMargin: Int = 0
    private val animHelper = ViewFader()

    init {
        inflateCard()
    }

    /**
     * The null check means repeated calls keep the same view instance.
     */
    fun inflateCard() {
        if (null == cardView) {
            cardView = View.inflate(fragment.context, R.layout.home_play_now_card_layout, null)
        }
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    /**
     * Only the vertical value is kept; it reaches the layout only when bindCardListeners runs
     * during the next show().
     */
    fun setTopMargin(left: Int, top: Int) {
        topMargin = top
    }

    fun setMessage(msg: String?) {
        cardView?.findViewById<TextView>(R.id.playNowMsg)?.let { target ->
            target.text = fragment.getString(R.string.play_now_msg, msg ?: "")
        }
    }

    fun bindCardListeners(): View? {
        // Tapping the outer frame, which acts as the backdrop, dismisses the card.
        cardView?.findViewById<FrameLayout>(R.id.mPlayNowFram)?.run {
            setOnClickListener { dismiss() }
        }
        cardView?.findViewById<ConstraintLayout>(R.id.mPlayNowCard)?.run {
            // Passing null still makes the card clickable, so taps on the card are consumed here
            // and do not reach the frame's dismiss handler.
            setOnClickListener(null)
        }
        cardView?.findViewById<TextView>(R.id.mPlayNowBtn)?.run {
            setOnClickListener {
                // The event is reported before the card is dismissed and the quiz game is started.
                HomeGuideTracker.reportEvent100310002(fetchGrade())
                dismiss()
                EvneLorManager.navService.startQuizGame("play")
            }
        }
        (cardView?.findViewById<ConstraintLayout>(R.id.mPlayNowCard)?.layoutParams as FrameLayout.LayoutParams).run {
            topMargin = this@HomePlayPupView.topMargin
        }
        return cardView
    }

    fun show() {
        HomeGuideTracker.reportEvent100310001(fetchGrade())
        val container = findContentContainer()
        container?.run {
            cardView?.let {
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise, so the card is first detached from any earlier parent.
                if (it.parent != null && it.parent is ViewGroup) {
                    (it.parent as ViewGroup).removeView(it)
                }
                this.addView(it)
            }
        }
        // Listeners and the margin are applied after the card is attached and before the fade-in
        // starts.
        bindCardListeners()
        cardView?.let {
            animHelper.fadeIn(it)
        }

    }

    fun dismiss() {
        cardView?.let {
            // Removal and the onDismiss callback sit in the lambda passed to fadeOut rather than
            // running right away.
            animHelper.fadeOut(it) {
                val container = findContentContainer()
                container?.removeView(cardView)
                onDismiss?.invoke()
            }
        }
    }

    fun findContentContainer(): ViewGroup? {
        // This returns null when the fragment has no activity or window.
        return fragment.activity?.window?.decorView?.findViewById(android.R.id.content)
    }

    fun fetchGrade(): Int? {
        return fragment.activity?.let { act ->
            val vm = ViewModelLazy(ProfileInfoViewModel::class, { act.viewModelStore }) { act.defaultViewModelProviderFactory }.value
            vm.getProfileInfo().value?.grade
        }
    }

    /**
     * Dismisses the card if it is attached to a parent; returns whether it was.
     */
    fun isShowing(): Boolean {
        return if (cardView?.parent != null) {
            dismiss()
            true
        } else {
            false
        }
    }

    companion object {
        fun showPopup(fragment: Fragment, anchor: View?): HomePlayPupView {
            val view = HomePlayPupView(fragment)
            if (null == anchor) {
                view.setTopMargin(0, 0)
            } else {
                val position = IntArray(2)
                anchor.getLocationOnScreen(position)
                // With an anchor at screen y 200 and height 80, the margin is 280 when the status
                // bar is supported and 80 otherwise; a null anchor gives 0.
                val topMargin = if (StatusBarManager.isSupported()) {
                    anchor.measuredHeight + position[1]
                } else {
                    anchor.measuredHeight
                }
                view.setTopMargin(position[0], topMargin)
            }
            view.show()
            return view
        }
    }


}
