package core.lib.foundation.util.callback

import com.yy.evnelor.component.http.ICallBack

/**
 * A request callback that its owner can dispose of: once disposed, the subclass's onSuccess and
 * onFailure are expected to check isDisposed() and drop the late result.
 */
abstract class DisposableCallback<T> : ICallBack<T> {

    @Volatile
    private var disposed = false

    fun dispose() {
        disposed = true
    }

    fun isDisposed(): Boolean = disposed
}
