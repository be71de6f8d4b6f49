package com.yy.evnelor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.split.SplitApkChecker
import com.yy.evnelor.warngp.WarnGPActivity

/**
 * The launcher entry, also the target of push notifications: hands its extras (payload, msgId, channelType) and a share link on to MainActivity.
 */
class LauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An install that lacks the split APKs the store requires shows the store warning instead.
        if (SplitApkChecker().isSplitApkPackage(this)) {
            WarnGPActivity.start(this)
            finish()
            return
        }
        val main = Intent(this, MainActivity::class.java)
        intent?.extras?.let { main.putExtras(it) }
        main.data = intent?.data
        startActivity(main)
        finish()
    }
}
