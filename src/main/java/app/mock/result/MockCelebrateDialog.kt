/*
 * Turns the inherited pass-level-up dialog into a congratulation popup. Launcher.show puts the
 * message and the strings to colour into the arguments bundle, sets the goto and destroy callbacks
 * directly as fields, and shows the dialog. onCreate reads the bundle back into msg and redList.
 * onViewCreated then restyles the inherited views and sets the message, as a span-coloured
 * SpannableStringBuilder when redList is non-empty.
 */
package app.mock.result

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import f.o.f.z0.levelup.PassLevelUpDialogFragment
import app.util2.ResourceUtils
import app.util2.view.dpToPx
import com.yy.evnelor.R

class MockCelebrateDialog : PassLevelUpDialogFragment() {

    /**
     * msg: 弹窗文本，默认会高亮 [redList] 中字符串
     * redList: msg下需要外显红色的文本
     */

    companion object Launcher {

        private const val msgKey = "MOCK_MSG_BUNDLE"
        private const val redListKey = "MOCK_RED_LIST_BUNDLE"
        fun show(
            fm: FragmentManager,
            msg: String,
            redStrList: Array<String>,
            onGotoClick: (() -> Unit)?,
            onDestroy: (() -> Unit)?
        ) {
            // The message and red list go through the arguments bundle, while the two callbacks
            // are plain field assignments on this instance.
            val dialog = MockCelebrateDialog()
            val bundle = Bundle()
            bundle.putString(msgKey, msg)
            bundle.putStringArray(redListKey, redStrList)
            dialog.arguments = bundle
            dialog.onGotoClick = onGotoClick
            dialog.onDestroyCallback = onDestroy
            dialog.show(fm, "MockCelebrateDialog")
        }
    }

    private var msg: String = ""
    private var redList: Array<String> = arrayOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments or either entry is missing, the fields fall back to an empty message and an
        // empty list.
        msg = arguments?.getString(msgKey) ?: ""
        redList = arguments?.getStringArray(redListKey) ?: arrayOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inherited layout's title and button are given bold congratulation and
        // acknowledgement texts.
        requireView().findViewById<TextView>(R.id.passLevelDialogTitle).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        requireView().findViewById<TextView>(R.id.passLevelDialogTitle).text = getString(R.string.Congratulations)
        requireView().findViewById<TextView>(R.id.passLevelGotoTv).text = getString(R.string.Got_it)
        requireView().findViewById<LinearLayout>(R.id.levelUpLin).let {
            (it.layoutParams as LinearLayout.LayoutParams).apply {
                // The 100dp bottom margin takes effect because the edited params object is
                // assigned back to the same view.
                this.bottomMargin = dpToPx(100f)
                requireView().findViewById<LinearLayout>(R.id.levelUpLin).layoutParams = this
            }
        }
        requireView().findViewById<TextView>(R.id.passLevelFamousTv).setTextColor(Color.parseColor("#FF2C5C86"))
        // Hiding the level-up line and the name line leaves the message view as the only body
        // text.
        requireView().findViewById<TextView>(R.id.passLevelUpTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.passLevelFamousNameTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.passLevelFamousTv).gravity = Gravity.LEFT
        requireView().findViewById<TextView>(R.id.passLevelFamousTv).setLineSpacing(
            dpToPx(2f).toFloat(),1.0f)
        // With nothing to colour, the plain message is set and no span is built.
        if (redList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.passLevelFamousTv).text = msg
        } else {
            val spannableString = SpannableStringBuilder(msg)
            val colorSpan =
                ForegroundColorSpan(ResourceUtils.getColor2(R.color.color_ff7738))
            redList.forEach {
                // indexOf finds the first occurrence, and the span covers that index plus the
                // string's length. For example, "ab" in "xyzab" gives index 3, so the span covers
                // 3 to 5.
                val index = msg.indexOf(it)
                spannableString.setSpan(colorSpan, index, index + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            requireView().findViewById<TextView>(R.id.passLevelFamousTv).text = spannableString
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
