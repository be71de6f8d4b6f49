package com.yy.yylite.commonbase.wellato

import app.evnelor.text.util.log.Logger

/**
 * Keeps the statistics side told of the signed-in account: reports made after onLogin belong to
 * that uid, and a uid of 0 means signed out.
 */
object WellatoStatisInit {
    private const val TAG = "WellatoStatisInit"

    @Volatile
    var currentUid: Long = 0L
        private set

    fun onLogin(uid: Long) {
        Logger.info(TAG) { "onLogin uid = $uid" }
        currentUid = uid
    }
}
