/*
 * Books a quiz game from a fragment and reports the outcome with toasts. bookTheGameLocked starts
 * a coroutine on the main thread with its own exception handler, runs the booking call on the IO
 * dispatcher, then shows the result and applies the profile grade back on the main thread. Any
 * uncaught failure in that coroutine goes to BookTheGameExceptionHandler, which logs it and shows
 * a generic error. The nested classes and objects are small function objects: fragment and
 * ViewModelStore providers, a click listener, and log-message suppliers for each game phase.
 */
package com.yy.evnelor.gamequiz

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.gamequiz.model.GameStatus
import com.yy.evnelor.utils.ToastUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookGameFragment : Fragment() {

  private fun bookTheGameLocked() {
    // The handler is registered under CoroutineExceptionHandler's own key, so launch treats it as
    // the exception handler for this coroutine.
    val handler = BookTheGameExceptionHandler(CoroutineExceptionHandler)
    GlobalScope.launch(Dispatchers.Main + handler) {
      // The blocking booking call runs on IO; the coroutine then resumes on Main, so the toasts
      // below run on the UI thread.
      val result = withContext(Dispatchers.IO) { bookTheGame() }
      Logger.info("BookGameLogic") { "book the game:$result" }
      // A code of 0 means success; any other code shows the message returned with the result.
      if (result.code != 0) {
        ToastUtils.showToast(context, result.msg)
      } else {
        ToastUtils.showToast(context, "Successfully booked!")
      }
      val profile = profileInfoViewModel
      // If there is no profile, or it has no grade, the grade falls back to 10.
      val grade = profile?.grade ?: 10
      applyGrade(grade)
    }
  }

  private class BookTheGameExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
      AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The class is nested, not inner, so it holds no fragment reference. It shows the toast with
     * the application context from a fresh Main coroutine.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      Logger.error("BookGameLogic", exception) { "[book the game] fatal!" }
      GlobalScope.launch(Dispatchers.Main) {
        ToastUtils.showToast(RuntimeContext.appContext, "Service error!")
      }
    }
  }

  private companion object {
    /**
     * Decodes the share image resource on the IO dispatcher and returns it to the suspended
     * caller.
     */
    suspend fun shareGame(context: Context): Bitmap {
      val bitmap = withContext(Dispatchers.IO) {
        BitmapFactory.decodeResource(context.resources, R.drawable.game_share)
      }
      return bitmap
    }
  }

  /**
   * The clicked view is ignored, and the toast uses the context of the TextView captured at
   * construction.
   */
  private class BookSuccessClickListener(private val textView: TextView) : View.OnClickListener {
    override fun onClick(view: View?) {
      ToastUtils.showToast(textView.context, "Successfully booked! You will get message before it starts")
    }
  }

  private class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
  }

  private class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    /**
     * The owner is resolved on every invoke, not when the provider is built.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
  }

  /**
   * Does nothing when invoked.
   */
  private object LoginCheckCallback : () -> Unit {
    override fun invoke() {}
  }

  /**
   * Reads gameStatusObj.status only when invoked, so the message reflects the status at logging
   * time.
   */
  private class StatusLog(private val gameStatusObj: GameStatus) : () -> String {
    override fun invoke(): String = "[checkStartQuizGame] gameStatus:${gameStatusObj.status}"
  }

  /**
   * Fixed message suppliers for each game phase, using the same () -> String form as the message
   * block given to Logger.info.
   */
  private object BeforeTenMinMessage : () -> String {
    override fun invoke(): String = "before 10 min"
  }

  private object StartGameMessage : () -> String {
    override fun invoke(): String = "start game!"
  }

  private object StartGameJoinedMessage : () -> String {
    override fun invoke(): String = "start game! joined"
  }

  private object StartGameNotJoinedMessage : () -> String {
    override fun invoke(): String = "start game! NOT joined"
  }

  private object FinishBeforeBonusMessage : () -> String {
    override fun invoke(): String = "finish game! before bonus"
  }

  private object FinishBeforeBonusJoinedMessage : () -> String {
    override fun invoke(): String = "finish game! before bonus! joined"
  }

  private object FinishBeforeBonusNotJoinedMessage : () -> String {
    override fun invoke(): String = "finish game! before bonus! NOT joined"
  }

  private object StartBonusMessage : () -> String {
    override fun invoke(): String = "start bonus"
  }

  private object StartBonusJoinedMessage : () -> String {
    override fun invoke(): String = "start bonus! joined"
  }

  private object StartBonusNotJoinedMessage : () -> String {
    override fun invoke(): String = "start bonus! NOT joined"
  }

  private object UnsupportedMessage : () -> String {
    override fun invoke(): String = "Operation not supported"
  }

}
