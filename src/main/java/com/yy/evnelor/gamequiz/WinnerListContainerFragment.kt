/*
 * Shows the winner list of one game inside a login-aware screen: the game id is read from the
 * arguments, the title bar gets back and share actions, and a child WinnerListFragment is added
 * under a fixed tag with that id. gameId is set only in parseArguments, so that must run before
 * initView or the child is given 0. Both companion helpers find the child by the same tag:
 * showWinnerList adds it once, and refreshWinnerList gives it new arguments and rebuilds it.
 */
package com.yy.evnelor.gamequiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import com.example.share.SharePreProcessUtil
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.layout_winner_list_contianer.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@PresenterAttach(pClass = WinnerListPresenter::class)
class WinnerListContainerFragment : LoginStateFragment<IWinnerListFragmentPresenter, IWinnerListFragment>() {

    private var gameId = 0L

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // Without arguments the id stays 0.
        gameId = bundle?.getLong("KEY_GAME_ID") ?: 0
    }

    override fun initView() {
        mTitleBar.apply {
            setOnLeftClickListener {
                finish()
            }
            setOnRightResClickListener({
                // Shares only when WhatsApp is installed; failures are logged, not shown
                SharePreProcessUtil.shareIfWhatsAppInstalled {
                    // lifecycleScope ties the share coroutine to this fragment, so it is cancelled
                    // when the fragment is destroyed.
                    lifecycleScope.launch(CoroutineExceptionHandler { _, exception ->
                        Logger.error("WinnerContainer", exception) { "share error" }
                    }) {
                        BookGameFragment.shareGame(RuntimeContext.appContext)
                    }
                }
            })
        }
        // The child goes into childFragmentManager, so it is owned by this fragment rather than
        // the activity.
        showWinnerList(childFragmentManager, R.id.fragmentContainer, gameId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // attachToRoot is false, so container supplies only layout params and the view is not
        // added to it here.
        return inflater.inflate(R.layout.layout_winner_list_contianer, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG_WINNER_LIST_FRAGMENT = "WinnerListFragment"

        fun showWinnerList(fm: FragmentManager, parent: Int, gameId: Long) {
            // The tag check makes a repeat call add nothing rather than stacking a second list.
            if (fm.findFragmentByTag(TAG_WINNER_LIST_FRAGMENT) == null) {
                // commitNowAllowingStateLoss runs the add at once, so the tag can be found right
                // after, and it does not throw once state is saved.
                fm.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(
                        parent, WinnerListFragment().apply {
                            val bundle = Bundle()
                            bundle.putLong("KEY_GAME_ID", gameId)
                            arguments = bundle
                        }, TAG_WINNER_LIST_FRAGMENT
                    )
                    .commitNowAllowingStateLoss()
            }
        }

        fun refreshWinnerList(fm: FragmentManager, gameId: Long) {
            val fragment = fm.findFragmentByTag(TAG_WINNER_LIST_FRAGMENT)
            // Arguments are replaced only when the tagged child exists.
            fragment?.apply {
                val bundle = Bundle()
                bundle.putLong("KEY_GAME_ID", gameId)
                arguments = bundle
            }
            // Detach then attach rebuilds the child's view so it can read the new KEY_GAME_ID; if
            // showWinnerList never ran on this manager, fragment!! throws.
            fm.beginTransaction()
                .detach(fragment!!)
                .attach(fragment).commitAllowingStateLoss()
        }
    }
}
