/*
 * On click, this reports a game label with the fragment's grade and ended state. It then passes
 * the share work to the WhatsApp pre-check, which may launch it in the fragment's lifecycle scope.
 */
package com.yy.evnelor.gamequiz

import android.view.View

import androidx.lifecycle.lifecycleScope

import app.evnelor.text.RuntimeContext
import f.o.f.game.history.reportGameLabel
import app.evnelor.text.util.log.Logger

import com.example.share.SharePreProcessUtil

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class ShareClickListener(private val fragment: BookGameFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The report runs on every click, before and regardless of the install check.
        reportGameLabel(
            "0007",
            fragment.resolveGrade(),
            fragment.isGameEnded()
        )

        SharePreProcessUtil.shareIfWhatsAppInstalled {
            // The handler logs a failed share so the error does not escape the launched coroutine,
            // which lifecycleScope cancels along with the fragment.
            val handler = CoroutineExceptionHandler { _, err ->
                Logger.error("BookGameLogic", err) { "[BookGame] share error" }
            }
            fragment.lifecycleScope.launch(handler) {
                BookGameFragment.shareGame(RuntimeContext.activity)
            }
        }
    }
}
