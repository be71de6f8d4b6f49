/*
 * Creates a presenter by reflection from the @PresenterAttach annotation on the callback's class,
 * and binds a view to the presenter that the callback currently exposes. attachView reads the
 * callback's presenter rather than the result of createPresenter.
 */
package app.mvp

import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.infrastructure.mvp.MvpInnerDelegateCallback
import com.yy.yylite.annotation.PresenterAttach

class MvpDelegateImpl<P : IMvpWindowPresenter<in V>, V : IMvpView>(callback: MvpInnerDelegateCallback<P, V>) :
    MvpDelegate<P, V>(callback) {

    override fun createPresenter(): P {
        // 获取注解（也就是PresenterAttach）的实例
        val presenterAttach =
            mMvpInnerDelegateCallback.javaClass.getAnnotation(PresenterAttach::class.java) ?: throw RuntimeException(
                "can not find @PresenterAttach " + "annotation at class " + mMvpInnerDelegateCallback.javaClass
            )

        // 直接拿到presenterAttach.pClass的Class，虽然是泛型。当然，presenterAttach.pClass是P的派生类
        val pClass: Class<P> = presenterAttach.pClass.java as Class<P>

        // pClass.getConstructor().newInstance()这种是调用默认的构造函数来实例化一个对象
        return pClass.getConstructor().newInstance()
    }

    override fun attachView(view: V) {
        mMvpInnerDelegateCallback.presenter.attachView(view)
    }

}
