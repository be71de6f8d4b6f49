package com.yy.math.input

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.search.result.ResultPagerAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.search.result.ResultFragment
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.openCamera
import com.yy.evnelor.web.PageScript
import com.yy.math.input.keyboard.KeyboardItemView
import com.yy.math.input.keyboard.MathKeyboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The math keyboard, opened from the camera page: typed keys go to the editor page, its LaTeX is solved on the result page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class MathKeyboardTest {

    @get:Rule
    val app = AppRule()

    private fun openKeyboard(): LatexInputFragment {
        val camera = app.openCamera()
        camera.requireView().findViewById<View>(R.id.mTakePhotoKeyboard).performClick()
        app.waitUntil { (app.currentFragment as? LatexInputFragment)?.view != null }
        app.settle()
        return app.currentFragment as LatexInputFragment
    }

    private fun keys(view: View): List<KeyboardItemView> = when (view) {
        is KeyboardItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { keys(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun key(page: LatexInputFragment, method: String, value: String? = null): KeyboardItemView =
        keys(page.requireView().findViewById(R.id.mMathKeyboard1)).first {
            it.keyboardItem?.methodName == method && (value == null || it.keyboardItem?.value == value)
        }

    /** The methods of the keys the keyboard reports, in order. */
    private fun pressedKeys(page: LatexInputFragment): MutableList<String> {
        val pressed = mutableListOf<String>()
        page.requireView().findViewById<MathKeyboard>(R.id.mMathKeyboard1).setOnKeyboardClickListener(object : MathKeyboard.OnKeyboardClickListener {
            override fun onKeyEvent(methodName: String, tip: String?) {
                pressed.add(methodName)
            }
        })
        return pressed
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun web(page: LatexInputFragment): WebView = page.requireView().findViewById(R.id.mMathKeyboardWebView1)

    /** Taps the key; answers what the app sent to the editor page. */
    private fun type(page: LatexInputFragment, method: String, value: String? = null): String? {
        val key = key(page, method, value)
        assertTrue(key.isShown && key.isEnabled)
        key.performClick()
        return shadowOf(web(page)).lastEvaluatedJavascript
    }

    @Test
    fun aFormulaTypedOnTheKeyboardIsSolvedOnTheResultPage() {
        val page = openKeyboard()
        assertEquals("file:///android_asset/jseditor/evnelor.html", shadowOf(web(page)).lastLoadedUrl)
        app.screenshot("math_keyboard")
        // The x key's art is a placeholder: a word names it.
        assertEquals("x", (key(page, "algebraX").getChildAt(1) as TextView).text.toString())
        assertEquals("window.onNativeMessage({\"type\":\"inputKey\",\"key\":\"algebraX\"})", type(page, "algebraX"))
        assertEquals("window.onNativeMessage({\"type\":\"inputKey\",\"key\":\"num\",\"value\":\"5\"})", type(page, "num", "5"))
        type(page, "toLatex")
        // The editor page holds nothing yet: the app says so and stays.
        PageScript.invoke(web(page), "keyboard", "returnLatex", "{\"result\":\"\"}", "")
        app.settle()
        assertEquals("Content is empty. Please type the math problem", MeTab.lastToast())
        assertTrue(app.currentFragment is LatexInputFragment)

        // The page answers the formula it built from the keys (x, square, -, 5, x, +, 6, =, 0).
        PageScript.invoke(web(page), "keyboard", "returnLatex", "{\"result\":\"x^2-5x+6=0\"}", "")
        app.waitUntil { app.currentFragment is ResultFragment }
        val result = app.currentFragment as ResultFragment
        assertEquals("x^{2}-5x+6=0", result.requireArguments().getString("latex"))
        val adapter = result.viewPager!!.adapter as ResultPagerAdapter
        app.waitUntil { adapter.quesItems.isNotEmpty() }
        assertEquals(listOf("303"), adapter.quesItems.map { it.questionId })
    }

    @Test
    fun arrowKeysMoveFromOneGroupToTheNext() {
        val page = openKeyboard()
        // x, square, +, fraction, 3, then → from the numerator into the denominator, 4, and the answer key.
        val sent = listOf("algebraX" to null, "square" to null, "add" to null, "frac" to null, "num" to "3", "inputRight" to null,
            "num" to "4", "toLatex" to null).map { (method, value) -> type(page, method, value)!! }
        val calls = PageScript.run(web(page), sent)
        assertEquals("returnLatex" to "{\"result\":\"x^2+\\\\frac{3}{4}\"}", calls.last())
        app.waitUntil { app.currentFragment is ResultFragment }
        assertEquals("x^{2}+\\frac{3}{4}", app.currentFragment!!.requireArguments().getString("latex"))
    }

    @Test
    fun aSymbolTypedAsAPowerIsBracedWhole() {
        val page = openKeyboard()
        // x, square, backspace (its 2), then π from the second keys, and the answer key.
        val sent = listOf("algebraX", "square", "backspace").map { type(page, it)!! }.toMutableList()
        app.tap(key(page, "second"))
        sent += listOf("pi", "toLatex").map { type(page, it)!! }
        assertEquals("returnLatex" to "{\"result\":\"x^\\\\pi \"}", PageScript.run(web(page), sent).last())
        app.waitUntil { app.currentFragment is ResultFragment }
        assertEquals("x^{\\pi} ", app.currentFragment!!.requireArguments().getString("latex"))
    }

    @Test
    fun aHeldKeyRepeatsFasterUntilReleasedAndOthersDoNot() {
        val page = openKeyboard()
        val pressed = pressedKeys(page)
        val backspace = key(page, "backspace")
        backspace.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Repeats after 200 ms, then 190 and 180 ms later.
        idle(199)
        assertEquals(0, pressed.size)
        idle(1 + 190 + 180)
        assertEquals(listOf("backspace", "backspace", "backspace"), pressed)
        // Released: the key answers its click and repeats no more.
        backspace.onTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle(1)
        val released = pressed.size
        idle(2000)
        assertEquals(released, pressed.size)

        // A key that is not long-reactive answers its release only.
        pressed.clear()
        val seven = key(page, "num", "7")
        seven.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        idle(1000)
        assertEquals(0, pressed.size)
    }

    @Test
    fun aKeyPressedAgainSoonAfterARelease() {
        val page = openKeyboard()
        val pressed = pressedKeys(page)
        val backspace = key(page, "backspace")
        assertTrue(backspace.isShown && backspace.isEnabled)
        // A tap (one click), then the key is held again 50 ms later, before the first press's repeat was due.
        backspace.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        idle(50)
        backspace.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle(50)
        assertEquals(1, pressed.size)
        backspace.onTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Only the second press repeats: 200 ms and 390 ms after it.
        idle(500)
        assertEquals(3, pressed.size)
    }

    @Test
    fun formatLatexDropsSizingAndBracesSingleScripts() {
        val bridge = InputBridge()
        assertEquals("(x^{2})", bridge.formatLatex("\\mleft(x^2\\mright)"))
        assertEquals("x^{2}_{i}", bridge.formatLatex("x^2_i"))
        // Braced scripts stay, and a marker at the very end has nothing to wrap.
        assertEquals("a^{10}+b_{n}+c^", bridge.formatLatex("a^{10}+b_n+c^"))
    }
}
