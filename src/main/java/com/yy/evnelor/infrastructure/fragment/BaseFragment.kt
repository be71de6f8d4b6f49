/*
 * A base for fragments shown by Navigation that builds a presenter through an MvpDelegate,
 * attaches itself as that presenter's view, and passes each fragment lifecycle callback on to the
 * presenter when it is an IWindowLifeCircle or an MvpPresenter. The presenter is made in onAttach,
 * and onCreate then reads the arguments before the presenter hears of them. onViewCreated runs
 * initView, then initData, then tells the presenter. Enter animations report their start at once
 * and their end after their duration, through a task on a main-looper handler that onDestroyView
 * cancels. A finishing flag makes closing the page pop the back stack only once per lifetime.
 */
package com.yy.evnelor.infrastructure.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.EvnelorXFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.infrastructure.mvp.IWindowLifeCircle
import app.mvp.MvpDelegate
import app.mvp.MvpDelegateImpl
import com.yy.evnelor.infrastructure.mvp.MvpInnerDelegateCallback
import app.mvp.MvpPresenter
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.widget.statusbar.StatusBarManager

abstract class BaseFragment<P : IMvpWindowPresenter<in V>, V : IMvpView> : EvnelorXFragment(),
    MvpInnerDelegateCallback<P, V>, IWindowLifeCircle, IMvpView {

    companion object {

        private const val TAG = "BaseFragment"

        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Set by createPresenter and null until onAttach, or until the first read of presenter, runs
     * initPresenter.
     */
    private var presenterValue: P? = null

    private var mvpDelegateValue: MvpDelegate<out P, V>? = null

    /**
     * Reset to false in onCreate and set to true by the first finishFragment or by onDestroy, so
     * later finish requests do not pop again.
     */
    private var finishing = false

    /**
     * True from onDestroyView until the next onViewCreated, so a fragment whose view is gone can
     * be told apart from one still showing.
     */
    var viewDestroyed = false
        private set

    @Synchronized
    override fun finish() {
        finishFragment()
    }

    open fun initView() {
    }

    /**
     * Leaves the page, as the title bar's back button does.
     */
    open fun goBack() {
        finish()
    }

    /**
     * Sets the views up again on the existing view, e.g. after the data they show has changed.
     */
    open fun refreshViews() {
        if (view != null) {
            initView()
        }
    }

    /**
     * Loads the page's data; runs right after initView.
     */
    open fun initData() {
    }

    /**
     * Reads the fragment arguments; runs in onCreate before the presenter hears of it.
     */
    open fun parseArguments(bundle: Bundle?) {
    }

    /**
     * Runs each time the page comes into view: on resume, and when it is shown again after being
     * hidden.
     */
    open fun onPageShow() {
    }

    /**
     * Leaves the page (pages call it from their back buttons, and after their work is done); returns true when the
     * back press was consumed, false when there was no page to leave it for.
     */
    open fun onBackPressed(): Boolean {
        // A tab inside a page (home's pages) leaves the press to its page.
        return parentFragment is NavHostFragment && finishFragment()
    }

    /**
     * The first call pops this destination and returns the result of popBackStack; repeated calls
     * return true without popping, e.g. a double tap on back leaves only one page.
     */
    open fun finishFragment(): Boolean {
        Logger.info(TAG) { "finish $this isFinishing $finishing" }
        if (finishing) {
            return true
        }
        finishing = true
        return findNavController().popBackStack()
    }

    override fun createPresenter(): P {
        // The delegate builds the presenter, and this field keeps it so that lifecycle forwarding
        // and the presenter getter read the same instance.
        presenterValue = mvpDelegate.createPresenter()
        return presenterValue!!
    }

    override var presenter: P
        get() {
            // Reading the presenter before onAttach creates it and attaches this fragment as its
            // view.
            if (presenterValue == null) {
                initPresenter(arguments)
            }
            return presenterValue!!
        }
        set(presenter) {
            presenterValue = presenter
        }

    override val mvpDelegate: MvpDelegate<P, V>
        get() {
            // Built once and kept for the fragment's lifetime.
            if (mvpDelegateValue == null) {
                mvpDelegateValue = MvpDelegateImpl<P, V>(this)
            }
            return mvpDelegateValue as MvpDelegateImpl<P, V>
        }

    override val mvpView: V
        get() = this as V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared here because the same instance can get a new view after an earlier
        // onDestroyView.
        viewDestroyed = false
        Logger.info(TAG) { "onViewCreated: $this" }
        initView()
        initData()

        (presenterValue as? IWindowLifeCircle)?.onViewCreated()
    }

    override fun onViewCreated() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.info(TAG) { "onAttach: $this" }

        // Runs before onCreate, so parseArguments and the presenter's onCreate both see a
        // presenter that already exists.
        initPresenter(arguments)

        (presenterValue as? IWindowLifeCircle)?.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishing = false
        parseArguments(arguments)

        (presenterValue as? IWindowLifeCircle)?.onCreate(arguments)

        // Runs only when state was restored; onNewBundle passes the fragment arguments on, not
        // this saved bundle.
        savedInstanceState?.let { onNewBundle(it) }
    }

    open fun initPresenter(bundle: Bundle?) {
        Logger.info(TAG) { "onCreate: $this" }
        // the created presenter has to be an MvpPresenter
        createPresenter() as MvpPresenter<V>
        mvpDelegate.attachView(this as V)
    }

    open fun onEnterAnimationEnd() {
        Logger.info(TAG) { "onEnterAnimationEnd this = $this" }
    }

    open fun onEnterAnimationStart() {
        Logger.info(TAG) { "onEnterAnimationStart this = $this" }
    }

    open fun createAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return null
    }

    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        Logger.info(TAG) { "onCreateAnimation transit = $transit enter = $enter nextAnim = $nextAnim this = $this" }
        val anim = createAnimation(transit, enter, nextAnim)
        // Only an enter animation that a subclass supplies schedules the start and end callbacks;
        // exit animations and null results do not.
        if (enter && anim != null) {
            postEnterAnimationEnd(anim.duration)
        }

        Logger.info(TAG) { "onCreateAnimation anim = $anim" }
        return anim
    }

    open fun createAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return null
    }

    final override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        Logger.info(TAG) { "onCreateAnimator transit = $transit enter = $enter nextAnim = $nextAnim this = $this" }
        val anim = createAnimator(transit, enter, nextAnim)
        if (enter) {
            if (anim != null) {
                postEnterAnimationEnd(anim.duration)
            } else if (nextAnim != 0) {
                var loadSuccess = false
                run {
                    try {
                        AnimationUtils.loadAnimation(context, nextAnim)?.let {
                            loadSuccess = true
                            postEnterAnimationEnd(it.duration)
                        }
                    } catch (e: Exception) {
                        Logger.info(TAG) { "onCreateAnimator loadAnimation error = $e" }
                    }
                }
                // When the resource did not load as a view Animation, it is tried as an Animator;
                // if both fail, onEnterAnimationStart and onEnterAnimationEnd are not called.
                if (!loadSuccess) {
                    try {
                        AnimatorInflater.loadAnimator(context, nextAnim)?.let {
                            loadSuccess = true
                            postEnterAnimationEnd(it.duration)
                        }
                    } catch (e: Exception) {
                        Logger.info(TAG) { "onCreateAnimator loadAnimator error = $e" }
                    }
                }
                Logger.info(TAG) { "onCreateAnimator loadSuccess = $loadSuccess" }
            }
        }
        Logger.info(TAG) { "onCreateAnimator anim = $anim" }
        return anim
    }

    // reports the end of the enter animation once its duration has elapsed
    fun postEnterAnimationEnd(duration: Long) {
        onEnterAnimationStart()
        // The start callback runs at once and the end callback runs after the duration, e.g. 300
        // ms later for a 300 ms animation.
        mainHandler.postDelayed(enterAnimationEndTask, duration)
    }

    /**
     * One Runnable per fragment, so removeCallbacks on the shared handler cancels only this
     * fragment's pending end callback.
     */
    private val enterAnimationEndTask = Runnable { this.onEnterAnimationEnd() }

    override fun onNewBundle(bundle: Bundle?) {
        (presenterValue as? IWindowLifeCircle)?.onNewBundle(arguments)
    }

    override fun onStart() {
        Logger.info(TAG) { "onStart:$this" }
        super.onStart()
        (presenterValue as? MvpPresenter<*>)?.onStart()
    }

    override fun onResume() {
        super.onResume()
        Logger.info(TAG) { "onResume: $this" }

        (presenterValue as? IWindowLifeCircle)?.onResume()
        // Status bar handling runs only where StatusBarManager reports support.
        if (StatusBarManager.isSupported()) {
            handleStatusBar()
        }
        onPageShow()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Together with onResume this makes onPageShow fire whenever the page becomes visible,
        // including a show after hide.
        if (!hidden) {
            onPageShow()
        }
    }

    override fun onPause() {
        Logger.info(TAG) { "onPause: $this" }
        super.onPause()
        (presenterValue as? IWindowLifeCircle)?.onPause()
    }

    override fun onStop() {
        Logger.info(TAG) { "onStop:$this" }
        super.onStop()
        (presenterValue as? MvpPresenter<*>)?.onStop()
    }

    override fun onDestroyView() {
        Logger.info(TAG) { "onDestroyView:$this" }
        viewDestroyed = true
        // Drops a pending end callback so onEnterAnimationEnd never runs for a view that is
        // already gone.
        mainHandler.removeCallbacks(enterAnimationEndTask)
        super.onDestroyView()
        (presenterValue as? MvpPresenter<*>)?.onDestroyView()
    }

    override fun onDestroy() {
        Logger.info(TAG) { "onDestroy: $this" }
        super.onDestroy()
        (presenterValue as? IWindowLifeCircle)?.onDestroy()

        // Set after the presenter is told, so any finish call arriving after destruction returns
        // true without popping.
        finishing = true
    }

    override fun onDetach() {
        Logger.info(TAG) { "onDetach:$this" }
        super.onDetach()
        (presenterValue as? MvpPresenter<*>)?.onDetach()
    }
}
