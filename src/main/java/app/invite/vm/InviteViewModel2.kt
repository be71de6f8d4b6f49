/*
 * Requests invite data over HTTP and publishes each outcome through read-only LiveData: the
 * invite-code info, the result of submitting a code, and pages of invited users. Each request
 * posts a JSON body with a logId from MicrosClock. Every callback path writes exactly one result.
 * A null response or a failed call becomes code -1000 with the net error text. Because LiveData
 * only accepts value assignments on the main thread, these callbacks must be delivered there.
 */
package app.invite.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.ResourceUtils
import com.yy.login.R
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.invite.code.InputInviteCodeResultData
import com.yy.evnelor.invite.code.InviteCodeData
import com.yy.evnelor.invite.code.InviteInfoResultData
import com.yy.evnelor.invite.code.InvitedListData
import com.yy.evnelor.invite.code.InvitedListResultData
import com.yy.evnelor.my.model.ProfileEntity
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class InviteViewModel2 {

    private val inviteInfoData = MutableLiveData<InviteInfoResultData>()
    val inviteInfo: LiveData<InviteInfoResultData> = inviteInfoData

    private val invitedListData = MutableLiveData<InvitedListResultData>()
    val invitedList: LiveData<InvitedListResultData> = invitedListData

    private val inputCodeData = MutableLiveData<InputInviteCodeResultData>()
    val inputCodeResult: LiveData<InputInviteCodeResultData> = inputCodeData

    /**
     * Paging cursor sent with each list request. It starts at "0" and is replaced by the cursor
     * from each non-null response.
     */
    private var cursor = "0"

    /**
     * 获取邀请码信息
     */
    fun fetchInviteInfo() {
        val jsonData = JSONObject()
        jsonData.put("logId", MicrosClock.instance.currentMicros())

        KoHttp.postKoBean(
            ApiEndpoints.instance.inviteCodeUrl,
            jsonData,
            InviteCodeData::class.java,
            object : ICallBack<KoBean<InviteCodeData>> {
                override fun onSuccess(koBean: KoBean<InviteCodeData>?) {
                    // A null bean is published exactly like onFailure, so observers handle both
                    // cases alike.
                    inviteInfoData.value = if (koBean == null) {
                        InviteInfoResultData(-1000, ResourceUtils.getString(R.string.net_error_tip), null)
                    } else {
                        // Server code and msg pass through unchanged, so a non-success code also
                        // reaches observers from this path, with result possibly null.
                        InviteInfoResultData(koBean.code, koBean.msg, koBean.result)
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    inviteInfoData.value = InviteInfoResultData(-1000, ResourceUtils.getString(R.string.net_error_tip), null)
                }
            }
        )

    }

    /**
     * Sends the entered code and publishes the reply to inputCodeResult. The reply's result is
     * parsed as a ProfileEntity.
     */
    fun inputInviteCode(inviteCode: String) {
        val jsonData = JSONObject()
        jsonData.put("logId", MicrosClock.instance.currentMicros())
        jsonData.put("inviteCode", inviteCode)

        KoHttp.postKoBean(
            ApiEndpoints.instance.inputInviteCodeUrl,
            jsonData,
            ProfileEntity::class.java,
            object : ICallBack<KoBean<ProfileEntity>> {
                override fun onSuccess(koBean: KoBean<ProfileEntity>?) {
                    inputCodeData.value = if (koBean == null) {
                        InputInviteCodeResultData(-1000, ResourceUtils.getString(R.string.net_error_tip), null)
                    } else {
                        InputInviteCodeResultData(koBean.code, koBean.msg, koBean.result)
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    inputCodeData.value = InputInviteCodeResultData(-1000, ResourceUtils.getString(R.string.net_error_tip), null)
                }
            }
        )
    }

    /**
     * With reset true, paging restarts from "0". With false, the request sends whatever cursor the
     * previous response left.
     */
    fun fetchInvitedList(reset: Boolean) {
        if (reset) cursor = "0"
        val jsonData = JSONObject()
        jsonData.put("logId", MicrosClock.instance.currentMicros())
        jsonData.put("cursor", cursor)

        KoHttp.postKoBean(
            ApiEndpoints.instance.invitedListUrl,
            jsonData,
            InvitedListData::class.java,
            object : ICallBack<KoBean<InvitedListData>> {
                override fun onSuccess(koBean: KoBean<InvitedListData>?) {
                    if (koBean == null) {
                        invitedListData.value = InvitedListResultData(-1000, ResourceUtils.getString(R.string.net_error_tip), null)
                    } else {
                        // A missing result or cursor puts the cursor back to "0", so the next
                        // non-reset call asks for the first page again. A reply carrying cursor
                        // "20" makes the next call send "20".
                        cursor = koBean.result?.cursor ?: "0"
                        invitedListData.value = InvitedListResultData(koBean.code, koBean.msg, koBean.result)
                    }
                }

                // Failure and null responses leave cursor unchanged, so a retry without reset
                // requests the same page again.
                override fun onFailure(throwable: Throwable?) {
                    invitedListData.value = InvitedListResultData(-1000, ResourceUtils.getString(R.string.net_error_tip), null)
                }
            }
        )
    }
}
