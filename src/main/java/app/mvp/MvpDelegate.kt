package app.mvp

import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.infrastructure.mvp.MvpInnerDelegateCallback

/**
 * 负责创建 presenter 并将 view 绑定到 presenter
 */
abstract class MvpDelegate<P : IMvpWindowPresenter<in V>, V : IMvpView>(val mMvpInnerDelegateCallback: MvpInnerDelegateCallback<out P, V>) {

  /**
   * 创建 presenter
   */
  abstract fun createPresenter(): P

  /**
   * 将 view 绑定到 presenter
   */
  abstract fun attachView(view: V)

}
