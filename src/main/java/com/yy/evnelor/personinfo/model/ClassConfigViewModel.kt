/*
 * Turns the shared config entries into ClassEntity items for the UI, each one starting unselected.
 * An observer registered forever on the shared list rebuilds the view list on every change and is
 * removed in onCleared. Fetch and failure calls pass straight through to ClassConfigObject.
 */
package com.yy.evnelor.personinfo.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class ClassConfigViewModel : ViewModel() {

    /**
     * Filled only once; later source changes leave its items, and their isChoice flags, in place.
     */
    private val classList: MutableList<ClassEntity> = ArrayList<ClassEntity>()

    val classEntityLiveData: MutableLiveData<List<ClassEntity>> = MutableLiveData<List<ClassEntity>>()

    private val baseClassObserver: Observer<List<BaseClassEntity>> = Observer {
        updateClassList()
    }

    init {
        ClassConfigObject.getBaseClassEntityLiveData().observeForever(baseClassObserver)
    }

    fun observeBaseClasses() {
        // LiveData ignores observeForever for an observer it already holds, so repeat calls add no
        // second callback.
        ClassConfigObject.getBaseClassEntityLiveData().observeForever(baseClassObserver)
    }

    fun getClassLiveDataFail(): MutableLiveData<Boolean> = ClassConfigObject.getClassLiveDataFail()

    override fun onCleared() {
        super.onCleared()
        ClassConfigObject.getBaseClassEntityLiveData().removeObserver(baseClassObserver)
    }

    fun fetchClassData(isLoadMore: Boolean, isRetry: Boolean) {
        ClassConfigObject.fetchClassData(isLoadMore, isRetry)
    }

    fun updateClassList() {
        val value = ClassConfigObject.getBaseClassEntityLiveData().value
        if (null != value && value.isNotEmpty()) {
            if (classList.isEmpty()) {
                for (baseClassEntity in value) {
                    classList.add(ClassEntity(baseClassEntity, false))
                }
            }
        }
        // The same list instance is set every time, even when empty, so observers get an update
        // after each source change.
        classEntityLiveData.value = classList
    }
}
