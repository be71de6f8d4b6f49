/*
 * Shows the achievement screen for one practice and lets the user share it as an image plus text.
 * initView requests data for the practice id in the arguments, prepares the refresh list and the
 * section adapter, and then subscribes to two view models. Render info drives the list, the error
 * states, the title-bar share button, the medal dialog and the tracking view model. Sharing runs
 * from the share button click through showLoading and requestShareInfo to the share-result
 * observer, which hides the loading dialog, builds the share image dialog and opens a channel
 * sheet. Any login state change, or the left title button, closes the screen.
 */
package com.yy.evnelor.practice.achivement

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EvnelorLoadingDialog
import android.widget.Toast

import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.login.LoginResult2
import app.evnelor.text.EntranceStatReporter
import evnelor.config.ApiEndpoints
import app.wellato.recycler.WellatoEvents
import f.o.f.statistics.achievement.AchievementRenderInfo
import f.o.f.statistics.achievement.AchievementShareDialog
import f.o.f.z0.e.achievement.request.PracticeShareResult
import app.practice.achievement.AchievementSectionController
import app.share.channel.ShareChannel
import com.example.share.MultipleShareUtil
import com.example.share.SharePreProcessUtil
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.achivement.model.AchievementShareViewModel
import com.yy.evnelor.practice.achivement.model.PracticeShareInfo
import com.yy.evnelor.share.view.MultipleShareDialogFragment
import com.yy.evnelor.ui.RefreshLoadingRecyclerView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import module.core.event.bus.EventBus

@PresenterAttach(pClass = AchievePresenter::class)
class AchievementFragment : LoginStateFragment<AchievePresenter, AchievementView>() ,AchievementView{

    /**
     * Kept across view recreation, because initView only builds a new controller when this is
     * still null.
     */
    private var adapter : AchievementSectionController? = null
    /**
     * Replaced on each successful share result and dismissed by the channel sheet's final
     * callback.
     */
    private var shareDialog: Dialog? = null
    /**
     * Created lazily in showLoading and cleared in hideLoading, so each share attempt gets a new
     * dialog.
     */
    private var loadingDialog: EvnelorLoadingDialog? = null
    private var shareHelper: AchievementShareDialog? = null
    private val viewModel: AchievementViewModel by viewModels()

    private val wellatoViewModel: AchievementWellatoViewModel by viewModels()

    // 勋章逻辑
    private val medalDialogHelper = AchievementMedalDialogHelper(this)

    private val shareViewModel: AchievementShareViewModel by viewModels()

    private fun initViewModel() {
        // Falls back to grade 10 when there is no activity or the profile model yields no grade.
        val grade = activity?.viewModels<ProfileInfoViewModel>()?.value?.getGrade() ?: 10
        WellatoEvents.setGrade(grade)
        shareViewModel.resultData.observe(viewLifecycleOwner, Observer<PracticeShareResult> {
            // Runs before the success check, so the loading dialog closes on every result. A
            // success with null share info closes it and shows nothing else.
            hideLoading()
            if(it.isSuccess){
                val shareInfo = it.practiceShareInfo

                if(shareInfo!=null) {
                    shareHelper =AchievementShareDialog(requireContext())
                    // The achievement data and profile info passed here may be null if they have
                    // not loaded yet.
                    shareDialog = shareHelper?.createShareDialog(shareInfo, viewModel.getRenderInfo().value?.achievementData, activity?.viewModels<ProfileInfoViewModel>()?.value?.getProfileInfo()?.value)

                    // With useSuperDialog false, a plain panel dialog is used and the sheet does not
                    // close on its own. The last callback dismisses the share dialog built above.
                    MultipleShareDialogFragment.show(childFragmentManager, {
                        // whatsapp
                        EntranceStatReporter.reportEntranceChannel("5", "1")

                        // The click is reported even when shareView is null. In that case nothing
                        // is shared. All three channels pass the same size argument, 300 * 1024 =
                        // 307200, when turning the view into a uri.
                        shareHelper?.shareView?.let { imageView ->
                            val uri = SharePreProcessUtil.transformViewToUri(imageView, 300 * 1024)
                            MultipleShareUtil.shareToWhatsApp(uri, buildShareText(shareInfo))
                        }
                    }, {
                        // twitter
                        EntranceStatReporter.reportEntranceChannel("5", "3")

                        shareHelper?.shareView?.let { imageView ->
                            val uri = SharePreProcessUtil.transformViewToUri(imageView, 300 * 1024)
                            MultipleShareUtil.shareToTwitter(uri, buildShareText(shareInfo))
                        }
                    }, {
                        // Third channel: reports its own entrance code and hands the uri and text
                        // to the generic share action.
                        EntranceStatReporter.reportEntranceChannel("5", "2")

                        shareHelper?.shareView?.let { imageView ->
                            val uri = SharePreProcessUtil.transformViewToUri(imageView, 300 * 1024)
                            MultipleShareUtil.generalShareAction(uri, buildShareText(shareInfo))
                        }
                    }, { shareDialog?.dismiss() }, useSuperDialog = false)
                }
            }else{
                ToastUtils.showToast(context, getString(R.string.share_fail), Toast.LENGTH_SHORT)
            }
        })

        // There are four cases. With items, an error keeps the current list and shows a toast and
        // a refresh error, while success renders the data. Without items, an error shows a retry
        // message, while no error shows the error page.
        viewModel.getRenderInfo().observe(viewLifecycleOwner, Observer<AchievementRenderInfo>{
            if(it.hasRenderItems()){
                if(it.error){
                    ToastUtils.showToast(context, getErrorTip(it.serverError), Toast.LENGTH_SHORT)
                    requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mAchievementRefreshLayout).showRefreshError()
                }else{
                    requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mAchievementRefreshLayout)
                        .finishUpdate(false)
                    it.achievementData?.let {achievementData ->
                        if(achievementData.status == 1){
                                this.requireView().findViewById<TitleBarView>(R.id.mAchievementTitleBar)?.setRightRes(R.drawable.icon_mock_share)
                                this.requireView().findViewById<TitleBarView>(R.id.mAchievementTitleBar)?.setRightResVisible(View.VISIBLE)
                                this.requireView().findViewById<TitleBarView>(R.id.mAchievementTitleBar)?.apply {
                                setOnRightResClickListener(View.OnClickListener {
                                    EntranceStatReporter.reportEntrance("5")
                                    // At least one of WhatsApp, Twitter or Facebook must be
                                    // installed before a share request is sent.
                                    if(SharePreProcessUtil.hasInstalledChannel(setOf(ShareChannel.WhatsApp, ShareChannel.Twitter, ShareChannel.Facebook))) {
                                        showLoading()
                                        shareAchievement()
                                    } else {
                                        ToastUtils.showToast(context, getString(R.string.share_app_not_install), Toast.LENGTH_SHORT)
                                    }
                                })
                            }
                        }
                    }
                    adapter?.render(it)

                    // Waits until the fragment is resumed. The helper is called again after every
                    // successful render, including refreshes, with the medal array from the
                    // arguments.
                    lifecycleScope.launchWhenResumed {
                        medalDialogHelper.showMedalsDialog(arguments?.getParcelableArray("BUNDLE_KEY_MEDAL"))
                    }

                    it.achievementData?.let { achievementData ->
                        wellatoViewModel.postData(achievementData)
                    }
                }
            }else{
                if(it.error){
                    // The retry listener repeats the same load as a pull-to-refresh.
                    requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mAchievementRefreshLayout)
                        .showErrorMessage(listener = View.OnClickListener { loadAchievement() },
                            message = getErrorTip(it.serverError)
                        )
                }else{
                    requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mAchievementRefreshLayout).showErrorPage()
                }
            }
        })

    }

    /**
     * The serverError flag picks the service-error text, and any other failure gets the
     * network-error text.
     */
    private fun getErrorTip(isServerError:Boolean):String{
        return getString(if(isServerError) R.string.service_error else R.string.net_error_tip)
    }

    /**
     * Without a practice id nothing is requested, so the list keeps the state initView gave it.
     */
    private fun loadAchievement(){
        arguments?.getString("BUNDLE_KEY_PRACTICE_ID")?.let {
            viewModel.loadAchievement(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. WellatoTracker push and dropTop are paired
        // the same way.
        EventBus.register(this)
        // Paired with dropTop in onDestroy, so this fragment sits on the tracker stack for its
        // whole lifetime.
        WellatoTracker.push(this)

        // Tracking reads the entry source from the "from" argument, when that argument is present.
        arguments?.getString("from")?.let {
            WellatoEvents.setAchievementFrom(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_achievement, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the VideoMsgListener callback when the fragment is destroyed.
        VideoMsgListener.setCallback(null)

        WellatoTracker.dropTop()
        EventBus.unregister(this)
    }

    /**
     * Uses the same practice id as loadAchievement. The result arrives through the shareViewModel
     * observer set up in initViewModel.
     */
    private fun shareAchievement(){
        arguments?.getString("BUNDLE_KEY_PRACTICE_ID")?.let {
            shareViewModel.requestShareInfo(it)
        }
    }

    private fun buildShareText(shareInfo: PracticeShareInfo):String{
        // One timestamp serves both as the key bytes for encrypting the practice id and as the
        // timestamp query value, so the two always match.
        val timestamp=SystemClock.uptimeMillis()
        // "{}" in the toast text is replaced by the streak. For example, continueDays 200 becomes
        // "180+" and 180 stays "180". A newline and the share URL with destination, encrypted
        // practiceId and timestamp parameters follow.
        return shareInfo.continueDaysToast.replace("{}",
            if(shareInfo.continueDays>180) "180+" else shareInfo.continueDays.toString()
        ) + '\n' + ApiEndpoints.instance.shareUrl + "?destination=achievement" +
               "&" + "practiceId=" + SharePreProcessUtil.encryptString(arguments?.getString("BUNDLE_KEY_PRACTICE_ID"),timestamp.toString().toByteArray()) +
               "&" + "timestamp=$timestamp"
    }

    /**
     * The load request goes out first, then the list shows its loading page, and the observers are
     * attached last in initViewModel.
     */
    override fun initView() {
        loadAchievement()
        requireView().findViewById<TitleBarView>(R.id.mAchievementTitleBar).apply {
            setOnLeftClickListener {
                finish()
            }
        }

        requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mAchievementRefreshLayout).run {
            ensureLayoutManager()
            showLoadingPage()
            setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
                override fun onRefresh() {
                    loadAchievement()
                }
            })
        }
        // Builds the controller only on first view creation, then binds it to the current view's
        // recycler each time.
        adapter = adapter ?: AchievementSectionController(this)
        adapter?.bindRecyclerView(requireView().findViewById<RefreshLoadingRecyclerView>(R.id.mAchievementRefreshLayout).swipeRecyclerView)

        // Starts the tracking observer before initViewModel can post achievement data to it.
        wellatoViewModel.observeData(this)
        initViewModel()
    }

    private fun showLoading(){
        activity?.let {
            if(loadingDialog == null){
                loadingDialog = EvnelorLoadingDialog(it)
            }
            // Shows the dialog with its background enabled, and does nothing if the fragment has
            // no activity.
            loadingDialog?.loadingShowBg(true)
        }
    }

    private fun hideLoading(){
        loadingDialog?.hideLoading()
        // Dropping the reference makes the next showLoading create a fresh dialog.
        loadingDialog = null
    }

    override fun onLoginStateChanged(old: LoginResult2?, new: LoginResult2?) {
        super.onLoginStateChanged(old, new)
        // Closes the screen on every reported login change, whatever the old and new states are.
        finish()
    }
}
