/*
 * Drives the home list's loading footer, choosing between a loading spinner, an error tip and the
 * error-with-icon state from a LoadingErrorRenderItem. Tapping retry on the error tip switches
 * back to loading and asks the fragment's HomePageListViewModel to load the page again.
 */
package com.yy.evnelor.home.homepage.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.home.render.LoadingErrorRenderItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.HomePageListViewModel
import com.yy.evnelor.ui.LoadingOrErrorView

class HomePageLoadingErrorViewHolder(parent: ViewGroup) :
    FooterHolder<LoadingErrorRenderItem>(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_home_page_loading_or_error, parent, false
        )
    ) {

    val loadingView = itemView.findViewById<LoadingOrErrorView>(R.id.mHomePageLoadingOrError)

    override fun bind(item: LoadingErrorRenderItem) {
        // item.visible is checked before item.loading, so an item with both true shows loading.
        // hideLoading() runs only when both are false.
        when {
            item.visible -> {
                showLoading()
            }
            item.loading -> {
                showError(item.error)
            }
            else -> {
                hideLoading()
            }
        }
    }

    /**
     * Does nothing when the holder has no fragment, in which case a retry only shows the spinner.
     */
    private fun loadData() {
        fragment?.apply {
            // Fragment-scoped, so the reload reaches the same list view model the fragment uses.
            val homePageViewModel: HomePageListViewModel by this.viewModels()
            homePageViewModel.loadPage()
        }
    }

    private fun hideLoading() {
        loadingView.showErrorWithIcon()
    }

    private fun showLoading() {
        loadingView.showLoading()
    }

    private fun showError(isServerError: Boolean) {
        loadingView.showErrorTip(listener = View.OnClickListener {
            showLoading()
            loadData()
        }, isServerError = isServerError)
    }

}
