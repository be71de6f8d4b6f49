/*
 * Contract for a LiveData count that is fetched remotely and changed locally by one.
 */
package com.yy.evnelor.mistakes.list.model

import androidx.lifecycle.MutableLiveData

interface ITotalCountRepository {

    val totalCountLiveData: MutableLiveData<Int>

    fun requestTotalCount()

    fun plus()

    fun reduce()
}
