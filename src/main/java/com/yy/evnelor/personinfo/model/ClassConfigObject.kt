/*
 * Process-wide holder that creates one ClassConfigRepository lazily and shares its two LiveData
 * fields. It asks the repository to load only while no entries are held.
 */
package com.yy.evnelor.personinfo.model

import androidx.lifecycle.MutableLiveData

object ClassConfigObject {

    private val classConfigRepository: ClassConfigRepository by lazy {
        ClassConfigRepository()
    }

    fun getBaseClassEntityLiveData(): MutableLiveData<List<BaseClassEntity>> =
        classConfigRepository.baseClassEntityLiveData

    fun getClassLiveDataFail(): MutableLiveData<Boolean> = classConfigRepository.classLiveDataFail

    fun fetchClassData(isLoadMore: Boolean, isRetry: Boolean) {
        val value = getBaseClassEntityLiveData().value
        // A null or empty list still allows a fetch, so a failed or empty load can be tried again,
        // while a loaded list is kept for the life of the process.
        if (null == value || value.isEmpty()) {
            classConfigRepository.getClassData(isLoadMore, isRetry)
        }
    }
}
