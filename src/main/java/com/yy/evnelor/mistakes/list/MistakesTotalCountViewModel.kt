/*
 * Wraps the MistakesTotalCountRepository object, which all instances share, and exposes its
 * total-count LiveData, a trigger to request the count and a synchronous read of the latest value.
 */
package com.yy.evnelor.mistakes.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.mistakes.list.model.ITotalCountRepository
import com.yy.evnelor.mistakes.list.model.MistakesTotalCountRepository

open class MistakesTotalCountViewModel : ViewModel() {

    open val repository: ITotalCountRepository = MistakesTotalCountRepository

    fun getTotalCount():Int{
        // Returns 0 before any count has arrived or whenever the value is null.
        return repository.totalCountLiveData.value?:0
    }


    fun requestTotalCount(){
        repository.requestTotalCount()
    }

    fun getTotalCountLiveData(): MutableLiveData<Int> = repository.totalCountLiveData

}
