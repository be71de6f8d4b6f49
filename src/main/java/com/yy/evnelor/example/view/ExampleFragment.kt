/*
 * Shows a scrolling page of steps, examples and tips with a radio tab bar that stays in sync with
 * the scroll position in both directions. Clicking a tab reports an event through the presenter
 * and scrolls to that section. Scrolling into a fixed dp range checks the matching tab, and sets
 * checkSuppressed first so the tab listener skips its own scroll and report. parseArguments must
 * store target before onCreateView, because target picks the preselected tab and decides where
 * navigateBack goes.
 */
package com.yy.evnelor.example.view

import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.widget.NestedScrollView

import app.util2.DisplayUtils

import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.example.ExampleFragmentPresenter
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.takephoto.TakePhotoFragment
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = ExampleFragmentPresenter::class)
class ExampleFragment : LoginStateFragment<ExampleFragmentPresenter, IExampleFragment>(), IExampleFragment {

    private var rootView: ViewGroup? = null
    private var titleBar: TitleBarView? = null
    private var typeRadioGroup: RadioGroup? = null
    private var scrollContent: NestedScrollView? = null
    private var target: String? = null
    private var exampleImage: ImageView? = null
    private var tipsImage: ImageView? = null
    private var stepRadio: RadioButton? = null
    private var exampleRadio: RadioButton? = null
    private var tipsRadio: RadioButton? = null

    // Set before a programmatic check so the radio listener does not scroll again
    private var checkSuppressed = false


    /**
     * Pixel bounds, inclusive, that the scroll listener maps to the example and tips tabs; a
     * scrollY outside both ranges and above zero leaves the current tab as it is.
     */
    private val exampleScrollRange = Point(DisplayUtils.dpToPx(762f), DisplayUtils.dpToPx(863f))
    private val tipsScrollRange = Point(DisplayUtils.dpToPx(864f), DisplayUtils.dpToPx(1064f))

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Black status bar text keeps it readable on the white color returned by
        // getStatusBarColor.
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The layout is inflated only once; later calls return the same root, with its views and
        // listeners already set up.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_example, container, false) as ViewGroup
            initViews()
        }
        return rootView
    }

    private fun initViews() {
        titleBar = rootView?.findViewById(R.id.example_title)
        titleBar?.setTitleStyle(Typeface.DEFAULT_BOLD)
        titleBar?.setBackground(Color.WHITE)
        scrollContent = rootView?.findViewById(R.id.scroll_content)
        exampleImage = rootView?.findViewById(R.id.iv_example)
        tipsImage = rootView?.findViewById(R.id.iv_tips)
        typeRadioGroup = rootView?.findViewById(R.id.radio_type)
        stepRadio = rootView?.findViewById(R.id.radio_step)
        exampleRadio = rootView?.findViewById(R.id.radio_example)
        tipsRadio = rootView?.findViewById(R.id.radio_tips)
        // The bottom button reports "bottom" and navigates with isContinue true, while a tap on
        // the example image reports "examples" and passes false.
        rootView?.findViewById<Button>(R.id.btn_ok)?.setOnClickListener {
            presenter.reportPageEvent0009(target, "bottom")
            navigateBack(true)
        }
        titleBar?.setOnLeftClickListener { goBack() }
        exampleImage?.setOnClickListener {
            presenter.reportPageEvent0009(target, "examples")
            navigateBack(false)
        }
        // Each check change is either a user tab click, which scrolls and reports, or a check made
        // by the scroll listener, which only clears the flag.
        typeRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            if (checkSuppressed) {
                checkSuppressed = false
            } else {
                when (checkedId) {
                    R.id.radio_step -> {
                        presenter.reportPageEvent0008(target, "steps")
                        scrollContent?.scrollTo(0, 0)
                    }
                    // Scrolls to the image's top offset within its parent; if the image was not
                    // found, the click neither scrolls nor reports.
                    R.id.radio_example -> exampleImage?.let {
                        presenter.reportPageEvent0008(target, "examples")
                        scrollContent?.scrollTo(0, it.top)
                    }
                    R.id.radio_tips -> tipsImage?.let {
                        presenter.reportPageEvent0008(target, "tips")
                        scrollContent?.scrollTo(0, it.top)
                    }
                }
            }
        }
        // `target` has to come from `parseArguments` before the first `onCreateView`. If it is
        // null or unknown, no tab is preselected. Posting delays the check until the view is
        // attached, so the listener scrolls against laid-out positions.
        when (target) {
            "home" -> stepRadio?.post(CheckStepRunnable(stepRadio!!))
            "0result" -> tipsRadio?.post(CheckResultTipsRunnable(tipsRadio!!))
            "camera" -> tipsRadio?.post(CheckCameraTipsRunnable(tipsRadio!!))
            else -> {
            }
        }
        scrollContent?.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == 0) {
                // A tab is checked only when it is not already checked, because checking a checked
                // button fires no change event and would leave checkSuppressed set, which would
                // swallow the next real tab click.
                if (typeRadioGroup?.checkedRadioButtonId != R.id.radio_step) {
                    checkSuppressed = true
                    stepRadio?.isChecked = true
                }
            } else if (exampleScrollRange.x <= scrollY && exampleScrollRange.y >= scrollY) {
                if (typeRadioGroup?.checkedRadioButtonId != R.id.radio_example) {
                    checkSuppressed = true
                    exampleRadio?.isChecked = true
                }
            } else if (tipsScrollRange.x <= scrollY && tipsScrollRange.y >= scrollY) {
                if (typeRadioGroup?.checkedRadioButtonId != R.id.radio_tips) {
                    checkSuppressed = true
                    tipsRadio?.isChecked = true
                }
            }
        }
    }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        // The value is null when the "to_example" key is missing, so no tab is preselected and
        // navigateBack does nothing.
        target = arguments?.getString("to_example")
    }

    /**
     * For "0result" and "camera", the TakePhotoFragment entry, keyed by its class hashCode, is
     * popped before the photo screen starts; "home" only starts it.
     */
    private fun navigateBack(isContinue: Boolean) {
        when (target) {
            "home" -> EvneLorManager.navService.startTakePhoto("from_example", isContinue)
            "0result" -> {
                NavManager.instance.popFragment(TakePhotoFragment::class.hashCode(), true)
                EvneLorManager.navService.startTakePhoto("from_example", isContinue)
            }
            "camera" -> {
                NavManager.instance.popFragment(TakePhotoFragment::class.hashCode(), true)
                EvneLorManager.navService.startTakePhoto("from_example", isContinue)
            }
        }
    }

    override fun refreshViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object
}
