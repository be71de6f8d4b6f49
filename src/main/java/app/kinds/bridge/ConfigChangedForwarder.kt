/*
 * Each onCallback passes tag to KindsCore.record, then hands config and code to delegate; with no
 * delegate set, only the record happens.
 */
package app.kinds.bridge

import com.yy.abtest.IConfigChangedCallback
import org.json.JSONObject

/**
 *回调转发器
 */
class ConfigChangedForwarder :IConfigChangedCallback{
    @JvmField
    var delegate: IConfigChangedCallback? = null
    @JvmField
    var tag: String? = null

    override fun onCallback(config: JSONObject?, code: Int) {
        KindsCore.record(tag)
        delegate?.onCallback(config, code)
    }
}
