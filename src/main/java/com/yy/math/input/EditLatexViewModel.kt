/*
 * Holds the LaTeX being edited as observable state; setLatex logs its input and publishes it with
 * every $$ removed, or null for null input.
 */
package com.yy.math.input

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.athena.klog.api.KLog

class EditLatexViewModel : ViewModel() {
    companion object {
        private const val TAG = "EditLatexViewModel"
    }
    val latex = MutableLiveData<String>()

    fun setLatex(inStr: String?) {
        KLog.i(TAG) { "setLatex: $inStr" }
        latex.value = inStr?.replace("\$\$", "");
    }
}
