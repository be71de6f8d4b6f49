/*
 * Base for presenter-backed dialog fragments shown at the screen bottom: it builds the Dialog with
 * a fixed style, animates it bottom-to-middle, sizes its width to the display width and takes its
 * height from the window's layout attributes.
 */
package app.dialog.base

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import com.yy.evnelor.framework.R
import com.yy.evnelor.infrastructure.fragment.BaseDialogFragment
import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

abstract class BaseWindowDialog <P : IMvpWindowPresenter<in V>, V : IMvpView>: BaseDialogFragment<P, V>(){

  override fun getWindowAnimations(): Int = R.style.DialogBottomToMiddle


  override fun getDialogWidth(): Int? {
    val window = dialog?.window
    val display: Display? = window?.windowManager?.defaultDisplay
    val size = Point()
    display?.getSize(size)
    // If the dialog or its window is null, size keeps Point's default, so the width returned is 0.
    return size.x
  }

  override fun getDialogHeight(): Int? {
    return dialog?.window?.attributes?.height
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(context!!, R.style.DialogGeneralStyle)
  }

  fun isFullWidth() = true

  override fun getGravity(): Int = Gravity.BOTTOM

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
