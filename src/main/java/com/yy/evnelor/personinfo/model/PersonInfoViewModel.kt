/*
 * Exposes the repository's save result to the UI. It also launches saves on the main dispatcher in
 * viewModelScope, so LiveData values are set on the main thread and saves stop when the ViewModel
 * clears.
 */
package com.yy.evnelor.personinfo.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.model.SavePersonResult
import com.yy.evnelor.my.model.ProfileEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonInfoViewModel : ViewModel() {

    private val mPersonInfoRepository: PersonInfoRepository by lazy { PersonInfoRepository() }

    /**
     * Returns the repository's own LiveData instance.
     */
    fun getSaveResult(): MutableLiveData<SavePersonResult> {
        return mPersonInfoRepository.saveCallBackData
    }

    fun requestSavePersonData(personInfo : ProfileEntity){
        viewModelScope.launch(Dispatchers.Main) {
            mPersonInfoRepository.checkParamsAndSave(personInfo)
        }
    }
}
