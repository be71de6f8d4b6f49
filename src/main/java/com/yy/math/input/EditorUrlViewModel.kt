/*
 * Holds the editor page URL as observable LiveData state for its owners.
 */
package com.yy.math.input

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Editor页面的url
 */
class EditorUrlViewModel : ViewModel() {

    val url = MutableLiveData<String>()
}
