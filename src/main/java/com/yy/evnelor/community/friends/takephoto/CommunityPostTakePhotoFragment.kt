/*
 * Lets a logged-in user crop a camera photo and submit it as a reply or comment on a post.
 * Confirming the crop checks login, then submitPost shows loading and asks the crop view for the
 * image. onCropResult saves the image, and onFileStored writes its size into uploadBean and hands
 * bean and path to the view model. The observer set up in onCreate reports the outcome, posts an
 * event-bus result and closes the screen on success. uploadBean is shared state read at each step
 * and is only filled from the saved-state bundle.
 */
package com.yy.evnelor.community.friends.takephoto

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.yy.evnelor.R
import com.yy.evnelor.community.friends.FriendsCommentUploadResultBean
import com.yy.evnelor.community.friends.FriendsUploadResultBean
import com.yy.evnelor.community.friends.comment.vm.PostUploadViewModel
import com.yy.evnelor.communitycamera.SimpleTakePhotoFragment
import com.yy.evnelor.communitycamera.SimpleTakePhotoFragmentPresenter
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.PostUploadBean
import com.yy.evnelor.takephoto.SimpleCameraView
import com.yy.evnelor.takephoto.ui.CropContainerView
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.yylite.annotation.PresenterAttach

import app.evnelor.text.util.log.Logger
import app.util.isNetworkAvailable
import app.community.post.EventReporter
import module.core.event.bus.EventBus

import java.io.File

import kotlinx.android.synthetic.main.common_take_photo.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PresenterAttach(pClass = SimpleTakePhotoFragmentPresenter::class)
class CommunityPostTakePhotoFragment : SimpleTakePhotoFragment() {
    override fun onScreenSwitched(isPortrait: Boolean, orientation: Int) {
        rotateViews(isPortrait, orientation)
    }

    /**
     * Confirming the crop starts submission; the cropped image is only requested after the login
     * check passes.
     */
    override fun onClickSureCrop(view: CropContainerView) {
        checkLoginAndSubmit()
    }

    override fun onClickCancelCrop() {

    }

    override fun onClickRetake() {

    }

    /**
     * Carries the type, post and reply ids and description. Type 0 is handled as a reply and 1 as
     * a comment; other types skip reporting and result events. Null means nothing is uploaded.
     */
    private var uploadBean: PostUploadBean? = null
    /**
     * Its submitResult LiveData carries the server response back to the observer in onCreate.
     */
    private val viewModel by viewModels<PostUploadViewModel>()

    override fun getSimpleCameraView(): SimpleCameraView = simple_camera_view

    override fun getCropContainerView(): CropContainerView? = mCropContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as lifecycle owner, so results arrive only while it is at
        // least started. Loading is hidden first for every response, null included.
        viewModel.submitResult.observe(this, { response ->
            hideLoading()
            // A null response is treated like a network failure: the no-net toast is shown and the
            // result is reported with both the success flag and the reply id set to "0". The
            // observer then returns before the code handling.
            if (response == null) {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
                //埋点：提交结果
                when(uploadBean?.type){
                    0 -> {
                        EventReporter.reportReplyResult(
                                uploadBean?.belongPostId?.toString() ?: "0",
                                if (uploadBean?.replyDesc.isNullOrEmpty()) "pic" else "all",
                                "0","0"
                        )
                    }
                    1 -> {
                        EventReporter.reportCommentResult(
                                uploadBean?.belongPostId?.toString() ?: "0",
                                uploadBean?.belongReplyId?.toString() ?: "0",
                                if (uploadBean?.replyDesc.isNullOrEmpty()) "pic" else "all",
                                WellatoTracker.getPreviousValue("reply_target"),"0","0")
                    }
                }
                return@observe
            } else {
                //埋点：提交结果
                when (uploadBean?.type){
                    0 ->{
                        EventReporter.reportReplyResult(
                                uploadBean?.belongPostId?.toString() ?: "0",
                                if (uploadBean?.replyDesc.isNullOrEmpty()) "pic" else "all",
                                if (response.code == 0) "1" else "0",
                                if (response.code == 0) response.result.replyId.toString() else "0")
                    }
                    1 ->{
                        EventReporter.reportCommentResult(
                                uploadBean?.belongPostId?.toString() ?: "0",
                                uploadBean?.belongReplyId?.toString() ?: "0",
                                if (uploadBean?.replyDesc.isNullOrEmpty()) "pic" else "all",
                                WellatoTracker.getPreviousValue("reply_target"),
                                if (response.code == 0) "1" else "0",
                                if (response.code == 0) response.result.replyId.toString() else "0")
                    }
                }
            }
            // Code 0 is success. Code 1015 only shows the server message, if any. Every other code
            // falls back to the no-net toast.
            when (response.code) {
                0 -> {
                    if (!response.msg.isNullOrEmpty()) {
                        ToastUtils.showToast(context, response.msg, Toast.LENGTH_SHORT)
                    }
                    // Posts FriendsUploadResultBean for type 0 or FriendsCommentUploadResultBean
                    // for type 1 so listeners can refresh.
                    when (uploadBean?.type) {
                        0 -> {
                            //发送成功，更新论坛列表
                            EventBus.post(FriendsUploadResultBean(true))
                        }
                        1 -> {
                            EventBus.post(FriendsCommentUploadResultBean(true))
                        }
                        else -> {
                        }
                    }

                    // Only the success path leaves the screen; on any error the user stays in crop
                    // mode and can confirm again.
                    exitCropMode()
                    onBackPressed()
                }
                1015 -> {
                    if (!response.msg.isNullOrEmpty()) {
                        ToastUtils.showToast(context, response.msg, Toast.LENGTH_SHORT)
                    }
                }
                else -> {
                    ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
                }
            }
        })
    }

    private fun checkLoginAndSubmit() {
        // Guests get a single-button dialog instead, and the cropped image is not requested in
        // that case.
        if (EvneLorManager.loginService().isLogin) {
            submitPost()
        } else {
            GuideToLoginDialogUtil.showOneButtonDialog(getString(R.string.friends_in_login),
                    "LOGIN_FROM_COMMUNITY_FRIEND_COMMENT",
                    LoginDialogListener()
            )
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the fragment. OK opens login with the
     * same source tag given to the dialog, and cancel does nothing.
     */
    class LoginDialogListener : DialogLinkManager.OkCancelDialogListener {
        override fun onOk() {
            EvneLorManager.navService.startLogin("LOGIN_FROM_COMMUNITY_FRIEND_COMMENT")
        }

        override fun onCancel() {
        }
    }

    private fun submitPost() {
        // Returns without a toast and before loading is shown, so the user can confirm again once
        // online.
        if (!isNetworkAvailable()) {
            return
        }

        //埋点：点击发布帖子或者回复（按内容）
        val content = if (uploadBean?.replyDesc.isNullOrEmpty()) "pic" else "all"
        // Only type 0 reports the publish click here; comments are reported only when the result
        // arrives.
        if (uploadBean?.type == 0) {
            EventReporter.reportPostDetail(uploadBean?.belongPostId?.toString() ?: "0", content)

        }

        showLoading()
        // The cropped bitmap comes back asynchronously through onCropResult; with no crop
        // container, nothing further happens.
        getCropContainerView()?.requestCroppedImage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.common_take_photo, container, false)
    }

    override fun onLightChanged(lightOn: Boolean) {

    }

    override fun onCropResult(resultBitmap: Bitmap) {
        // Saves the bitmap through the helper, whose callback passes the stored path and image
        // dimensions on to onFileStored.
        mTakePhotoSaveImgHelper.saveImgAsync(resultBitmap) { path, bitmap -> onFileStored(path, resultBitmap.width, bitmap.height) }
    }

    override fun onCameraPermissionNotGranted(shouldShowRationale: Boolean) {
        // When no rationale should be shown, a go-to-settings tip is used instead of the camera
        // explanation.
        if (!shouldShowRationale) {
            showGoToSettingTip()
            return
        }
        val title = getString(R.string.post_camera_tip)
        showTakePhotoPermissionTip(title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        super.parseArguments(savedInstanceState)
        // uploadBean is read only from the saved bundle under "uploadkey". The safe cast yields
        // null for a missing or different value, and with no bundle the field keeps its current
        // value.
        if (savedInstanceState == null) {
            return
        }
        uploadBean = savedInstanceState.getSerializable("uploadkey") as? PostUploadBean

    }

    private fun onFileStored(path: String, imageWidth: Int, imageHeight: Int) {
        Logger.log(TAG) { "file save finished $path" }
        // Runs on the main dispatcher in the lifecycle scope, so the work is cancelled once the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            Logger.log(TAG) { "file save finished ${File(path).exists()})" }
            // withContext suspends until the dimensions are written, so the bean carries them
            // before uploadAnswer runs.
            withContext(Dispatchers.IO) {
                uploadBean?.replyImageWidth = imageWidth
                uploadBean?.replyImageHeight = imageHeight
                Logger.log(TAG) { "imageWidth  $imageWidth  ImageHeight $imageHeight" }
            }

            // With no uploadBean, nothing is uploaded and no result reaches the observer.
            uploadBean?.let {
                //上传图片到服务器
                viewModel.uploadAnswer(it, path)
            }
        }
    }

    companion object {
        /**
         * Log tag for the file-save and image-size messages.
         */
        private const val TAG = "PostTakePhotoFragment"
    }

}
