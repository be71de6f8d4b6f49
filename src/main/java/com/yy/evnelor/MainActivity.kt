package com.yy.evnelor

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.module.push.PushHelper
import tv.athena.platform.components.AeFragmentActivity

/**
 * The single activity: hosts the navigation graph whose pages are the app's fragments.
 */
class MainActivity : AeFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RuntimeContext.activity = this
        setContentView(R.layout.activity_main)
        NavManager.instance.bind(supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        PushHelper.handleIntent(intent, true)
    }

    override fun onNewIntent(intent: android.content.Intent?) {
        super.onNewIntent(intent)
        PushHelper.handleIntent(intent, false)
    }

    /** The page on top handles the press first; a page that does not consume it is popped. */
    override fun onBackPressed() {
        if ((NavManager.instance.getCurrentFragment() as? BaseFragment<*, *>)?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        RuntimeContext.activity = this
    }
}
