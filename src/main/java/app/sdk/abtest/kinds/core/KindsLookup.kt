package app.sdk.abtest.kinds.core

import app.kinds.bridge.KindsCore
import com.duowan.mobile.main.kinds.Kind

/**
 * The variant the current A/B configuration selects for an experiment.
 */
object KindsLookup {
    @JvmStatic
    fun <T : Kind> find(clz: Class<T>): T = KindsCore.getKind(clz)
}
