/*
 * Finds the one RefreshLoadingRecyclerView of this layout in the fragment's view on every read,
 * and throws through requireView when there is no view.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_schedule_task_list

import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.ui.RefreshLoadingRecyclerView

val Fragment.mScheduleTaskRecyclerView: RefreshLoadingRecyclerView
    get() = requireView().findViewById(R.id.mScheduleTaskRecyclerView)
