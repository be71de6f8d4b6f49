/*
 * Shows a search status panel: the cropped search image, an animated "searching" label, and an
 * error panel with retake, sample, ask and import actions when the search fails. Construction
 * inflates the layout, wires the take-photo and sample buttons, and reports a shown event. The
 * host then calls setFragment and setSearchViewClickListener, then showSearchImage and
 * showSearching, and later showError or hide. The finished flag and the single dotsRunnable link
 * the animation loop to the two calls that stop it. The view-model steps in showSearchImage and
 * showError run only if a fragment has been set.
 */
package com.yy.evnelor.search.result.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy
import com.evnelor.camera.oss.UploadImageUtil
import com.yy.evnelor.R
import com.yy.evnelor.community.CommunityABTest
import com.yy.evnelor.community.doubt.ask.model.Result2AskViewModel
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.search.result.model.guide.AskInCommunityGuideViewModel
import app.evnelor.text.UploadStatReporter
import ask.answerer.AnswererDialogManager
import ask.answerer.AskEventTracker
import app.toast.ImageSizer
import app.wellato.recycler.WellatoEvents
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.config.manager.AppConfig
import app.util2.view.dpToPx

class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Host callbacks: takePhoto fires from the take-photo label, and fullScreen fires when the
     * search image is tapped.
     */
    interface SearchViewClickListener {
        fun takePhoto()
        fun fullScreen()//点击全屏显示切图
    }

    /**
     * 样例点击事件
     */
    object SampleClickListener : OnClickListener {
        /**
         * This is a single shared listener with no state, so every sample button can reuse it; it
         * opens the example screen with the "0result" source.
         */
        override fun onClick(v: View) {
            EvneLorManager.navService.startExample("0result")
        }
    }

    companion object {
        private val TAG = "SearchView"
    }

    private var rootView: View? = null
    private var goAskButton: View? = null
    private var takePhotoView: TextView? = null
    private var listener: SearchViewClickListener? = null
    /**
     * This flag is set only by showError and hide and is never cleared, so once it is set,
     * showSearching does nothing and the dot loop stops posting itself again.
     */
    private var finished = false
    /**
     * Selects the dot phase modulo 4; showError and hide reset it to 0.
     */
    private var dotCount = 0

    /**
     * Used to look up view models; while this is null, showSearchImage skips setSize/setPic and
     * showError skips the ask dialog and guide anchor.
     */
    private var fragment: Fragment? = null

    private var errorNoAskGroup: RelativeLayout? = null
    private var errorShowAskGroup: LinearLayout? = null
    private var bottomView: RelativeLayout? = null

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * initViews only registers click listeners, and those read errorCode later, so properties
     * declared below this block (errorCode, dotsRunnable) are set before any code reads them.
     */
    init {
        initViews()
    }


    fun setSearchViewClickListener(listener: SearchViewClickListener) {
        this.listener = listener
    }

    /**
     * 显示切图
     * @param cutImg 切图（Bitmap 或图片地址）
     * @param sizeSpec 切图尺寸
     */
    fun <T> showSearchImage(cutImg: T?, sizeSpec: ImageSizer.SizeSpec?) {
        //圆角
        findViewById<FrameLayout>(R.id.mImgLayout).outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dpToPx(10F).toFloat())
            }
        }
        findViewById<FrameLayout>(R.id.mImgLayout).clipToOutline = true

        Logger.info(TAG){" showSearchImage $sizeSpec"}
        // The view model comes from the hosting activity's store, so fragments of the same
        // activity share it; it is null if no fragment is set or the fragment is detached.
        val viewModel: Result2AskViewModel? = fragment?.let { fragment ->
            fragment.activity?.let {
                ViewModelLazy(Result2AskViewModel::class, {
                    it.viewModelStore
                }, factoryProducer = {
                    it.defaultViewModelProviderFactory
                }).value
            }
        }
        // Width, height and scale type are written into the existing layout params, and the same
        // size is passed to the view model.
        sizeSpec?.let {
            findViewById<ImageView>(R.id.search_img).scaleType = sizeSpec.scaleType
            val param = findViewById<ImageView>(R.id.search_img).layoutParams
            param.height = sizeSpec.targetHeight
            param.width = sizeSpec.targetWidth
            viewModel?.setSize(it.targetWidth, sizeSpec.targetHeight)
        }
        // Only Bitmap and String are handled; any other type leaves the image and view model
        // unchanged.
        if (cutImg != null) {
            if (cutImg is Bitmap) {
                findViewById<ImageView>(R.id.search_img).setImageBitmap(cutImg)
                // The bitmap is shown at once, but it is written to a file off the main thread,
                // and setPic gets the path back on Main. So unlike the String case, the view model
                // receives the picture after a delay.
                GlobalScope.launch {
                    val file = UploadImageUtil.saveBitmapToFile(cutImg)
                    withContext(Dispatchers.Main) {
                        viewModel?.setPic(file.absolutePath)
                    }
                }
            } else if (cutImg is String) {
                ImageManager.show(context, findViewById<ImageView>(R.id.search_img), cutImg)
                viewModel?.setPic(cutImg)
            }
        }
        findViewById<ImageView>(R.id.search_img)?.let {
            it.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    listener?.fullScreen()
                }
            })
        }
    }

    private fun initViews() {
        // Inflating with this view as the parent attaches the layout's children directly, which is
        // why the later findViewById calls on this view find them.
        rootView = View.inflate(context, R.layout.layout_search_view, this)
        goAskButton = rootView?.findViewById<View>(R.id.mSearchGoAsk)
        takePhotoView = rootView?.findViewById<TextView>(com.solbevio.doubtgo.R.id.takephoto)
        errorNoAskGroup = rootView?.findViewById(R.id.mSearchErrorNoAskGroup)
        errorShowAskGroup = rootView?.findViewById(R.id.mSearchErrorShowAskGroup)
        bottomView = rootView?.findViewById(R.id.bottomView)

        // The bottom area stays hidden until showError makes it visible.
        bottomView?.let {
            bottomView!!.visibility = View.GONE
        }
        takePhotoView?.let {
            it.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    listener?.takePhoto()
                    // errorCode is read when the button is clicked, not when the listener is set.
                    // For example, 1501 gives "search_fail", while any other value, including -1
                    // before any error, gives "search_zero".
                    var value = if (errorCode == 1501) "search_fail" else "search_zero"
                    EventReporter.report(EventBuilder.create().eventId("10008").label("0004").put("key1", value))
                    EventReporter.report(EventBuilder.create().eventId("10016").label("0001").put("key2", value))

                }
            })
        }
        // 样例
        findViewById<TextView>(R.id.mSHowSample)?.let {
            it.setOnClickListener(SampleClickListener)
        }
        // Reported once per constructed view.
        EventReporter.report(EventBuilder.create().eventId("10008").label("0002"))
    }

    /**
     * 显示搜索进度
     */
    fun showSearching() {
        // Does nothing after showError or hide, or while this view is not visible.
        if (finished || visibility != View.VISIBLE) {
            return
        }

        // The widest text, with three dots, is set first so that the posted runnable measures it.
        // That measured width is then fixed, and the dot animation runs after it because both
        // posts go onto the same queue in order.
        findViewById<TextView>(R.id.mSearchingText).text = context.getString(R.string.searching) + "..."
        findViewById<TextView>(R.id.mSearchingText).post(object : Runnable {
            override fun run() {
                //限制宽度，防止.的变化导致的view宽度跳变
                findViewById<TextView>(R.id.mSearchingText).layoutParams.width = findViewById<TextView>(R.id.mSearchingText).measuredWidth
            }
        })
        findViewById<TextView>(R.id.mSearchingText).post(dotsRunnable)
    }

    private fun animateSearching() {
        // The suffix pads to three characters in each phase. For example, dotCount 5 gives 5 % 4 =
        // 1, which shows ".  ", and the phase advances every 500 ms.
        if (dotCount % 4 == 0) {
            findViewById<TextView>(R.id.mSearchingText).text = context.getString(R.string.searching) + "   "
        } else if (dotCount % 4 == 1) {
            findViewById<TextView>(R.id.mSearchingText).text = context.getString(R.string.searching) + ".  "
        } else if (dotCount % 4 == 2) {
            findViewById<TextView>(R.id.mSearchingText).text = context.getString(R.string.searching) + ".. "
        } else if (dotCount % 4 == 3) {
            findViewById<TextView>(R.id.mSearchingText).text = context.getString(R.string.searching) + "..."
        }
        dotCount++
        if (!finished) {
            findViewById<TextView>(R.id.mSearchingText).postDelayed(dotsRunnable, 500)
        }
    }

    /**
     * Stays -1 until showError stores the latest failure code.
     */
    private var errorCode = -1
    /**
     * 显示搜题错误结果
     * @param code 错误码
     * @param info 导入书籍/app/网站时传入的信息
     */
    fun showError(code: Int, info: String?) {
        // finished is set before the callbacks are removed, so that a loop caught mid-run does not
        // reschedule itself.
        finished = true
        errorCode = code

        bottomView?.let {
            bottomView!!.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.mSearchingText).removeCallbacks(dotsRunnable)
        dotCount = 0
        findViewById<RelativeLayout>(R.id.mSearchErrorView)?.let {
            it.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.takephoto).visibility = View.VISIBLE

        // Any mode other than 1 or 2 leaves both groups as the layout defines them.
        when (CommunityABTest.showAskMode) {
            1 -> { // 老版样式
                errorNoAskGroup?.visibility = View.VISIBLE
                errorShowAskGroup?.visibility = View.GONE
            }
            2 -> { //新版样式，在老版样式基础上，增加答疑按钮和3个提示文字，免费次数取自配置
                errorNoAskGroup?.visibility = View.GONE
                errorShowAskGroup?.visibility = View.VISIBLE

                // 应用排版格式渲染内容
                findViewById<TextView>(R.id.mSearchTvFree)?.let {
                    // The free-question count comes from the "free_ask_times" config key, with a
                    // default of 5. It is inserted into the format string, and the result is
                    // rendered as HTML.
                    it.text = HtmlCompat.fromHtml(resources.getString(R.string.five_free_times, AppConfig.d.a("free_ask_times", 5)), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
                findViewById<TextView>(R.id.mSearchTvAnswerQuick)?.let {
                    it.text = HtmlCompat.fromHtml(resources.getString(R.string.get_answer_3_min), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
                findViewById<TextView>(R.id.mSearchTvFriend)?.let {
                    it.text = HtmlCompat.fromHtml(resources.getString(R.string.friends_and_tutor_help), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }

                // 设置点击回调, 上报埋点
                goAskButton?.let {
                    // Each showError call replaces this listener, and the listener captures that
                    // call's code for the report.
                    it.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View) {
                            // Without a fragment, the click only reports the event.
                            fragment?.let {
                                // 点击后吊起问答框，此时需要设置专区对应的埋点值
                                WellatoEvents.setAskFrom(AskEventTracker.ChoiceClass.ChoiceClassOne)
                                AnswererDialogManager.bindAnswerer(it)
                            }
                            EventReporter.report(EventBuilder.create().eventId("10008").label("0020").put("key1", code.toString()))
                        }
                    })
                }

                fragment?.let {
                    // Unlike Result2AskViewModel, this view model is scoped to the fragment's own
                    // store; reading it on the next line creates it right away.
                    val viewModel: AskInCommunityGuideViewModel  by it.createViewModelLazy(AskInCommunityGuideViewModel::class, {
                        it.viewModelStore
                    })
                    viewModel.anchorView = goAskButton // 设置锚点View
                }
            }
        }

        //导入书籍
        findViewById<TextView>(R.id.mSearchBook)?.let {
            it.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    // The same import screen is opened with the caller's info and a type index: 0
                    // for book, 1 for app, 2 for website.
                    EvneLorManager.navService.startUploadBook(info, 0, "0")
                    UploadStatReporter.reportUploadStart("book", "0")
                }
            })
        }
        //导入app
        findViewById<TextView>(R.id.mSearchApps)?.let {
            it.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    EvneLorManager.navService.startUploadBook(info, 1, "0")
                    UploadStatReporter.reportUploadStart("app", "0")
                }
            })
        }
        //导入网站
        findViewById<TextView>(R.id.mSearchWebsite)?.let {
            it.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    EvneLorManager.navService.startUploadBook(info, 2, "0")
                    UploadStatReporter.reportUploadStart("web", "0")
                }
            })
        }
    }

    /**
     * A single instance is kept so that removeCallbacks matches the exact Runnable that was
     * posted.
     */
    private val dotsRunnable = object : Runnable {
        override fun run() {
            animateSearching()
        }
    }

    /**
     * Ends the search state the same way showError does, then removes the whole view from layout.
     */
    fun hide() {
        finished = true
        findViewById<TextView>(R.id.mSearchingText).removeCallbacks(dotsRunnable)
        dotCount = 0
        visibility = View.GONE
    }


}
