/*
 * Records tag through KindsCore.record, then forwards the layer config and code to delegate; if
 * delegate was never set, the forward throws.
 */
package app.kinds.bridge

import com.yy.abtest.IGetLayerConfigCallback
import org.json.JSONObject

/**
 *回调转发器
 */
class LayerConfigForwarder :IGetLayerConfigCallback{
    lateinit var delegate: IGetLayerConfigCallback
    @JvmField
    var tag: String? = null

    override fun onCallback(config: JSONObject?, code: Int) {
        KindsCore.record(tag)
        delegate.onCallback(config, code)
    }
}
