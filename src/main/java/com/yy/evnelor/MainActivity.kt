package com.yy.evnelor

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.NavManager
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
    }

    /** The page on top handles the press first; a page that does not consume it is popped. */
    override fun onBackPressed() {
        if ((NavManager.instance.getCurrentFragment() as? BaseFragment<*, *>)?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    /** Pages start the album and the camera from the activity: their results go to the page on top. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        NavManager.instance.getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        RuntimeContext.activity = this
    }
}
