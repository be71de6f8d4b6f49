/*
 * Shows the home page take-photo guide as an SVGA animation with an overlay layout, then opens the
 * take-photo screen. init stores the fragment and animation container and subscribes to the
 * activity-scoped HomePageTakePhotoGuideViewModel. When that emits true and prefs say the guide is
 * unshown, showGuideView runs once the fragment is resumed. showGuideView decodes the asset on the
 * IO dispatcher, adds the animation view, inflates the overlay (which marks the guide shown in
 * prefs) and schedules finishGuide. finishGuide, reached by a tap or by that timer, reports
 * events, navigates and removes the views through dismissSvga.
 */
package com.yy.evnelor.home.homepage

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.guide.HomeQuickEntranceGuideRepository
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import f.o.f.homeguide.prefs.GuideTrackReporter
import f.o.f.homeguide.prefs.HomePageTakePhotoGuidePrefs
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.opensource.svgaplayer.SvgaDrawable

/**
 * 首页拍照引导帮助类
 * 1.负责展示首页拍照引导Svga动效
 * 2.负责首页拍照引导浮层
 */
class HomePageTakePhotoGuideHelper {

    companion object {
        internal const val TAG = "HomePageTakePhotoGuideHelper"
    }

    /**
     * Assigned only after decoding completes, so before that dismissSvga leaves it untouched.
     */
    private var svgaView: SVGAImageView? = null


    private var loginGuideView: View? = null

    /**
     * Non-null exactly while the overlay is inflated, which isGuideInflated reports.
     */
    private var guideContainer: ViewGroup? = null
    private var animContainer: ViewGroup? = null
    private var fragment: Fragment? = null
    private var guideViewModel: HomePageTakePhotoGuideViewModel? = null


    /**
     * One shared instance, so dismissSvga's removeCallbacks can cancel the post made in
     * showGuideView.
     */
    private val dismissRunnable = Runnable {
        finishGuide()
    }


    //监听引导的展示状态
    private fun observeShowGuide() {
        fragment?.activity?.also {
            // Scoped to the activity, so showGuide calls made on that activity's instance reach
            // this observer.
            guideViewModel = ViewModelProvider(it).get(HomePageTakePhotoGuideViewModel::class.java)
        }
        fragment?.apply {
            // Returns early if an active observer is already attached, so repeated init calls do
            // not add duplicates.
            if (guideViewModel?.guideVisible?.hasActiveObservers() == true) {
                return
            }
            guideViewModel?.guideVisible?.observe(viewLifecycleOwner, Observer { showGuide ->
                if (showGuide) {
                    // Prefs are read at each emission, so a guide already marked shown is never
                    // replayed.
                    if (shouldShowGuide()) {
                        // Holds view creation until the fragment is resumed.
                        lifecycleScope.launchWhenResumed {
                            animContainer?.let {
                                showGuideView(it)
                            }
                        }
                    }
                    // Resets the flag to false whether or not the guide ran, so a later showGuide
                    // emits a fresh true. The false emission is ignored by this observer.
                    guideViewModel?.hideGuide()
                }
            })
        }
    }


    fun reportClickEvent() {
        EventBuilder.create()
            .eventId("10016").label("0001")
            .put("key2", "camera")
            .apply { EventReporter.report(this) }
    }

    //关闭Svga展示
    fun dismissSvga() {
        Logger.log(TAG) {
            "dismissSVGA"
        }
        // Cancels the pending timed finish, so a tap followed by the timer does not navigate
        // twice.
        animContainer?.removeCallbacks(dismissRunnable)
        removeGuideViews()
        svgaView?.apply {
            stopAnimation(true)
            visibility = View.GONE
        }
    }


    fun finishGuide() {
        // Records the guide first, then reports two events, opens the camera screen and finally
        // tears down the views.
        HomeQuickEntranceGuideRepository.setIsGoingToTakePhotoFirst()
        GuideTrackReporter.reportEvent100070011()
        reportClickEvent()
        EvneLorManager.navService.startTakePhoto(
            enterAnimId = R.anim.fragment_bottom_in
        )
        dismissSvga()
    }

    //检查是否需要展示首页拍照引导
    fun shouldShowGuide(): Boolean {
        // Stays true until inflateGuideLayout writes the shown flag.
        return !HomePageTakePhotoGuidePrefs.isTakePhotoGuideShowed()
    }

    fun isGuideInflated(): Boolean {
        return guideContainer != null
    }

    // 引导相关
    fun init(fragment: Fragment, animSVGAImgViewContainer: ViewGroup) {
        Logger.log(TAG) {
            "init: container:$animSVGAImgViewContainer"
        }
        this.fragment = fragment
        animContainer = animSVGAImgViewContainer
        observeShowGuide()
    }

    fun showGuideView(svgaContainerView: ViewGroup) {
        Logger.log(TAG) {
            "showGuideView"
        }
        fragment?.lifecycleScope?.launch(context = Dispatchers.IO) {
            SVGAParser(svgaContainerView.context).decodeFromAssets(
                "svga/home_page_login_take_photo_guide.svga",
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        GuideTrackReporter.reportEvent100070010()
                        val drawable = SvgaDrawable(videoItem)
                        SVGAImageView(svgaContainerView.context).apply {
                            setImageDrawable(drawable)
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            svgaContainerView.addView(
                                this,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            startAnimation()
                            svgaView = this
                            setOnClickListener {
                                finishGuide()
                            }
                            inflateGuideLayout()
                            // About 1300 ms after the animation starts, finishGuide runs even
                            // without a tap and opens the take-photo screen.
                            animContainer?.postDelayed(dismissRunnable, 1300)
                        }
                    }

                    // On a decode failure nothing is added and prefs are not written, so the guide
                    // can be tried again later.
                    override fun onError() {

                    }
                })
        }
    }

    /**
     * Clearing both references makes isGuideInflated return false afterwards.
     */
    fun removeGuideViews() {
        guideContainer?.apply {
            removeView(loginGuideView)
        }
        guideContainer = null
        loginGuideView = null
    }


    /**
     * Its empty handler makes the cover views clickable, so taps on them are consumed without
     * reaching views beneath.
     */
    object GuideCoverClickListener : View.OnClickListener {

        override fun onClick(view: View?) {

        }
    }

    fun inflateGuideLayout() {
        val decor = fragment?.activity?.window?.decorView
        // If the decor view lacks this container, nothing is inflated and the shown flag is not
        // set.
        decor?.findViewById<ViewGroup>(R.id.mHomeFullContainer)?.apply {
            guideContainer = this
            // Inflating with a non-null root attaches the layout to the container and returns the
            // container, so the lookups below search inside it.
            val rootView = View.inflate(
                context, R.layout.layout_home_page_take_photo_guide, this
            )
            val topCover = rootView.findViewById<View>(R.id.mHomePageTakePhotoGuideTopCover)
            val bottomCover = rootView.findViewById<View>(R.id.mHomePageTakePhotoGuideBottomCover)
            topCover.setOnClickListener(GuideCoverClickListener)
            bottomCover.setOnClickListener(GuideCoverClickListener)
            //引导展示完成
            HomePageTakePhotoGuidePrefs.setTakePhotoGuideShowed(true)
            // Only this inner view is removed later by removeGuideViews.
            loginGuideView =
                rootView.findViewById(R.id.mHomePageLoginTakePhotoGuideContainer)

        }
    }
}
