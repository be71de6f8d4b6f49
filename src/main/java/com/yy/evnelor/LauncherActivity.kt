package com.yy.evnelor

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The launcher entry, also the target of push notifications: hands its extras (payload, msgId, channelType) on to MainActivity.
 */
class LauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val main = Intent(this, MainActivity::class.java)
        intent?.extras?.let { main.putExtras(it) }
        startActivity(main)
        finish()
    }
}
