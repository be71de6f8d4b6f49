/*
 * Shows a share dialog with an icon for each installed app among WhatsApp, Twitter and Facebook.
 * Tapping an icon runs a caller-supplied suspend action, then closes the dialog. The companion
 * show debounces launches and copies the actions, dismiss callback and style flag onto a new
 * instance before showing it. Share coroutines are children of shareJobs, which onDestroy cancels.
 */
package com.yy.evnelor.share.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.dialog.base.BaseWindowDialog
import com.example.share.R
import com.example.share.SharePreProcessUtil
import com.example.share.view.AutoSplitLayout
import com.yy.evnelor.share.presenter.IMultipleSharePresenter
import com.yy.evnelor.share.presenter.MultipleSharePresenter
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@PresenterAttach(pClass = MultipleSharePresenter::class)
class MultipleShareDialogFragment : BaseWindowDialog<IMultipleSharePresenter,IMultipleShareDialogView>() {


    companion object {
        fun show(fm : FragmentManager, whatsappAction: (suspend () -> Unit)? = null,
                 twitterAction: (suspend () -> Unit)? = null,
                 facebookAction: (suspend () -> Unit)? = null,
                 onDismiss : (()->Unit)? = null,
                 useSuperDialog: Boolean = true,){
            // Ignore launches within 500 ms of the previous one
            if (SystemClock.uptimeMillis() - lastLaunchTime < 500) return
            // Only accepted launches move this stamp, and the companion shares it across all
            // instances. With calls at 1000, 1300 and 1600 ms, the 1300 call is dropped and the
            // 1600 one shows.
            lastLaunchTime = SystemClock.uptimeMillis()
            val dialog = MultipleShareDialogFragment()
            dialog.useSuperDialog = useSuperDialog
            dialog.dismissCallback = onDismiss
            dialog.whatsappAction = whatsappAction
            dialog.twitterAction = twitterAction
            dialog.facebookAction = facebookAction
            dialog.show(fm,"MultipleShareDialogFragment")

        }

        private var lastLaunchTime : Long = 0
    }

    /**
     * onCreateDialog reads this during show, so it must be set before show, as the companion does.
     * False swaps the base dialog for a plain one styled DialogPanelStyle.
     */
    private  var useSuperDialog = true
    private var whatsappAction: (suspend () -> Unit)? = null
    private var twitterAction: (suspend () -> Unit)? = null
    private var facebookAction: (suspend () -> Unit)? = null
    private  var dismissCallback: (()->Unit)? = null
    /**
     * Parent of every share coroutine. As a supervisor, it is not cancelled when one action
     * throws, so later taps can still launch.
     */
    private val shareJobs = SupervisorJob()

    override fun onDestroy() {
        // Cancelling first stops any action still suspended, so its trailing dismiss never runs.
        shareJobs.cancel()
        super.onDestroy()
    }

    override fun finish() {
        dismissAllowingStateLoss()
    }

    override fun initView() {
        super.initView()
        generateShareIcon()
        requireView().findViewById<TextView>(R.id.mTvShareDialogQuit).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The three checks are independent, so icons are appended in WhatsApp, Twitter, Facebook
     * order, and none appear when no app is installed. Each call adds a fresh set.
     */
    fun generateShareIcon() {
        if (SharePreProcessUtil.isWhatsAppInstalled()){
            val iconView = ImageView(context)
            iconView.setImageResource(R.drawable.icon_share_whatsapp_big)
            iconView.setOnClickListener {
                // The action is awaited before dismissing, so a long action keeps the dialog open.
                // A null action dismisses at once, and each extra tap launches another coroutine.
                GlobalScope.launch(Dispatchers.Main + shareJobs) {
                    whatsappAction?.invoke()
                    dismissAllowingStateLoss()
                }
            }
            requireView().findViewById<AutoSplitLayout>(R.id.mAutoSplitLayout).addView(iconView)
        }
        if (SharePreProcessUtil.isTwitterInstalled()){
            val iconView = ImageView(context)
            iconView.setImageResource(R.drawable.icon_share_twitter_big)
            iconView.setOnClickListener {
                GlobalScope.launch(Dispatchers.Main + shareJobs) {

                    twitterAction?.invoke()
                    dismissAllowingStateLoss()
                }
            }
            requireView().findViewById<AutoSplitLayout>(R.id.mAutoSplitLayout).addView(iconView)
        }
        if (SharePreProcessUtil.isFacebookInstalled()){
            val iconView = ImageView(context)
            iconView.setImageResource(R.drawable.icon_share_facebook_big)
            iconView.setOnClickListener {
                GlobalScope.launch(Dispatchers.Main + shareJobs) {
                    facebookAction?.invoke()
                    dismissAllowingStateLoss()
                }
            }
            requireView().findViewById<AutoSplitLayout>(R.id.mAutoSplitLayout).addView(iconView)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (useSuperDialog) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(requireContext(), R.style.DialogPanelStyle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment places the view itself.
        return  inflater.inflate(R.layout.multiple_share_layout,container,false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs after the base handling on each dismissal, whether from the quit
        // button, a finished share action or finish.
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
}
