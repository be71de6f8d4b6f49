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
    var loading:Boolean = false
    var clickListener:View.OnClickListener? = null
    var title:String = ""
    var subtitle:String = ""
    var expanded:Boolean = false
    var timeSpent:Long = 0L

}
