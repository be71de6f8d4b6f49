/*
 * Three Fragment lookups by id: a FrameLayout, a LinearLayout and a ChoiceClassView. Each read
 * calls requireView(), so these work only between the fragment's view creation and destruction,
 * and search the tree anew every time.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_home_select_class_popup

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.personinfo.ui.ChoiceClassView

val Fragment.mChoiceClassDialogRootView: FrameLayout
    get() = requireView().findViewById(R.id.mChoiceClassDialogRootView)

val Fragment.mChoiceClassDialogPopupRootView: LinearLayout
    get() = requireView().findViewById(R.id.mChoiceClassDialogPopupRootView)

val Fragment.mChoiceClassDialogSelectCard: ChoiceClassView
    get() = requireView().findViewById(R.id.mChoiceClassDialogSelectCard)
