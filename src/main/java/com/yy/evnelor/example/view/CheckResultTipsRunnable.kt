/*
 * Checks the wrapped radio button when run; ExampleFragment posts it to preselect the tips tab.
 */
package com.yy.evnelor.example.view

import android.widget.RadioButton

class CheckResultTipsRunnable(private val button: RadioButton) : Runnable {
    override fun run() {
        button.isChecked = true
    }
}
