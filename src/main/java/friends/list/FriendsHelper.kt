/*
 * Two helpers for the friends list: one shortens a TextView's text to a rough line budget, and one
 * runs code when the user is logged in or else asks them to log in.
 */
package friends.list

import android.widget.TextView

import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.widget.dialog.DialogLinkManager

import app.evnelor.text.RuntimeContext

/**
 * 按首行长度估算 maxLines 行可容纳的字数，超出时截断并追加 "..."
 */
fun truncateText(maxLines: Int = 3, textView: TextView): String {
    val text = textView.text.toString()
    // Returns an empty string while the view has no layout yet.
    return if (textView.layout == null || text.isEmpty()) {
        ""
    } else if (textView.layout.lineCount < maxLines) {
        textView.text.toString()
    } else {
        val lineEnd = textView.layout.getLineEnd(0)
        // For example, if the first line ends at 20 and maxLines is 3, text of 60 or more chars
        // becomes its first 59 chars plus "...".
        if (text.length >= lineEnd * maxLines) {
            "${text.substring(0, lineEnd * maxLines - 1)}..."
        } else {
            text
        }
    }
}

fun runIfLoggedIn(hasLogin: () -> Unit, notLogin: () -> Unit) {
    if (EvneLorManager.loginService().isLogin) {
        hasLogin()
    } else {
        // notLogin runs before the dialog is shown; only OK opens login, using the same source tag
        // as the dialog.
        notLogin()
        GuideToLoginDialogUtil.showOneButtonDialog(RuntimeContext.appContext.getString(R.string.friends_in_login), "LOGIN_FROM_COMMUNITY_QUESTION", object : DialogLinkManager.OkCancelDialogListener {

            override fun onOk() {
                EvneLorManager.navService.startLogin("LOGIN_FROM_COMMUNITY_QUESTION")
            }

            // Cancel only closes the dialog.
            override fun onCancel() {

            }
        })
    }
}
