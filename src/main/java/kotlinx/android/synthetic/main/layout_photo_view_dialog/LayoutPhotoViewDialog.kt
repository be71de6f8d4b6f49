/*
 * Fragment lookups for a TitleBarView and a ViewPager by id; requireView() makes each read throw
 * when the fragment has no view.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_photo_view_dialog

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

val Fragment.mPhotoDialogTitleBar: TitleBarView
    get() = requireView().findViewById(R.id.mPhotoDialogTitleBar)

val Fragment.mPhotoDialogVp: ViewPager
    get() = requireView().findViewById(R.id.mPhotoDialogVp)
