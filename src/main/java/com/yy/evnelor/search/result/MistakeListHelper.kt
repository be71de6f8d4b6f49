/*
 * Wires a save toggle onto one result item's layout. It draws the current state, then on each
 * click flips the item's saved flag, restyles the button and sends either an add (with a stats
 * event) or a delete by question id through fragment-scoped view models. Items whose questionType
 * is "3" are drawn greyed with a disabled star, and their clicks change nothing. A logged-out user
 * who saves gets a login guide dialog only once, gated by a shared-preferences flag.
 */
package com.yy.evnelor.search.result

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.evnelor.text.RuntimeContext
import app.search.result.items.stats.parseVideoForStats
import app.evnelor.text.util.log.Logger
import app.util2.SharedPrefsManager
import app.evnelor.text.util.network.LoginChecker
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackViewModel
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.search.ResultPagerPopupTipsViewModel
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.search.result.model.ResultFragmentViewModel
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.utils.ToastUtils

object MistakeListHelper {
    fun renderAdd2Mistake(fragment: Fragment, qaItem: QAItem, mistakeLayout: View) {
        // Local state captured by the click listener; each click writes it back to qaItem, so a
        // later render of the same item starts from the latest value.
        var isAdded = qaItem.isAddedToMistakeList

        updateMistakeButton(mistakeLayout,isAdded, qaItem.questionType == "3")

        val mistakeFeedBackViewModel = fragment.viewModels<AddMistakeListFeedBackViewModel>().value
        val mistakeDeleteViewModel = fragment.viewModels<MistakeListDeleteViewModel>().value
        val resultFragmentViewModel = fragment.viewModels<ResultFragmentViewModel>().value

        // Read once here, not on click, so the reported position is the tab selected when the
        // listener was attached; null becomes 0, reported as "1".
        val index = resultFragmentViewModel.selectedTab.value

        mistakeLayout.setOnClickListener {
            val popupTipsViewModel = fragment.viewModels<ResultPagerPopupTipsViewModel>().value
            popupTipsViewModel.dismiss()

            // The network check runs only while the fragment is attached. If it is detached, the
            // click goes on without the check.
            if (fragment.isAdded && !LoginChecker.isNetworkAvailable(fragment.requireActivity())) {
                return@setOnClickListener
            }
            // This check comes after the popup dismissal and the network check, so those still run
            // for type "3" items even though their state never toggles.
            if (qaItem.questionType == "3") {
                return@setOnClickListener
            }

            // The button is restyled before the add or delete request is made, so the UI shows the
            // new state at once.
            isAdded = !isAdded
            qaItem.isAddedToMistakeList = isAdded
            // isWord is left at its default false because type "3" items have already returned
            // above.
            updateMistakeButton(mistakeLayout,isAdded)

            if (isAdded) {
                reportAddToMistakeList(fragment, qaItem,index ?:0)
                Logger.log("MistakeListHelper") { "add to mistake" }
                mistakeFeedBackViewModel.addMistake(qaItem, qaItem.historyId)

                if(!EvneLorManager.loginService().isLogin){
                    ToastUtils.showToast(fragment.context,fragment.requireActivity().getString(R.string.success_saved_to_phone), Toast.LENGTH_LONG)
                    fragment.requireActivity().apply {
                        // The default of true means a missing key shows the dialog; the flag is
                        // cleared before the dialog opens, so later saves skip it.
                        val shouldShow = SharedPrefsManager.getDefaultPrefs().getBoolean("KEY_SAVED_LOGIN_DIALOG_SHOWN", true)
                        if (shouldShow) {
                            SharedPrefsManager.getDefaultPrefs().edit {
                                putBoolean("KEY_SAVED_LOGIN_DIALOG_SHOWN", false)
                            }
                            val resultPageGuideInfo = RuntimeContext.appContext.getString(R.string.save_guide_login_msg)
                            GuideToLoginDialogUtil.showGuideToLoginDialog("LOGIN_FROM_SAVED_ADD_ITEM_GUIDE",resultPageGuideInfo){

                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(fragment.context, fragment.context?.getString(R.string.add_mistake_succefully) ?: "", Toast.LENGTH_LONG)
                }
            } else {
                Logger.log("MistakeListHelper") { "delete form mistake list" }
                ToastUtils.showToast(
                        fragment.context,
                        fragment.context?.getString(R.string.has_been_removed) ?: "",
                        Toast.LENGTH_LONG
                )
                // A null questionId is passed on as an empty string.
                mistakeDeleteViewModel.deleteQuestion(qaItem.questionId ?: "")
            }
        }
    }

    /**
     * Background and label follow isAdded. isWord greys the text and disables the star without
     * touching its selected state; otherwise the star is enabled and selected exactly when the
     * item is saved.
     */
    fun updateMistakeButton(mistakeLayout: View?, isAdded: Boolean, isWord:Boolean = false){
        mistakeLayout?.setBackgroundResource(if (isAdded) R.drawable.bg_add_to_mistake_list_added else R.drawable.bg_add_to_mistake_list)
        val tvRight = mistakeLayout?.findViewById<TextView>(R.id.tv_tips)
        if(isWord){
            tvRight?.setTextColor(Color.parseColor("#ffc8c8c8"))
        }else{
            tvRight?.setTextColor(Color.parseColor("#ff5b5b5b"))
        }
        // Shows "save" when not added and "saved" when added, taking the string from the label's
        // own context.
        tvRight?.text = if (!isAdded) tvRight?.context?.getString(R.string.save) else tvRight?.context?.getString(R.string.saved)
        val ivIcon = mistakeLayout?.findViewById<ImageView>(com.solbevio.doubtgo.R.id.iv_star)
        if(!isWord) {
            ivIcon?.isEnabled = true
            ivIcon?.isSelected = isAdded
        }else{
            ivIcon?.isEnabled = false
        }

    }

    /**
     * Sends one event carrying the current keyword, the item's type, video stats, id, video url
     * (empty when absent), history id, the 1-based tab position and the retention value. For
     * example, index 2 gives key11 "3".
     */
    private fun reportAddToMistakeList(fragment:Fragment,item: QAItem?,index:Int) {
        val resultFragmentViewModel = fragment.viewModels<ResultFragmentViewModel>().value
        val builder = EventBuilder.create()
                .eventId("10008")
                .label("0011")
                .put("key1", resultFragmentViewModel.keyword.value ?: "")
                .put("key3", item?.questionType)
                .put("key4", item?.parseVideoForStats())
                .put("key6", item?.questionId)
                .put("key7",
                        item?.videoInfo?.url ?: "")
                .put("key10", item?.historyId)
                .put("key11", (index+1).toString())
                .put("key12", resultFragmentViewModel.retention.value)
        // Reporting happens on every add click, before the add request is made.
        EventReporter.report(builder)

    }

}
