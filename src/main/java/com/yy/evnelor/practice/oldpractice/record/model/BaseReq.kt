/*
 * Base request whose fields default, per instance, to the current microseconds and the last stored
 * uid.
 */
package com.yy.evnelor.practice.oldpractice.record.model

import evnelor.config.MicrosClock
import app.login.LoginUidStore
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
open class BaseReq {
    var logId: Long = MicrosClock.instance.currentMicros()
    var uid: Long = LoginUidStore.getLastUid()
}
