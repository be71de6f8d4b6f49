@file:Suppress("unused")

package kotlinx.android.synthetic.main.daily_report_layout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView

val Fragment.dailyReportTitle: TitleBarView
    get() = requireView().findViewById(R.id.dailyReportTitle)

val Fragment.dailyReportRecy: RecyclerView
    get() = requireView().findViewById(R.id.dailyReportRecy)

val Fragment.dailyReportError: LoadingOrErrorView
    get() = requireView().findViewById(R.id.dailyReportError)
