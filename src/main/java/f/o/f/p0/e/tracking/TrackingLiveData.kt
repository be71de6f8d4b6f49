/*
 * LiveData whose postValue also posts an UnreadCountEvent on EventBus whenever the value is an
 * Int, before the normal post. Values set with setValue are not intercepted.
 */
package f.o.f.p0.e.tracking

import androidx.lifecycle.MutableLiveData
import f.o.f.p0.message.UnreadCountEvent
import module.core.event.bus.EventBus

class TrackingLiveData<T>() : MutableLiveData<T>() {
    override fun postValue(value: T) {
        when (value) {
            is Int -> {
                EventBus.post(UnreadCountEvent(value))
            }
        }
        super.postValue(value)

    }
}
