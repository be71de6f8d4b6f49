/*
 * Fragment lookups for a FrameLayout, an SVGAImageView and a TextView by id, each done anew
 * through requireView() and cast to the declared class.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.pass_hint_dialog_layout

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.opensource.svgaplayer.SVGAImageView
import com.yy.evnelor.R

val Fragment.passHintVP: FrameLayout
    get() = requireView().findViewById(R.id.passHintVP)

val Fragment.passHintSvg: SVGAImageView
    get() = requireView().findViewById(R.id.passHintSvg)

val Fragment.passHintStr: TextView
    get() = requireView().findViewById(R.id.passHintStr)
