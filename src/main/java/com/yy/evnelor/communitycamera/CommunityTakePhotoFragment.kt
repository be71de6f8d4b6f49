/*
 * Takes a cropped photo from the shared take-photo screen, submits it as a community upload and
 * then acts on the server's reply. A tap on the sure-crop button checks login and the upload type
 * before asking the crop view for its image. onCropResult saves the bitmap, and
 * notifyFileHasStoraged writes its size into uploadBean and hands the bean and file path to the
 * view model. The view model's result LiveData, observed from onCreate, drives toasts, EventBus
 * messages, event reports and closing the screen, with dispatchByType choosing the type 0 or type
 * 1 branch. uploadBean, set only by parseArguments, is the state all these steps share.
 */
package com.yy.evnelor.communitycamera

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.evnelor.text.PermissionHelper
import app.common.permission.result.handler.PermissionResultTracker
import app.answer.detail.model.AnswerSlyMessage
import app.community.doubt.bean.DoubtPostMessage
import app.toast.NetworkToast
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.login.LoginUidStore
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.model.CommunityAnswerResultBean
import com.yy.evnelor.community.doubt.vm.CommunityUploadAnswerViewModel
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.CommunityUploadBean
import com.yy.evnelor.takephoto.ui.CropContainerView
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.core.event.bus.EventBus
import java.io.File

@PresenterAttach(pClass = SimpleTakePhotoFragmentPresenter::class)
class CommunityTakePhotoFragment : SimpleTakePhotoFragment() {
    /**
     * Read from the arguments and later given the image size before upload. When the arguments
     * lack it, it stays null, so checkAndSubmit and dispatchByType take no branch and nothing is
     * uploaded.
     */
    private var uploadBean: CommunityUploadBean? = null
    /**
     * Scoped to this fragment, so its result LiveData lives as long as the fragment does.
     */
    private val uploadAnswerViewModel by viewModels<CommunityUploadAnswerViewModel>()

    override fun shouldShowStatusBar(): Boolean = false

    /**
     * The sure-crop button never crops directly; checkAndSubmit decides whether to crop at all.
     */
    override fun onClickSureCrop(view: CropContainerView) {
        checkAndSubmit()
    }

    /**
     * A logged-out user only gets the login dialog. Type 1 crops at once. Type 0 first compares
     * toUserId with the last logged-in uid, and on a match it shows a toast and leaves crop mode
     * and the screen instead of uploading. Any other type, or a null bean, does nothing.
     */
    private fun checkAndSubmit() {
        if (EvneLorManager.loginService().isLogin) {
            if (uploadBean?.type == 1) {
                cropImage()
            } else if (uploadBean?.type == 0) {
                if (uploadBean?.toUserId == LoginUidStore.getLastUid()) {
                    //  回答自己的疑问，提示不能回答
                    ToastUtils.showToast(
                        context,
                        getString(R.string.can_not_answer_own_question), Toast.LENGTH_LONG
                    )
                    exitCropMode()
                    onBackPressed()
                } else {
                    cropImage()
                }
            }
        } else {
            GuideToLoginDialogUtil.showOneButtonDialog(getString(R.string.login_to_submit), "LOGIN_FROM_COMMUNITY_TAKE_PHOTO", LoginDialogListener())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so results arrive only while it is at
        // least started and the observer is removed on destroy. Every branch hides the loading
        // shown by cropImage. Codes 0, 1001, 1010, 1011, 1014 and 1015 each close the screen after
        // their type-specific posting.
        uploadAnswerViewModel.getResultLiveData.observe(
            this,
            Observer<KoBean<CommunityAnswerResultBean>> {
                hideLoading()
                when (it.code) {
                    0 -> {
                        if (!it.msg.isNullOrEmpty()) {
                            ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                        }
                        // Type 0 posts a DoubtPostMessage that asks for the toast dialog only when
                        // the result carries a prizeToast, then reports grade 1 with the new
                        // answerId. Type 1 reports the submit event and posts a retryable
                        // AnswerSlyMessage.
                        dispatchByType({
                            //推送新回答doubt
                            if (it.result.prizeToast == null) {
                                EventBus.post(
                                    DoubtPostMessage(isShowToastDialog = false)
                                )
                            } else {
                                EventBus.post(
                                    DoubtPostMessage(
                                        it.result.prizeToast?.toast ?: "",
                                        it.result.prizeToast?.explain ?: "",
                                        isShowToastDialog = true
                                    )
                                )
                            }
                            reportGrade(1, it.result.answerId)
                        }, {
                            reportSubmit()
                            EventBus.post(
                                AnswerSlyMessage(retryable = true)
                            )
                        })
                        exitCropMode()
                        onBackPressed()
                    }
                    // Unlike code 0, this branch asks for a refresh and reports no grade for
                    // either type.
                    1001 -> {
                        if (!it.msg.isNullOrEmpty()) {
                            ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                        }
                        dispatchByType({
                            //推送新回答doubt
                            EventBus.post(
                                DoubtPostMessage(needRefresh = true)
                            )
                        }, {
                            EventBus.post(
                                AnswerSlyMessage(retryable = true)
                            )
                        })
                        exitCropMode()
                        onBackPressed()
                    }
                    1010 -> {
                        // 用配置好的toast
                        if (!it.msg.isNullOrEmpty()) {
                            ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                        }

                        // Adds a second, long toast when prizeToast has non-empty text; a null
                        // prizeToast skips it.
                        if (!it.result.prizeToast?.toast.isNullOrEmpty()) {
                            ToastUtils.showToast(context, it.result.prizeToast?.toast ?: "", Toast.LENGTH_LONG)
                        }
                        dispatchByType({
                            reportGrade(1, it.result.answerId)
                            //推送新回答doubt
                            EventBus.post(
                                DoubtPostMessage(needRefresh = true)
                            )

                        }, {

                            EventBus.post(
                                AnswerSlyMessage(retryable = true)
                            )
                        })
                        exitCropMode()
                        onBackPressed()
                    }

                    // Handled like 1010, but without the prizeToast toast.
                    1011 -> {
                        if (!it.msg.isNullOrEmpty()) {
                            ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                        }
                        dispatchByType({
                            reportGrade(1, it.result.answerId)
                            //推送新回答doubt
                            EventBus.post(
                                DoubtPostMessage(needRefresh = true)
                            )

                        }, {

                            EventBus.post(
                                AnswerSlyMessage(retryable = true)
                            )
                        })
                        exitCropMode()
                        onBackPressed()
                    }
                    1014 -> {
                        hideLoading()
                        if (!it.msg.isNullOrEmpty()) {
                            ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                        }
                        dispatchByType({
                            // Reports result 0 with answerId left at its default of 0. The
                            // DoubtPostMessage marks the answer as repeated, and AnswerSlyMessage
                            // gets true as its first argument.
                            reportGrade(0)
                            //推送新回答doubt
                            EventBus.post(
                                DoubtPostMessage(
                                    isRepeated = true,
                                    needRefresh = true
                                )
                            )
                        }, {
                            EventBus.post(
                                AnswerSlyMessage(
                                    true,
                                    retryable = true
                                )
                            )
                        })
                        exitCropMode()
                        onBackPressed()

                    }
                    1015 -> {
                        hideLoading()
                        if (!it.msg.isNullOrEmpty()) {
                            ToastUtils.showToast(context, it.msg, Toast.LENGTH_SHORT)
                        }
                        dispatchByType({
                            reportGrade(0)
                            //推送新回答doubt
                            EventBus.post(DoubtPostMessage(needRefresh = false))
                        }, {
                            // This is the only branch whose AnswerSlyMessage is not retryable, and
                            // its DoubtPostMessage asks for no refresh.
                            EventBus.post(AnswerSlyMessage(retryable = false))
                        })
                        exitCropMode()
                        onBackPressed()
                    }
                    else -> {
                        hideLoading()
                        // Codes without their own branch keep the fragment open, because neither
                        // exitCropMode nor onBackPressed runs here. Grade 0 is reported whatever
                        // the upload type.
                        ToastUtils.showToast(context, getString(R.string.net_error_tip), Toast.LENGTH_LONG)
                        reportGrade(0)
                    }
                }
            })
    }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        arguments?.also {
            // as? leaves uploadBean null when the key is missing or holds another type.
            uploadBean = it.getSerializable("community_upload_key") as? CommunityUploadBean
            it.getLong("community_question_uid")
        }
    }

    private fun cropImage() {
        // The flow continues only when showIfNoNetwork returns false. The loading shown here is
        // hidden later by the result observer.
        if (!NetworkToast.showIfNoNetwork()) {
            showLoading()
            getCropContainerView()?.requestCroppedImage()
        }
    }

    override fun onCameraPermissionNotGranted(shouldShowRationale: Boolean) {
        // When shouldShowRationale is false, the user is pointed to settings; when it is true, the
        // in-app tip with the camera text is shown.
        if (!shouldShowRationale) {
            showGoToSettingTip()
        } else {
            showTakePhotoPermissionTip(getString(R.string.post_camera_tip))
        }
    }

    override fun requestCameraPermission() {
        // Must run while the fragment is attached to an activity, since activity!! throws
        // otherwise.
        PermissionHelper.requestPermission(activity!!, Manifest.permission.CAMERA, PermissionResultTracker.CAMERA_REQUEST)
    }

    override fun onCropResult(resultBitmap: Bitmap) {
        // Saving runs through mTakePhotoSaveImgHelper, whose callback supplies the saved path and
        // a bitmap that feed notifyFileHasStoraged.
        mTakePhotoSaveImgHelper.saveImgAsync(resultBitmap) { path, bitmap ->
            notifyFileHasStoraged(
                path,
                imgWidth = resultBitmap.width,
                imgHeight = bitmap.height
            )
        }
    }

    private fun notifyFileHasStoraged(path: String, imgWidth: Int, imgHeight: Int) {
        Logger.info("CommonTakePhoto") {
            "file save finished $path"
        }
        // Tied to lifecycleScope, so the work is cancelled if the fragment is destroyed first.
        // withContext(IO) suspends until the size fields are written, so uploadAnswer, called back
        // on Main, always sees the new width and height.
        lifecycleScope.launch(Dispatchers.Main) {
            Logger.info("CommonTakePhoto") {
                "file save finished ${File(path).exists()})"
            }
            withContext(Dispatchers.IO) {
                uploadBean?.answerImageWidth = imgWidth
                uploadBean?.answerImageHeight = imgHeight
                Logger.info("CommonTakePhoto") {
                    "imageWidth  ${imgWidth}" + "  ImageHeight ${imgHeight}"
                }
            }
            // A null uploadBean skips the upload.
            uploadBean?.apply {
                uploadAnswerViewModel.uploadAnswer(this, path)
            }
        }
    }

    /**
     * Reports the outcome of an upload.
     *
     * @param result 1 when the upload produced an answer, 0 otherwise
     * @param answerId id of the created answer
     */
    private fun reportGrade(result: Int, answerId: Long = 0L) {
        // Grade fields come from WellatoTracker's previous values. key7 is "pic" when the answer has
        // no description and "all" otherwise.
        EventReporter.report(
            EventBuilder.create().eventId("10024")
                .label("0009")
                .put("key1", WellatoTracker.getPreviousValue("from"))
                .put("key2", WellatoTracker.getPreviousValue("grade"))
                .put("key3", WellatoTracker.getPreviousValue("subject"))
                .put("key4", WellatoTracker.getPreviousValue("questionId"))
                .put("key5", WellatoTracker.getPreviousValue("answer_count"))
                .put("key6", result.toString())
                .put("key7", if (uploadBean?.answerDesc.isNullOrEmpty()) "pic" else "all")
                .put("key8", answerId.toString())
                .put("key9", WellatoTracker.getPreviousValue("has_show_detail_dialog"))
                .put("key10", WellatoTracker.getPreviousValue("is_recommend"))
        )
    }

    /**
     * Reached only from the type 1 branch of code 0. It reports under another label, with the
     * reply kind read once from WellatoTracker and the same pic/all rule as reportGrade.
     */
    private fun reportSubmit() {
        val replyKind = WellatoTracker.getPreviousValue("reply")
        EventReporter.report(
            EventBuilder.create().eventId("10024")
                .label("0014")
                .put("key1", WellatoTracker.getPreviousValue("answerId"))
                .put("key2", WellatoTracker.getPreviousValue("grade"))
                .put("key3", WellatoTracker.getPreviousValue("subject"))
                .put("key4", WellatoTracker.getPreviousValue("questionId"))
                .put("key5", replyKind)
                .put("key6", if (uploadBean?.answerDesc.isNullOrEmpty()) "pic" else "all")
        )
    }

    // Runs inquireCall for uploads of type 0 and answerCall for uploads of type 1.
    private fun dispatchByType(
        inquireCall: () -> Unit,
        answerCall: () -> Unit
    ) {
        // A null bean or any other type runs neither callback, so the observer branches post
        // nothing in that case.
        when (uploadBean?.type) {
            0 -> {
                inquireCall.invoke()
            }
            1 -> {
                answerCall.invoke()
            }
        }
    }

    /**
     * Declared nested rather than inner, so it holds no reference to the fragment. onOk opens
     * login with the same source key the dialog was shown with, and onCancel does nothing.
     */
    class LoginDialogListener : DialogLinkManager.OkCancelDialogListener {
        override fun onOk() {
            EvneLorManager.navService.startLogin("LOGIN_FROM_COMMUNITY_TAKE_PHOTO")
        }

        override fun onCancel() {

        }

    }

    companion object {
    }
}
