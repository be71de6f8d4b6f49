/*
 * Four Fragment lookups by id: a LinearLayout, two TextViews and an SVGAImageView. Every read goes
 * through requireView(), so it fails with IllegalStateException when the fragment's view is
 * absent, and casts the hit to the declared type.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.pass_reached_summit_dialog_layout

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.opensource.svgaplayer.SVGAImageView
import com.yy.evnelor.R

val Fragment.passSingelCompletedConstra: LinearLayout
    get() = requireView().findViewById(R.id.passSingelCompletedConstra)

val Fragment.completedTip: TextView
    get() = requireView().findViewById(R.id.completedTip)

val Fragment.passDialogGotIt: TextView
    get() = requireView().findViewById(R.id.passDialogGotIt)

val Fragment.completedSingleSvgImg: SVGAImageView
    get() = requireView().findViewById(R.id.completedSingleSvgImg)
