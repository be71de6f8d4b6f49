/*
 * Fetches an answerer record through a fragment-scoped view model while a loading dialog shows,
 * then opens a choice dialog or a no-network toast from the result. bindAnswerer must run first:
 * it stores the view model in singleton state that observeAnswerer reads, and it fetches only when
 * the network check returns false. The loading dialog is also singleton state, created lazily by
 * showLoading and dropped by hideLoading, which the observer calls before acting on each result.
 */
package ask.answerer

import android.widget.EvnelorLoadingDialog
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ask.choice.AskChoiceDialog
import app.evnelor.text.RuntimeContext
import app.toast.NetworkToast
import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.Answerer
import com.yy.evnelor.search.result.model.AskAnswererViewModel
import com.yy.evnelor.utils.ToastUtils

object AnswererDialogManager {
    private var viewModel: AskAnswererViewModel? = null
    private var loadingDialog: EvnelorLoadingDialog? = null

    fun bindAnswerer(fragment: Fragment){
        if(!fragment.isAdded) return
        viewModel = ViewModelProvider(fragment).get(AskAnswererViewModel::class.java)
        // The observer is registered only when the live data has none, so a second bind does not
        // stack observers; when viewModel is null the comparison is false and nothing is observed.
        if (viewModel?.getAnswerer()?.hasObservers() == false) {
            observeAnswerer(fragment)
        }

        // When showIfNoNetwork returns true, neither the loading dialog nor the fetch happens.
        if (!NetworkToast.showIfNoNetwork()) {
            showLoading()
            viewModel?.fetchAnswerer()
        }
    }

    fun observeAnswerer(fragment: Fragment) {
        viewModel?.getAnswerer()?.observe(
            fragment,
            Observer<Answerer> { answerer ->
                hideLoading()
                if (answerer.isSuccess) {
                    // A type other than 0 or 1 opens nothing, though the loading dialog has
                    // already been hidden.
                    when (answerer.type) {
                        0 -> {
                            AskChoiceDialog.show(fragment.childFragmentManager, false)
                        }
                        1 -> {
                            AskChoiceDialog.show(fragment.childFragmentManager, true)
                        }
                    }
                } else {
                    ToastUtils.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.no_net),
                        Toast.LENGTH_SHORT
                    )
                }
            })
    }

    fun showLoading() {
        // An existing dialog is reused, so repeated calls before hideLoading show the same
        // instance.
        if (loadingDialog == null)
            loadingDialog = EvnelorLoadingDialog(RuntimeContext.activity)
        loadingDialog?.loadingShowBg(true)
    }

    fun hideLoading() {
        loadingDialog?.hideLoading()
        // Clearing the reference makes the next showLoading build a new dialog for the current
        // RuntimeContext.activity.
        loadingDialog = null
    }

}
