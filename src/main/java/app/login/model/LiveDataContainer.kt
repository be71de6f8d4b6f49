/*
 * Holds observable login state as a MutableLiveData of a Boolean and Int pair.
 */
package app.login.model

import androidx.lifecycle.MutableLiveData

class LiveDataContainer {
    /**
     *  登录
     */
    val loginStatus = MutableLiveData<Pair<Boolean, Int>>()

}
