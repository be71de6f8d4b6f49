/*
 * Runs a full-screen camera screen: the shutter captures a bitmap through the camera view and
 * sends it to crop mode with the camera's picture degree, while an album pick is rotated off the
 * main thread and sent to crop with a fixed degree. Orientation callbacks turn the control icons
 * and the crop buttons by the same angle. A denied camera permission leads either to a settings
 * dialog or to a retry dialog. The fragment is pushed onto WellatoTracker in onCreate and dropped
 * in onDestroy, so those two calls stay paired.
 */
package com.yy.evnelor.communitycamera

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EvnelorLoadingDialog
import androidx.lifecycle.lifecycleScope
import app.evnelor.text.PermissionDenyDialog
import app.evnelor.text.PermissionHelper
import app.takephoto.tracking.TakePhotoReporter
import app.takephoto.view.PermissionTipHelper
import com.yy.evnelor.R
import com.yy.evnelor.noteedit.NoteImageCompressUtil
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.takephoto.BaseTakePhotoFragment
import com.yy.evnelor.takephoto.SimpleCameraView
import com.yy.evnelor.takephoto.model.TakePhotoSaveImgHelper
import com.yy.evnelor.takephoto.ui.CropContainerView
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.common_take_photo.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@PresenterAttach(pClass = SimpleTakePhotoFragmentPresenter::class)
open class SimpleTakePhotoFragment: BaseTakePhotoFragment<ISimpleTakePhotoFragmentPresenter, ISimpleTakePhotoFragmentView>(), ISimpleTakePhotoFragmentView {

    /**
     * Built on first access and then reused for the fragment's lifetime.
     */
    internal val mTakePhotoSaveImgHelper by lazy {
        TakePhotoSaveImgHelper()
    }


    /**
     * Backing field for enableTips; starts false.
     */
    private var tipsEnabled: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.common_take_photo, container, false)
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        iv_simple_close_take_photo.setOnClickListener {
            onBackPressed()
        }

        simple_takephoto.setOnClickListener {

            // The captured bitmap is handled inside lifecycleScope, so the work runs on the main
            // thread and is cancelled once the fragment's lifecycle is destroyed.
            getSimpleCameraView()?.capture { bitmap ->
                lifecycleScope.launch {
                    handleCapturedBitmap(bitmap)
                }
            }
        }

        simple_select_pic.setOnClickListener {
            openAlbum()
        }
        simple_image_flash.setOnClickListener {
            cycleFlashMode()
        }
    }

    override fun onScreenSwitched(isUpright: Boolean, degree: Int) {
        rotateViews(isUpright, degree)
    }

    override fun onLightChanged(isBright: Boolean) {
    }

    /**
     * Hides the shooting controls while cropping and shows them again when crop mode ends.
     */
    override fun onModeChange(isCrop: Boolean) {
        if (isCrop) {
            simple_group_takephoto.visibility = View.GONE
        } else {
            simple_group_takephoto.visibility = View.VISIBLE
        }
    }

    override fun onCameraPermissionGranted() {
    }

    override fun onCropResult(resultBitmap: Bitmap) {
    }

    override fun onClickRetake() {
    }

    override fun onClickCropRotate(view: CropContainerView) {
        view.rotateCropImage(90)
    }

    override fun onClickSureCrop(view: CropContainerView) {
    }

    override fun onClickCancelCrop() {
    }

    override fun requestCameraPermission() {
        // Throws if the fragment is not attached to an activity.
        PermissionHelper.requestPermission(activity!!, Manifest.permission.CAMERA, REQUEST_CODE_PERMISSION)
    }

    /**
     * The entry click is reported in both cases; when the system will no longer prompt, the user
     * only gets a dialog that closes the screen, otherwise a dialog that can ask again.
     */
    override fun onCameraPermissionNotGranted(canAskAgain: Boolean) {
        TakePhotoReporter.reportEntryClick()
        if(!canAskAgain) {
            showGoToSettingTip()
        } else {
            showTakePhotoPermissionTip()
        }
    }

    override fun onStoragePermissionGranted() {
        openAlbum()
    }

    override fun chooseFromAlbum(bitmap: Bitmap, degrees: Int) {
        // A mutable copy lets the IO block replace the bitmap only when a rotation is needed.
        var newBitmap = bitmap
        lifecycleScope.launch {
            val job = async(Dispatchers.IO) {
                // With zero degrees the original bitmap is passed on unrotated.
                if (degrees != 0) {
                    newBitmap = NoteImageCompressUtil.rotateBitmap(newBitmap, degrees)
                }
                newBitmap
            }
            // await resumes on lifecycleScope's main thread, so the crop UI is touched there.
            processAlbumBitmap(job.await())
        }
    }

    override fun onFlashOn(){
        simple_image_flash?.setImageResource(R.drawable.icon_camera_flash_on)
    }
    override fun onFlashOff(){
        simple_image_flash?.setImageResource(R.drawable.icon_camera_flash_off)
    }

    override fun onFlashAuto(){
        simple_image_flash?.setImageResource(R.drawable.icon_camera_flash_auto)

    }
    override fun onStoragePermissionNotGranted(canAskAgain: Boolean) {
        if(!canAskAgain) {
            PermissionDenyDialog.show(R.string.go_setting_tip_storage) {}
        }
    }
    /**
     * Reused by repeated showLoading calls until hideLoading clears it; the next show then builds
     * a new dialog.
     */
    private var loadingDialog: EvnelorLoadingDialog? = null

    /**
     * Does nothing while the fragment has no activity.
     */
    fun showLoading() {
        activity?.let {
            if(loadingDialog == null) {
                loadingDialog = EvnelorLoadingDialog(it)
            }
            loadingDialog?.loadingShowBg(true)
        }
    }

    fun hideLoading() {
        loadingDialog?.hideLoading()
        loadingDialog = null
    }
    private fun cycleFlashMode(){
        getSimpleCameraView()?.switchFlashMode()
    }

    override fun getCropContainerView(): CropContainerView? {
        return mCropContainer
    }

    override fun getSimpleCameraView(): SimpleCameraView? {
        return simple_camera_view
    }

    override var enableTips: Boolean
        get() = tipsEnabled
        set(value) { tipsEnabled = value }

    /**
     * Example: when not upright, degree 90 falls in 81..99 and the views turn -90; degree 270
     * falls in 261..279 and they turn 90; degree 120 matches neither range, so the views keep
     * their last rotation.
     */
    open fun rotateViews(isUpright: Boolean, degree: Int) {
        if (isUpright) {
            simple_animator_helper.rotateViews(0.0f)
            getCropContainerView()?.rotateButtons(0.0f)
        } else {
            if (SCREEN_RIGHT_TOP <= degree && SCREEN_RIGHT_BOTTOM >= degree) {
                simple_animator_helper.rotateViews(-90.0f)
                getCropContainerView()?.rotateButtons(-90.0f)

            } else if (SCREEN_LEFT_TOP <= degree && SCREEN_LEFT_BOTTOM >= degree) {
                simple_animator_helper.rotateViews(90.0f)
                getCropContainerView()?.rotateButtons(90.0f)
            }
        }
    }


    /**
     * Closing this dialog finishes the screen.
     */
    protected fun showGoToSettingTip() {
        PermissionDenyDialog.show {
            finish()
        }
    }

    /**
     * The first callback finishes the screen; the second asks for the camera permission again,
     * which can lead back to onCameraPermissionNotGranted.
     */
    protected fun showTakePhotoPermissionTip(tip: String = getString(R.string.deny_permission_tip)) {
        PermissionTipHelper().showDenyDialog(activity, tip, {
            finish()
        }, {
            requestCameraPermission()
        })
    }

    /**
     * Crop mode is entered before the bitmap is set; if the camera view is null, crop mode still
     * opens but gets no bitmap.
     */
    private fun handleCapturedBitmap(bitmap: Bitmap) {
        enterCropMode()
        getSimpleCameraView()?.let { view ->
            this.setCropBitmap(bitmap, false, view.getPictureDegree())
        }
    }
    /**
     * Unlike the capture path, the bitmap is set with the true flag and a fixed 90 before crop
     * mode is entered.
     */
    private fun processAlbumBitmap(bitmap: Bitmap) {
        setCropBitmap(bitmap, true, 90)
        enterCropMode()
    }

    companion object {
        /**
         * Request code passed with the camera permission request.
         */
        private const val REQUEST_CODE_PERMISSION = 20001

        // Orientation ranges in degrees for a device turned onto its side
        private const val SCREEN_RIGHT_TOP = 81
        private const val SCREEN_RIGHT_BOTTOM = 99
        private const val SCREEN_LEFT_TOP = 261
        private const val SCREEN_LEFT_BOTTOM = 279
    }

}
