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

// Null before the fragment has its view, as the plugin's Fragment accessors were.
val Fragment.dailyReportError: LoadingOrErrorView?
    get() = view?.findViewById(R.id.dailyReportError)
