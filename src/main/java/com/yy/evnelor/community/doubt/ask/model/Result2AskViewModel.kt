/*
 * Shares a picture string through picData, with its width and height kept as plain fields that
 * stay 0 until setSize.
 */
package com.yy.evnelor.community.doubt.ask.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class Result2AskViewModel : ViewModel() {

    private val picLiveData = MutableLiveData<String>()
    val picData: LiveData<String> = picLiveData
    private var width : Int = 0
    private var height: Int = 0

    fun setPic(pic: String) {
        this.picLiveData.value = pic
    }

    fun getWidth(): Int {
        return width
    }

    fun getHeight(): Int {
        return height
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun isHttpPic(): Boolean {
        // Returns true only when a picture is set and starts with "http". With no picture it
        // returns false.
        return picData.value?.startsWith("http")?:false
    }
}
