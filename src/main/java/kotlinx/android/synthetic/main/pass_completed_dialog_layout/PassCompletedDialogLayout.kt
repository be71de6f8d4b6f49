/*
 * Six Fragment lookups by id: a LinearLayout, three TextViews, an ImageView and an SVGAImageView.
 * requireView() inside each getter means a read before the view exists or after it is torn down
 * throws IllegalStateException; nothing is cached, so a recreated view is picked up on the next
 * read.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.pass_completed_dialog_layout

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.opensource.svgaplayer.SVGAImageView
import com.yy.evnelor.R

val Fragment.passCompletedConstra: LinearLayout
    get() = requireView().findViewById(R.id.passCompletedConstra)

val Fragment.completedMsg: TextView
    get() = requireView().findViewById(R.id.completedMsg)

val Fragment.completedCancel: TextView
    get() = requireView().findViewById(R.id.completedCancel)

val Fragment.completedOk: TextView
    get() = requireView().findViewById(R.id.completedOk)

val Fragment.completedClose: ImageView
    get() = requireView().findViewById(R.id.completedClose)

val Fragment.completedSvgImg: SVGAImageView
    get() = requireView().findViewById(R.id.completedSvgImg)
