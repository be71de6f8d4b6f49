/*
 * Runs a photo-search screen: the user takes a picture or picks one from the album, adjusts it in
 * a crop container, and the cropped image is saved to a file and sent on for search. Camera
 * permission callbacks from the base class decide whether to load a bundled example image, show a
 * one-time toast, or show deny and settings dialogs. The view model's enabled flag switches on a
 * guided example mode. While the flag is set and the fragment is attached, crops go to
 * viewModel.submitPhoto instead of opening a result screen, and the flag is cleared after each
 * search. Orientation callbacks rotate the tips, flash controls and buttons to follow the device.
 */
package com.yy.evnelor.takephoto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels

import com.appsflyer.AppsFlyerLib
import com.evnelor.camera.AnimationConstrainHelper
import com.evnelor.cropper.ScaleImageView
import com.yy.evnelor.R
import com.yy.evnelor.config.ConfigUtil
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.home.homepage.guide.HomeQuickEntranceGuideRepository
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.takephoto.model.TakePhotoSaveImgHelper
import com.yy.evnelor.takephoto.ui.CropContainerView
import com.yy.evnelor.takephoto.ui.TakePhotoFlashView
import com.yy.evnelor.takephoto.ui.TakePhotoSearchableTips
import com.yy.yylite.annotation.PresenterAttach

import app.common.permission.result.handler.PermissionResultTracker
import app.evnelor.text.PermissionDenyDialog
import app.evnelor.text.PermissionHelper
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.evnelor.text.screen.ScreenState
import app.takephoto.fragmentTag
import app.takephoto.tracking.TakePhotoReporter
import app.takephoto.view.PermissionTipHelper
import app.takephoto.view.QaTipView
import app.takephoto.view.TakePhotoExamplesView
import app.takephoto.view.TipAnimator
import app.toast.NetworkToast
import app.util2.BitmapUtils
import app.util2.SharedPrefsManager

/**
 * The annotation binds the presenter, and the fragment implements its own view interface so the
 * presenter can call back into it.
 */
@PresenterAttach(pClass = TakePhotoFragmentPresenter::class)
class TakePhotoFragment : BaseTakePhotoFragment<ITakePhotoFragmentPresenter, ITakePhotoFragmentView>(),
    ITakePhotoFragmentView {
    /**
     * Holds state shared by several callbacks: enabled marks guided mode, and mode keeps the
     * selected example index that is reported once the crop finishes.
     */
    private val viewModel by viewModels<TakePhotoViewModel>()

    /**
     * Caches the inflated layout so that onCreateView hands back the same ViewGroup each time;
     * onDetach clears it.
     */
    private var rootView: ViewGroup? = null
    private var fromSource: String? = null
    /**
     * Ensures the bundled example is put into the cropper at most once per instance, even though
     * both onCameraPermissionGranted and onResume call loadExampleImage.
     */
    private var exampleShown = false

    /**
     * One helper uploads every bitmap that enters through chooseFromAlbum and also saves crop
     * results synchronously to a path.
     */
    private val saveImgHelper = TakePhotoSaveImgHelper()

    private var tipsHelper: TipAnimator? = null

    private var flashView: TakePhotoFlashView? = null

    private var qaTipView: QaTipView? = null

    private var examplesView: TakePhotoExamplesView? = null

    override fun shouldShowStatusBar() = false

    override fun onStoragePermissionGranted() {
        openAlbum()
    }

    override fun onStoragePermissionNotGranted(shouldShowRationale: Boolean) {
        // Points the user to settings only when no rationale should be shown; in every other case
        // the denial is silent.
        if (!shouldShowRationale) {
            PermissionDenyDialog.show(R.string.go_setting_tip_storage) {

            }
        }
    }

    override fun onCameraPermissionGranted() {
        TakePhotoReporter.reportEntryShow()
        // In guided mode the example image goes straight into the cropper. Otherwise a center
        // toast appears only on the first grant, tracked by a preference key.
        if (isReadyToTakePhoto()) {
            loadExampleImage()
        } else {
            if (!SharedPrefsManager.getDefaultPrefs().getBoolean("has_show_center_toast", false)) {
                PermissionTipHelper().showCenterToast(RuntimeContext.appContext)
                SharedPrefsManager.getDefaultPrefs().edit().putBoolean("has_show_center_toast", true).apply()
            }

            if (TakePhotoExamplesView.shouldShowExamples()) {
                TakePhotoReporter.reportTipShow()
            }
        }
    }

    /**
     * A denial with no rationale shows a settings dialog whose action goes back. Any other denial
     * shows a dialog that either retries the request or closes the screen.
     */
    override fun onCameraPermissionNotGranted(shouldShowRationale: Boolean) {
        TakePhotoReporter.reportEntryClick()
        if (!shouldShowRationale) {
            showGoToSettingTip()
        } else {
            showTakePhotoPermissionTip()
        }
    }

    private fun showGoToSettingTip() {
        PermissionDenyDialog.show {
            onBackPressed()
        }
    }

    private fun showTakePhotoPermissionTip() {
        PermissionTipHelper().showDenyDialog(
            activity,
            dismissListener = { finish() },
            reapplyListener = { requestCameraPermission() }
        )
    }

    override fun requestCameraPermission() {
        // Reports only when permission is missing, meaning a real prompt follows; the request
        // itself is always made.
        if (!hasCameraPermission()) {
            TakePhotoReporter.reportCameraOpen()
        }

        PermissionHelper.requestPermission(activity!!, "android.permission.CAMERA", PermissionResultTracker.CAMERA_REQUEST)
    }

    override fun initView() {
        super.initView()

        // Every action button except close first calls TakePhotoSearchableTips.checkSearchable,
        // and the click does nothing when that returns false.
        requireView().findViewById<ScaleImageView>(R.id.mTakePhotoTakeIv).setOnClickListener {

            if (TakePhotoSearchableTips.checkSearchable(requireActivity())) {
                TakePhotoReporter.reportCameraToggle(ScreenState.isPortrait)

                getSimpleCameraView()
                    ?.apply {
                        // A camera capture goes to setCropBitmap with fromAlbum false and the
                        // camera's own degree, without the pre-rotation that chooseFromAlbum
                        // applies.
                        capture {
                            TakePhotoReporter.reportPermissionResult(false, ScreenState.isPortrait)
                            setCropBitmap(it, false, getPictureDegree())
                        }
                    }
            }
        }

        requireView().findViewById<ImageView>(R.id.mTakePhotoSelectPic).setOnClickListener {
            TakePhotoReporter.reportPhotoToggle(ScreenState.isPortrait)
            if (TakePhotoSearchableTips.checkSearchable(requireActivity())) {
                openAlbum()
            }
        }
        requireView().findViewById<ImageView>(R.id.mTakePhotoCloseBtn).setOnClickListener {
            finish()
        }

        requireView().findViewById<ImageView>(R.id.mTakePhotoKeyboard).setOnClickListener {
            TakePhotoReporter.reportPhotoTaken()
            if (TakePhotoSearchableTips.checkSearchable(requireActivity())) {
                EvneLorManager.navService.startKeyBoard("camera")
            }
        }

        // These helpers wrap views inside the inflated layout. They are nullable, so callbacks
        // that arrive without a view do nothing.
        qaTipView = view?.let {
            QaTipView(it)
        }

        tipsHelper = TipAnimator(requireView().findViewById(R.id.mTakePhotoTips), requireView().findViewById(R.id.mTakePhotoTipsHindi))

        flashView = view?.let { TakePhotoFlashView(it) }

        flashView?.setFlashViewListener(object : TakePhotoFlashView.FlashViewListener {
            override fun onQuitLightCheck() {
                stopLightListener()
            }

            override fun onClickChangeFlash() {
                getSimpleCameraView()?.let {
                    it.switchFlashMode()
                    TakePhotoReporter.reportFlashMode(ScreenState.isPortrait, flashMode = it.getFlashType())

                }
            }
        })


        examplesView = view?.let { TakePhotoExamplesView(it) }
        // Choosing an example subject turns on guided mode, stores the index as mode, and feeds
        // the example bitmap through the album path with no rotation.
        examplesView?.setListener { index, bitmap ->
            TakePhotoReporter.reportSubjectSelected(index)
            viewModel.enabled = true
            viewModel.mode = index
            chooseFromAlbum(bitmap, 0)
        }

        ConfigUtil.preConnect()
        setupPlaceholder()
    }

    override fun shouldListenLight(): Boolean {
        return TakePhotoFlashView.isShowLightTip()
    }

    private fun setupPlaceholder() {
    }

    override fun onResume() {
        super.onResume()
        // Retries loading the example when the screen returns; the exampleShown flag prevents a
        // second load.
        if (hasCameraPermission() && isReadyToTakePhoto()) {
            loadExampleImage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // In guided mode, back is consumed (returns true) while cropping. Any other case is left
        // to the base class.
        return if (isReadyToTakePhoto() && isCropping()) {
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun chooseFromAlbum(bitmap: Bitmap, degree: Int) {
        TakePhotoReporter.reportPermissionResult(true, ScreenState.isPortrait)
        // Turns album images upright before cropping. For example, degree 90 gives a rotated copy
        // and degree 0 keeps the original. The degree is still passed on to setCropBitmap.
        val fixBitmap =
            if (degree != 0) {
                BitmapUtils.rotate(bitmap, degree)
            } else {
                bitmap
            }
        setCropBitmap(fixBitmap, fromAlbum = true, degree = degree)

        // The upload runs for every album or example bitmap, whether or not the user finishes the
        // crop.
        saveImgHelper.uploadBitmap(fixBitmap)
    }

    override fun getCropContainerView(): CropContainerView? {
        return view?.findViewById(R.id.mCropContainer)
    }

    override fun getSimpleCameraView(): SimpleCameraView? {
        return view?.findViewById(R.id.mTakePhotoCameraView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_takephoto, container, false) as ViewGroup
        }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)

        if (hasCameraPermission() && TakePhotoExamplesView.shouldShowExamples()) {
            TakePhotoReporter.reportTipShow()
        }

        // A launch from an example with justTakephoto false turns on guided mode once. The
        // arguments are then rewritten so that the same bundle cannot turn it on again later.
        arguments?.let { arg ->
            fromSource = arg.getString(ARG_FROM, "")
            if ("from_example" == fromSource && !arg.getBoolean(ARG_JUST_TAKE_PHOTO, true)) {
                arg.putString(ARG_FROM, "")
                arg.putBoolean(ARG_JUST_TAKE_PHOTO, true)
                viewModel.enabled = true
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        rootView = null
    }

    override fun onClickCancelCrop() {

    }

    override fun onClickCropRotate(view: CropContainerView) {
        view.rotateCropImage(90)
    }

    override fun onModeChange(isCropMode: Boolean) {
        // Entering crop mode hides the pre-capture controls and the examples. Leaving it sets the
        // group visible only if it is not already visible and lets the examples view decide its
        // own visibility.
        if (isCropMode) {
            view
                ?.findViewById<Group>(R.id.mTakePhotoBeforeTakeGroup)
                ?.visibility = View.GONE
            examplesView?.hideExamples()

            return
        } else {
            view
                ?.findViewById<Group>(R.id.mTakePhotoBeforeTakeGroup)
                ?.run {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }

            examplesView?.updateVisibility()
        }
    }

    override fun onClickSureCrop(view: CropContainerView) {
        TakePhotoReporter.reportImageSource(ScreenState.isPortrait, isReadyToTakePhoto())
        view.requestCroppedImage()
    }

    override fun onClickRetake() {
        TakePhotoReporter.reportAnswerMode(ScreenState.isPortrait, isReadyToTakePhoto())
    }

    override fun onFlashAuto() {
        flashView?.setFlashAuto()
    }

    override fun onFlashOff() {
        flashView?.setFlashOff()
    }

    override fun onFlashOn() {
        flashView?.setFlashOn()
    }

    override fun onLightChanged(isBrightEnough: Boolean) {
        flashView?.updateLightTip(isBrightEnough)
    }

    override fun onScreenSwitched(isPortrait: Boolean, degree: Int) {
        isPortrait.let {
            // Stores the orientation globally; the reporter calls elsewhere read it.
            ScreenState.isPortrait = it
            if (it) {
                tipsHelper?.resetTips()
                flashView?.resetLightTip()
                qaTipView?.showQaText()

                requireView()
                    .findViewById<AnimationConstrainHelper>(R.id.mTakePhotoBeforeTakeAnimHelper).rotateViews(0f)

                getCropContainerView()
                    ?.rotateButtons(0f)
            } else {
                // A degree in 81..99 counts as one landscape direction and anything else as the
                // other. For example, 90 rotates views by -90f, while 270 rotates them by 90f.
                val landscape90Degree = degree in 81..99

                tipsHelper?.animateTips(!landscape90Degree)
                flashView?.setLandscape(!landscape90Degree)
                qaTipView?.apply {
                    updateQaState(!landscape90Degree)
                }

                requireView()
                    .findViewById<AnimationConstrainHelper>(R.id.mTakePhotoBeforeTakeAnimHelper).rotateViews(if (!landscape90Degree) 90f else -90f)

                getCropContainerView()
                    ?.rotateButtons(if (!landscape90Degree) 90f else -90f)
            }
        }
    }

    override fun onCropResult(resultBitmap: Bitmap) {
        // Saves synchronously so that a file path exists before the search starts.
        val path = saveImgHelper.saveImgSync(resultBitmap)

        Logger.info(fragmentTag) { "crop image!path:$path" }

        if (isReadyToTakePhoto()) {
            TakePhotoReporter.reportSubjectChange(viewModel.mode)
        }

        startSearch(path)
    }

    fun isReadyToTakePhoto(): Boolean {
        // Guided mode counts only while the fragment is attached and the flag is set.
        return !isDetached && viewModel.enabled
    }

    private fun loadExampleImage() {
        if (!exampleShown) {
            BitmapFactory.decodeResource(resources, R.drawable.img_camera_target_example)
                .let {
                    chooseFromAlbum(it, 0)
                }
        }

        exampleShown = true
    }

    private fun startSearch(imagePath: String) {
        // When offline it returns before the flag is cleared or crop mode is left, so the same
        // crop can be retried.
        if (NetworkToast.showIfNoNetwork()) return

        if (isReadyToTakePhoto()) {
            viewModel.submitPhoto(imagePath)
        } else {
            HomeQuickEntranceGuideRepository.markSearched()
            EvneLorManager.navService.startResult("search", path = imagePath)
        }

        // After any search, guided mode ends and the cropper closes, so the next capture takes the
        // normal result path.
        viewModel.enabled = false
        exitCropMode()

        // Logs an analytics event only when a context is available.
        context?.let {
            AppsFlyerLib.getInstance().logEvent(it, "拍搜", HashMap<String, Any>())
        }
    }

    override fun setCropBitmap(bitmap: Bitmap, fromAlbum: Boolean, degree: Int) {
        // The guide overlay is added only in guided mode, before the base class shows the bitmap.
        if (isReadyToTakePhoto()) {
            getCropContainerView()?.showExampleGuide()
        }

        super.setCropBitmap(bitmap, fromAlbum, degree)
    }

    companion object {
        /**
         * These argument keys are read and rewritten in onCreate.
         */
        private const val ARG_FROM = "from"
        private const val ARG_JUST_TAKE_PHOTO = "justTakephoto"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with WellatoTracker.push in onCreate, dropping the entry that was pushed there.
        WellatoTracker.dropTop()
    }
}
