/*
 * Row model for the daily point list. The view holder and DailyPointDecoration read the title,
 * selection and isFirst flag from pointData. onItemClick receives the adapter position and the
 * point's id-and-name data when the row is clicked.
 */
package app.pellerel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.ExerciseIdAndNameData
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.ExercisePointData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class DailyPointItem : CommonRenderItem {

    var pointData: ExercisePointData? = null

    var onItemClick: ((Int, ExerciseIdAndNameData?) -> Unit)? = null

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return DailyPointViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.daily_point_item_layout, parent, false))
    }
}
