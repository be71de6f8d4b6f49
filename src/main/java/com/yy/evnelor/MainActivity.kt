package com.yy.evnelor

import android.os.Bundle
import app.evnelor.text.RuntimeContext
import tv.athena.platform.components.AeFragmentActivity

/**
 * The single activity: hosts the navigation graph whose pages are the app's fragments.
 */
class MainActivity : AeFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RuntimeContext.sActivityContext = this
        setContentView(R.layout.activity_main)
    }

    override fun onResume() {
        super.onResume()
        RuntimeContext.sActivityContext = this
    }
}
