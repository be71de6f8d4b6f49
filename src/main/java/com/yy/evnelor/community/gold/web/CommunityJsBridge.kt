/*
 * Bridges an H5 page's community actions to native screens. The host supplies an IJsCallBack
 * through setCallBack and may register a play-icon listener. invoke then matches the action name,
 * starts navigation or notifies that listener, and answers the page through JsReturnHelper with an
 * action-specific string. Without a stored callback, or for an unknown action, invoke returns
 * null, so setCallBack must run before invoke for any reply to reach the page.
 */
package com.yy.evnelor.community.gold.web

import androidx.activity.viewModels
import com.yy.evnelor.community.doubt.list.model.AnswerTabViewModel
import com.yy.evnelor.community.doubt.my.MyDoubtsHelper
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.viewmodel.HomeTabIndexViewModel
import com.yy.evnelor.invite.code.InviteInfoHelper
import com.yy.evnelor.invite.school.SchoolInfoHelper
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.IModuleJS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.evnelor.text.RuntimeContext
import app.myanswer.MyAnswerEntry
import lib.app.core.community.answer.mine.MyAnswerEvent
import app.doubt.list.DoubtTabs
import module.core.event.bus.EventBus
import app.evnelor.text.util.log.Logger
import app.web.jsapi.JsReturnHelper
import org.json.JSONObject

class CommunityJsBridge : IModuleJS {

    companion object {
        var tag = "CommunityJsBridge"
    }

    /**
     * Set by setCallBack. Each invoke branch checks it and skips the reply while it is still null.
     */
    private var callBack: IJsCallBack? = null
    /**
     * Stays null until setPlayIconCallback runs, so show_play_icon changes nothing on screen but
     * still replies.
     */
    private var playIconCallback: ((Boolean) -> Unit)? = null

    /**
     * 按H5传来的动作名分发处理，结果通过callback返回到H5
     */
    override fun invoke(moduleName: String?, params: String?, callback: String?): String? {
        // A branch falls through to the final null only when callBack is null; otherwise it
        // returns its own reply string.
        when (moduleName) {
            "goto_best_answer" -> { //点击最佳回答卡片，唤客户端跳转“最佳回答”tab

                Logger.log(tag) { "goto_best_answer" }
                // Posts the best-answer tab event first, then opens the answers screen with the
                // application context.
                EventBus.post(MyAnswerEvent.Tab.BestAnswer())
                MyAnswerEntry.openMyAnswers(RuntimeContext.appContext, "LOGIN_FROM_TASK_CENTER")
                if (callBack != null) {
                    return JsReturnHelper.returnToH5(callBack!!, callback, "to_bast_answer_sucess")
                }
            }
            "goto_ask_doubt" -> { //点击发起提问卡片后，唤客户端跳转"我的提问"tab

                Logger.log(tag) { "goto_best_answer" }
                MyDoubtsHelper.enterMyDoubtsFragment(RuntimeContext.appContext, "LOGIN_FROM_MY_DOUBTS_H5_TASK", "task")
                if (callBack != null) {
                    return JsReturnHelper.returnToH5(callBack!!, callback, "to_ask_doubt_sucess")
                }
            }
            "goto_doubt_list" -> { //点击输出知识卡片后，唤客户端跳转“问题”tab

                Logger.log(tag) { "goto_best_answer" }
                // The launch on the main dispatcher is not awaited, so the reply below is returned
                // before these tab and fragment changes run.
                GlobalScope.launch(Dispatchers.Main) {
                    // In order: selects home index 1, sets the doubts tab state to the all tab,
                    // then pops fragments keyed by the HomeFragment class hash, passing false.
                    RuntimeContext.activity.viewModels<HomeTabIndexViewModel>().value.setCurrentIndex(1)
                    DoubtTabs.currentTab = "else"
                    RuntimeContext.activity.viewModels<AnswerTabViewModel>().value.setSelectedTab(AnswerTabViewModel.TAB_ALL)
                    NavManager.instance.popFragment(HomeFragment::class.java.hashCode(), false)
                }
                if (callBack != null) {
                    return JsReturnHelper.returnToH5(callBack!!, callback, "to_doubt_list_sucess")
                }
            }

            "go_to_invite" -> { //点击邀请／输出知识卡片后，唤客户端跳转”邀请好友“界面

                Logger.log(tag) { "go_to_invite ${params}" }
                InviteInfoHelper.enterInviteInfoFragment(RuntimeContext.appContext)
                if (callBack != null) {
                    return JsReturnHelper.returnToH5(callBack!!, callback, "go_to_invite")
                }
            }

            "show_play_icon" -> { //唤客户端显示/隐藏视频播放按鈕

                Logger.log(tag) { "show_play_icon ${params}" }
                // For example, {"is_show":true} passes true to the listener. A missing or
                // non-boolean is_show makes getBoolean throw JSONException, which propagates out
                // of invoke.
                val jsObject = JSONObject(params)
                if (jsObject.getBoolean("is_show")) {
                    playIconCallback?.invoke(true)
                } else {
                    playIconCallback?.invoke(false)
                }
                if (callBack != null) {
                    return JsReturnHelper.returnToH5(callBack!!, callback, "show_play_icon_sucess")
                }
            }
           "go_to_schoolinfo" -> { //点击授权卡片后，唤客户端跳转"授权页"

                Logger.log(tag) { "go_to_schoolinfo ${params}" }
               SchoolInfoHelper.enterSchoolInfoFragment(RuntimeContext.appContext)
                if (callBack != null) {
                    return JsReturnHelper.returnToH5(callBack!!, callback, "go_to_schoolinfo")
                }
            }
        }
        // Reached for unrecognised action names, or when no callback has been stored.
        return null
    }

    override fun setCallBack(cb: IJsCallBack) {
        callBack = cb
    }

    override fun moduleName(): String {
        return "community"
    }

    /**
     * @param showCallBack 显示播放按钮的回调
     */
    fun setPlayIconCallback(showCallBack: (Boolean) -> Unit) {
        // Replaces any earlier listener, so only the latest one receives show_play_icon values.
        playIconCallback = showCallBack
    }

}
