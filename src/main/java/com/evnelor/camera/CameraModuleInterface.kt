/*
 * Forwards camera metrics to the InterfaceAPI given to setApi, and drops reports until then.
 * reportCameraError maps code 3 to 500 and puts the device model before the message.
 */
package com.evnelor.camera

import android.os.Build

object CameraModuleInterface {
    interface InterfaceAPI{
        fun reportWellatoMetrics(opCode:String, value:Long, msg:String)
    }

    private var api:InterfaceAPI?=null

    fun setApi(api:InterfaceAPI){
        this.api = api
    }

    fun reportUploadMetrics(value:Long, msg:String){
        api?.reportWellatoMetrics("UploadImage", value, msg)
    }

    fun reportCameraError(code:Int,msg:String?){
        val newCode = code*100 + 200
        api?.reportWellatoMetrics("CameraError",newCode.toLong(),"${Build.MODEL}_${msg?:""}")
    }
}
