package app.browsemode.render

import android.view.View
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class BrowseModeItem:CommonRenderItem{
    var qaItem:QAItem? = null
    var itemType:Int = 0
    /**
     * When true, BrowseModeViewHolder shows the error view with clickListener instead of loading.
     */
    var loadFailed:Boolean = false
    var clickListener:View.OnClickListener? = null
    var title:String = ""
    var subtitle:String = ""
    var expanded:Boolean = false
    var timeSpent:Long = 0L
    /**
     * The practice the item belongs to, for reports; empty until the owner sets it.
     */
    var practiceId:String = ""
    val questionId:String
        get() = qaItem?.questionId ?: ""

}
