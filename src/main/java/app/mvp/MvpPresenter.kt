/*
 * Base presenter that keeps the attached view and gives empty defaults for the window lifecycle
 * callbacks declared here, so subclasses override only the ones they need.
 */
package app.mvp

import android.content.Context
import android.os.Bundle
import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.infrastructure.mvp.IWindowLifeCircle

abstract class MvpPresenter<V : IMvpView> : IMvpWindowPresenter<V>, IWindowLifeCircle {
  /**
   * Set only by attachView; reading view or calling finish before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mView: V

  val view: V
    get() = mView

  override fun attachView(view: V) {
    this.mView = view
  }

  fun finish() {
    this.mView.finish()
  }

  override fun onAttach(context: Context) {
  }

  override fun onNewBundle(bundle: Bundle?) {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
  }

  override fun onViewCreated() {
  }

  override fun onStart() {
  }

  override fun onResume() {
  }

  override fun onPause() {
  }

  override fun onStop() {
  }

  override fun onDestroyView() {
  }

  override fun onDestroy() {
  }

  override fun onDetach() {
  }
}
