package com.yy.evnelor

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.autotest.PathAutoTestController
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.component.uri.UriHandler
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
        // On a cold start the link waits, as a push does, for the home page to open first.
        openLink(intent, 2000)
        // Internal and debug builds run the path auto test, unless it is running already.
        if (!PathAutoTestController.running) {
            PathAutoTestController(this).startAutoTest()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushHelper.handleIntent(intent, false)
        openLink(intent, 0)
    }

    /** An app link opens its module's screen; a share link opens its question, post or achievement page. */
    private fun openLink(intent: Intent?, delayMs: Long) {
        val link = intent?.data ?: return
        window.decorView.postDelayed({
            if (link.scheme == "app") UriHandler.handleUri(link.toString(), null, "link") else ShareIntentUriHandler.handleIntentUri(link)
        }, delayMs)
    }

    /** The page on top handles the press first; a page that does not consume it is popped. */
    override fun onBackPressed() {
        if ((NavManager.instance.getCurrentFragment() as? BaseFragment<*, *>)?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    /** Pages start the album and ask permissions through the activity: the answers go to the page on top. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        NavManager.instance.getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        NavManager.instance.getCurrentFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        RuntimeContext.activity = this
    }
}
