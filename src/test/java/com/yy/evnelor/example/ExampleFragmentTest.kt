/*
 * Follows the example photo from the camera page to a search result. A view on the camera page
 * opens ExampleFragment, whose title and toolbar colours are compared. Tapping the example reopens
 * TakePhotoFragment with the picture to crop, and confirming the crop opens ResultFragment, whose
 * pager adapter must list the expected question ids.
 */
package com.yy.evnelor.example

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import app.search.result.ResultPagerAdapter
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.example.view.ExampleFragment
import com.yy.evnelor.search.result.ResultFragment
import com.yy.evnelor.takephoto.FilmCamera
import com.yy.evnelor.takephoto.TakePhotoFragment
import com.yy.evnelor.takephoto.openCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FilmCamera::class])
class ExampleFragmentTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun theExamplePhotoIsSearchedAsTheDemo() {
        val camera = app.openCamera()
        camera.requireView().findViewById<View>(R.id.tv_qa).performClick()
        app.waitUntil { app.currentFragment is ExampleFragment }
        app.settle()
        app.screenshot("example_page")
        // The title reads against its bar.
        val title = app.currentFragment!!.requireView().findViewById<TextView>(R.id.mTvTitle)
        val bar = app.currentFragment!!.requireView().findViewById<View>(R.id.mToolbarRootLayout).background as ColorDrawable
        assertEquals("How to photograph a question", title.text.toString())
        // This only checks that the two colours differ, not how far apart they are.
        assertNotEquals(bar.color, title.currentTextColor)

        // Tapping the example photographs it: the camera page opens again in example mode with the example to crop.
        app.currentFragment!!.requireView().findViewById<View>(R.id.iv_example).performClick()
        // The safe cast keeps any other fragment that is briefly current from failing the wait.
        app.waitUntil { (app.currentFragment as? TakePhotoFragment)?.getCropContainerView()?.visibility == View.VISIBLE }
        val example = app.currentFragment as TakePhotoFragment
        // The click is made only once the crop button is enabled.
        app.waitUntil { example.requireView().findViewById<View>(R.id.mSureCrop).isEnabled }
        example.requireView().findViewById<View>(R.id.mSureCrop).performClick()
        app.waitUntil { app.currentFragment is ResultFragment }

        val adapter = (app.currentFragment as ResultFragment).viewPager!!.adapter as ResultPagerAdapter
        app.waitUntil { adapter.quesItems.isNotEmpty() }
        // The ids must arrive in this order: 306 before 308.
        assertEquals(listOf("306", "308"), adapter.quesItems.map { it.questionId })
    }
}
