/*
 * Both math keyboard views are searched for in the fragment's view on each read; requireView
 * throws before onCreateView or after onDestroyView.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_keyboard

import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.math.input.MathKeyboardWebView
import com.yy.math.input.keyboard.MathKeyboard

val Fragment.mMathKeyboardWebView: MathKeyboardWebView
    get() = requireView().findViewById(R.id.mMathKeyboardWebView)

val Fragment.mMathKeyboard: MathKeyboard
    get() = requireView().findViewById(R.id.mMathKeyboard)
