/*
 * Drives the phone login screen: it asks the shared login service to send SMS codes or log in by
 * phone, and runs a countdown task that controls the resend button. startResend reports a send or
 * resend event, then restarts the countdown. The countdown callbacks update one shared
 * VerificationCodeData and post it to resendLiveData. onCleared detaches the callback and stops
 * the task.
 */
package com.evnelor.login.loginviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.model.VerificationCodeData
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.evnelor.login.util.CountDownTask
import com.yy.evnelor.manager.EvneLorManager
import tv.athena.klog.api.KLog

class PhoneViewModel : ViewModel(), CountDownTask.Callback {
    /**
     * 验证码重新发送按钮倒计时任务
     */
    private val countDownTask by lazy {
        CountDownTask(60, 1000).setCallback(this)
    }
    /**
     * 发送验证码次数计数器
     */
    var sendCount = 0
    var logTag = "PhoneViewModel"

    private val resendLiveData = MutableLiveData<VerificationCodeData>()

    var resendState = VerificationCodeData(false, "")

    fun sendSmsCode(countryCode: Int, phone: String, isResend: Boolean) {
        EvneLorManager.loginService().requestSmsCode(countryCode, phone)
    }
    fun getResendLiveData(): MutableLiveData<VerificationCodeData> {
        return resendLiveData
    }

    /**
     * 开始发送验证码倒数记时
     */
    fun startResend() {

        // The first call reports key1 = "send" and every later call reports "resend", because
        // sendCount only grows.
        if (sendCount == 0) {
            EventReporter.report(
                EventBuilder.create()
                    .eventId("10005")
                    .label("0005")
                    .put("key1", "send")

            )
        } else {
            EventReporter.report(
                EventBuilder.create()
                    .eventId("10005")
                    .label("0005")
                    .put("key1", "resend")
            )
        }
        sendCount += 1

        // The task is reset and then started on each call, so every send restarts the countdown.
        countDownTask.reset().start()
    }

    /**
     * 验证码重新发送按钮倒计时
     */
    override fun countDown(seconds: Int) {
        KLog.i(logTag, "mResendTaskCallback countDown")
        // The same resendState object is changed and posted on each tick, so an observer that
        // keeps it also sees later changes.
        resendState.isEnable = false
        resendState.showMsg = "RESEND $seconds"
        // Setting LiveData.value is only allowed on the main thread, so these callbacks must
        // arrive there.
        resendLiveData.value = resendState
    }

    /**
     * 验证码重新发送按钮倒计时结束
     */
    override fun countDownFinish() {
        KLog.i(logTag, "mResendTaskCallback countDownFinish")
        resendState.isEnable = true
        resendState.showMsg = "RESEND"
        resendLiveData.value = resendState
    }

    /**
     * 清空计时按钮的回调
     */
    override fun onCleared() {
        super.onCleared()
        // The callback is cleared before the task stops, so no tick reaches this cleared
        // ViewModel.
        countDownTask.clearCallback()
        countDownTask.stop()
    }

    fun loginByPhone(countryCode: Int, phone: String, smsCode: String) {
        EvneLorManager.loginService().loginByType("phone", PhoneLoginData(countryCode, phone, smsCode))
    }

    override fun countDownStart() {}

}
