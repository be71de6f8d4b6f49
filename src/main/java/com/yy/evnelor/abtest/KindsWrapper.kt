/*
 * Starts the A/B test SDK and reads each experiment's assigned variant as an integer code. Setup
 * runs in the object's init block, so the first access to any member starts the SDK before a
 * lookup runs. Each getter asks KindsLookup for the variant of one abstract Kind type, such as
 * LoginMode, and returns its getCode value.
 */
package com.yy.evnelor.abtest

import app.evnelor.text.RuntimeContext
import evnelor.config.AppInfo2
import app.nav.EnvSwitcher
import app.evnelor.text.util.log.Logger
import evnelor.core.modules.ModuleNames
import app.main.stats.report.utils.HiidoUtils
import app.kinds.bridge.KindsFacade
import app.sdk.abtest.kinds.core.KindsLookup

object KindsWrapper {

    init {
        Logger.info("KindsWrapper") { "abtest sdk init" }
        initAbTestSDK()
    }

    fun initAbTestSDK() {
        // The debug and international flags are always opposite: the default environment gives
        // international on and debug off, and any other environment gives the reverse.
        KindsFacade.create(
            RuntimeContext.appContext,
            HiidoUtils.getWellatoAppkey(),
            AppInfo2.appName
        )
            .setDebugEnv(!EnvSwitcher.isDefaultEnv())
            .setInternationalEnv(EnvSwitcher.isDefaultEnv())
            .setLogger(KindBridgeLogger())
            .init()
        KindsFacade.configure(ModuleNames.MODULE_NAMES)
        Logger.info("KindsWrapper") { " initKind " }
    }

    fun release() {
    }

    fun getFriendsMode(): Int {
        val friendsMode: Int = KindsLookup.find(FriendsMode::class.java).getCode()
        Logger.info("KindsWrapper") { "getFriends $friendsMode" }
        return friendsMode
    }

    fun getLoginMode(): Int {
        val loginMode: Int = KindsLookup.find(LoginMode::class.java).getCode()
        Logger.info("KindsWrapper") { "LoginMode $loginMode" }
        return loginMode
    }

    fun getAskMode(): Int {
        val resultAskMode: Int = KindsLookup.find(ResultAskMode::class.java).getCode()
        Logger.info("KindsWrapper") { "getAskMode $resultAskMode" }
        return resultAskMode
    }

    fun getNetworkStrategy(): Int {
        return KindsLookup.find(NetworkStrategy::class.java).getCode()
    }
}
