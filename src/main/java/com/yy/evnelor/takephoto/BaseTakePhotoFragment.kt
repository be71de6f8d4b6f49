/*
 * Runs a camera page that switches between a live preview and a crop editor. Crop mode lives in a
 * ViewModel's LiveData, and observing it stops or reopens the preview, shows or hides the crop
 * view, and reports the switch through onModeChange. Subclasses supply the camera and crop views
 * and react to hooks this class calls but does not define: flash, crop actions, album picks,
 * permission results, light and orientation. onStart asks for camera permission when it is
 * missing, onResume opens the camera when permission is held, and onPause stops the preview,
 * orientation tracking and light listener.
 */
package com.yy.evnelor.takephoto

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.evnelor.text.PermissionHelper
import app.common.permission.result.handler.PermissionResultTracker
import com.evnelor.camera.album.ChooseAlbumHelper
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.LightChangeUtil
import com.yy.evnelor.ScreenSwitchUtil
import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.takephoto.ui.CropContainerView
import kotlinx.coroutines.launch

abstract class BaseTakePhotoFragment<T : IMvpWindowPresenter<in V>, V : IMvpView> :
    LoginStateFragment<T, V>(), TakePhotoPageInterface {

    private var screenSwitchUtil: ScreenSwitchUtil? = null
    private var lightChangeUtil: LightChangeUtil? = null
    /**
     * The same helper checks storage permission, opens the album and parses its result, so an
     * override must handle all three.
     */
    open val chooseAlbumHelper: ChooseAlbumHelper = ChooseAlbumHelper()
    /**
     * Scoped to this fragment with viewModels(), so the crop flag survives configuration changes.
     */
    private val viewModel: BaseTakePhotoViewModel by viewModels()
    /**
     * Copied into the crop view only once in initView, so changing it later does not reach that
     * view.
     */
    open var enableTips = true

    open fun isCropping(): Boolean {
        return viewModel.isCropping
    }

    /**
     * With no crop view the bitmap is dropped and the mode stays unchanged; otherwise crop mode is
     * entered first, which makes the observer stop the preview and show the crop view.
     */
    open fun setCropBitmap(bitmap: Bitmap, fromAlbum: Boolean, rotation: Int) {
        val crop = getCropContainerView()
        if (crop != null) {
            enterCropMode()
            crop.setBitmap(bitmap, fromAlbum, rotation)
        }
    }

    override fun initView() {
        getSimpleCameraView()?.setOnFlashModeChange(object : SimpleCameraView.OnFlashModeChange {
            override fun onModeOff() {
                onFlashOff()
            }

            override fun onModeAuto() {
                onFlashAuto()
            }

            override fun onModeOn() {
                onFlashOn()
            }

            // Torch mode has no hook.
            override fun onModeTorch() {
            }
        })
        val crop: CropContainerView? = getCropContainerView()
        if (crop != null) {
            crop.enableTips = enableTips
            // Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed.
            crop.cropImage { bitmap ->
                lifecycleScope.launch { onCropResult(bitmap) }
            }
            crop.onCropActionListener = object : CropContainerView.OnCropActionListener {
                // Cancel and retake both leave crop mode before notifying, so the preview is
                // already reopening; rotate stays in crop mode.
                override fun onCancelCrop(view: CropContainerView) {
                    exitCropMode()
                    onClickCancelCrop()
                }

                override fun onRetake(view: CropContainerView) {
                    exitCropMode()
                    onClickRetake()
                }

                override fun onRotate(view: CropContainerView) {
                    onClickCropRotate(view)
                }

                override fun onSureCrop(view: CropContainerView) {
                    // A confirm that arrives after the fragment is detached is ignored.
                    if (isAdded) {
                        onClickSureCrop(view)
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // While cropping, back returns to the camera and consumes the event.
        if (isCropping()) {
            exitCropMode()
            return true
        }
        return super.onBackPressed()
    }

    open fun openAlbum() {
        // Without permission only a request is made; a later grant reaches
        // onStoragePermissionGranted, not openAlbum.
        if (chooseAlbumHelper.hasStoragePermission(activity)) {
            chooseAlbumHelper.openAlbum(requireActivity())
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Returns false while the fragment is not attached to an activity.
     */
    open fun hasCameraPermission() = activity?.let {
        PermissionHelper.hasPermission(it, Manifest.permission.CAMERA)
    } ?: false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Does nothing when detached; the helper decides from the request code whether the result
        // is its own.
        activity?.let { act ->
            chooseAlbumHelper.handleActivityResult(act, requestCode, resultCode, data,
                object : ChooseAlbumHelper.ChooseFromAlbumCallBack {
                    override fun getBitmap(bitmap: Bitmap, angle: Int) {
                        chooseFromAlbum(bitmap, angle)
                    }

                    override fun onCancelSelect() {
                        onCancelSelectFromAlbum()
                    }
                })
        }
    }

    override fun onCancelSelectFromAlbum() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenSwitchUtil = ScreenSwitchUtil(requireActivity()).apply {
            setOnScreenSwitchedListener(object : ScreenSwitchUtil.OnScreenSwitchedListener {
                override fun screenSwitched(isPortrait: Boolean, orientation: Int) {
                    onScreenSwitched(isPortrait, orientation)
                }

                // Only full portrait or landscape switches are forwarded; raw orientation changes
                // are ignored.
                override fun orientationChanged(orientation: Int) {}
            })
        }
        // Registered once per onCreate, with the fragment as lifecycle owner.
        observeCropState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        screenSwitchUtil?.disable()
        getSimpleCameraView()?.stopPreview()
        stopLightListener()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The four callbacks cover, in order: camera granted, camera denied with a rationale flag,
        // storage granted, storage denied.
        PermissionResultTracker().handlePermissionResult(
            activity,
            requestCode,
            grantResults,
            {
                // Repeats the onResume steps so the preview starts as soon as access is granted.
                getSimpleCameraView()?.reopenCamera()
                if (shouldListenLight()) {
                    startLightListener();
                }
                onCameraPermissionGranted()
            },
            { shouldShowRationale: Boolean ->
                onCameraPermissionNotGranted(shouldShowRationale)
            },
            {
                onStoragePermissionGranted()
            },
            { shouldShowRationale: Boolean ->
                onStoragePermissionNotGranted(shouldShowRationale)
            }
        )
    }

    /**
     * Light listening is off unless a subclass opts in.
     */
    open fun shouldListenLight() = false;

    override fun onResume() {
        super.onResume()
        screenSwitchUtil?.enable(requireActivity())
        // Without permission nothing is opened; onStart has already asked for it.
        if (hasCameraPermission()) {
            getSimpleCameraView()?.reopenCamera()
            if (shouldListenLight()) {
                startLightListener();
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!hasCameraPermission()) {
            // Posted so the request runs after the current frame; if the view is null, nothing is
            // requested.
            view?.post {
                requestCameraPermission()
            }
        }
    }

    private fun observeCropState() {
        // True stops the preview and shows the crop view; false hides it and reopens the camera.
        viewModel.cropState.observe(this, { isCrop ->
            if (isCrop) {
                getSimpleCameraView()?.stopPreview()
                getCropContainerView()?.visibility = View.VISIBLE
            } else {
                getCropContainerView()?.visibility = View.GONE
                getSimpleCameraView()?.reopenCamera()
            }
            onModeChange(isCrop)
        })
    }

    private fun requestStoragePermission() {
        // 20002 is the request code for the storage permission
        PermissionHelper.requestPermission(requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionResultTracker.STORAGE_REQUEST)
    }

    open fun enterCropMode() {
        viewModel.enterCropMode()
    }

    open fun exitCropMode() {
        viewModel.exitCropMode()
    }

    open fun startLightListener() {
        activity?.run {
            // Any earlier listener is stopped before being replaced, so repeated resumes do not
            // leave two running.
            lightChangeUtil?.stop()
            lightChangeUtil = LightChangeUtil(this)
            lightChangeUtil?.setListener(object : LightChangeUtil.OnLightChangedListener {
                override fun lightChanged(isBrightEnough: Boolean) {
                    onLightChanged(isBrightEnough)
                }
            })
            lightChangeUtil?.start(this)
        }
    }

    open fun stopLightListener() {
        // Keeps the instance; the next startLightListener stops it again and makes a new one.
        lightChangeUtil?.apply {
            stop()
        }
    }
}
