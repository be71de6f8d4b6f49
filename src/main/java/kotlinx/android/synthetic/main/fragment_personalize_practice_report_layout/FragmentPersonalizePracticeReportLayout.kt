/*
 * Title bar and RefreshLoadingRecyclerView of the report layout, each found by id in the
 * fragment's view on every read, so they are valid only while that view exists.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_personalize_practice_report_layout

import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.ui.RefreshLoadingRecyclerView
import com.yy.evnelor.widget.TitleBarView

val Fragment.mPersonalizePracticeReportTitleView: TitleBarView
    get() = requireView().findViewById(R.id.mPersonalizePracticeReportTitleView)

val Fragment.mPersonalizePracticeReportListView: RefreshLoadingRecyclerView
    get() = requireView().findViewById(R.id.mPersonalizePracticeReportListView)
