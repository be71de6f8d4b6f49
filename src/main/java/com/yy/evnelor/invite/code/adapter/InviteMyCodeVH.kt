/*
 * Shows the user's own invite code in a list row and offers two actions: sharing a prefilled
 * invite message through a dialog of social channels, and copying the code. bind fills the code
 * text and attaches both click handlers. The share path reports an entry stat, builds the message,
 * needs a host fragment and at least one of three share apps installed, then hands the dialog one
 * suspend action per channel. Copying shows a tip, then passes the code to a system helper.
 */
package com.yy.evnelor.invite.code.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.invite.adapter.InviteMyCodeItem
import app.evnelor.text.EntranceStatReporter
import app.evnelor.text.RuntimeContext
import app.toast.footer.FooterHolder
import app.util2.ResourceUtils
import com.example.share.MultipleShareUtil
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.R
import com.yy.evnelor.share.view.MultipleShareDialogFragment
import com.yy.evnelor.utils.SystemUtils
import com.yy.evnelor.utils.ToastUtils
import app.share.channel.ShareChannel
import kotlinx.coroutines.coroutineScope

class InviteMyCodeVH(parent: ViewGroup): FooterHolder<InviteMyCodeItem>(LayoutInflater.from(parent.context).inflate(R.layout.invite_info_my_layout,parent,false)) {

    val myCodeView: TextView = rootView.findViewById(R.id.inviteInfoMyCode)
    val shareView: TextView = rootView.findViewById(R.id.inviteInfoMyShare)
    val copyView: TextView = rootView.findViewById(R.id.inviteInfoInputMyCopy)

    /**
     * bind sets new listeners on every call, so a recycled row acts on the current item's code
     * rather than the one it showed before.
     */
    override fun bind(item: InviteMyCodeItem) {
        myCodeView.text = item.inviteCode

        shareView.setOnClickListener {
            shareInviteText(item.inviteCode)
        }

        copyView.setOnClickListener(CopyClickListener(item))
    }

    private fun shareInviteText(inviteCode: String){
        EntranceStatReporter.reportEntrance("7")
        val shareTextFormat = ResourceUtils.getString(R.string.invite_code_share)
        // The code fills the first format placeholder of the localized string; the app link is
        // then appended on its own line.
        val shareText = String.format(shareTextFormat,inviteCode)
        val shareTextOut = shareText + "\nhttps://play.google.com/store/apps/details?id=com.solbevio.doubtgo"
        // With no fragment or child fragment manager, sharing returns silently, after the entry
        // stat has already been reported.
        val fragment = fragment?:return
        val fm = fragment.childFragmentManager?:return
        if (SharePreProcessUtil.hasInstalledChannel(listOf(ShareChannel.Facebook,ShareChannel.Twitter,ShareChannel.WhatsApp)).not()){//都没有安装
            val shareAppNotInstall = ResourceUtils.getString(R.string.share_app_not_install)
            ToastUtils.showToast(RuntimeContext.appContext,shareAppNotInstall,Toast.LENGTH_LONG)
            return
        }
        // Each lambda reports its own channel stat just before sharing, so only the channel the
        // user actually picks is counted.
        MultipleShareDialogFragment.show(fm
            , suspend {
                coroutineScope {
                    EntranceStatReporter.reportEntranceChannel("7","1")
                    MultipleShareUtil.shareToWhatsApp(null, shareTextOut)
                }
            }, suspend {
                coroutineScope {
                    EntranceStatReporter.reportEntranceChannel("7","3")
                    MultipleShareUtil.shareToTwitter(null, shareTextOut)
                }
            }, suspend {
                coroutineScope {
                    EntranceStatReporter.reportEntranceChannel("7","2")
                    MultipleShareUtil.shareToFacebook(null, shareTextOut, "https://play.google.com/store/apps/details?id=com.solbevio.doubtgo")
                }
            })
    }

    /**
     * Holds the item itself, so the code to copy is fixed when bind runs; the tip toast is shown
     * before copyTextIfEnabled, whatever that call then does.
     */
    class CopyClickListener(val item: InviteMyCodeItem): View.OnClickListener{
        override fun onClick(v: View) {
            val copyTip = ResourceUtils.getString(R.string.copy_tip)
            ToastUtils.showToast(RuntimeContext.appContext,copyTip,Toast.LENGTH_SHORT)
            SystemUtils.copyTextIfEnabled(item.inviteCode)
        }
    }
}
