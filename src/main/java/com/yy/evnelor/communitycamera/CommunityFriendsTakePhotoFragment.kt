/*
 * Runs a take-photo screen in one of two modes chosen from its launch arguments: a normal camera
 * mode, or a crop mode that opens the album at once and never asks for camera permission. In crop
 * mode, pressing back, cancelling the album or cancelling the crop pops the navigation back stack.
 * A confirmed crop is saved asynchronously and posted on the event bus as a SubmitImageInfo with
 * the file name and size, and then the screen pops itself. Looked-up views are cached in a lazily
 * built map that is cleared when the view is destroyed.
 */
package com.yy.evnelor.communitycamera

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.evnelor.text.PermissionDenyDialog
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.list.model.SubmitImageInfo
import com.yy.evnelor.takephoto.ui.CropContainerView
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.coroutines.launch
import module.core.event.bus.EventBus

/**
 * 此fragment特殊用法，如果成功返回图片，直接返回到图片所在的页面，不需要再返回当前页面
 * 否则直接返回
 */
@PresenterAttach(pClass = SimpleTakePhotoFragmentPresenter::class)
class CommunityFriendsTakePhotoFragment : SimpleTakePhotoFragment() {
    override fun onBackPressed(): Boolean {
        // In crop mode, back closes the screen and reports the press as handled instead of
        // deferring to the base behaviour.
        return if (isCropMode) {
            forceFinish()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onCancelSelectFromAlbum() {
        if (isCropMode)
            forceFinish()
    }

    override fun onClickCancelCrop() {
        if (isCropMode)
            forceFinish()
    }

    /**
     * This only requests the cropped bitmap; the result arrives later through onCropResult.
     */
    override fun onClickSureCrop(view: CropContainerView) {
        view.requestCroppedImage()
    }

    override fun onCropResult(resultBitmap: Bitmap) {
        //存图活动完成后返回图片路径
        mTakePhotoSaveImgHelper.saveImgAsync(resultBitmap) { fileName: String, bitmap: Bitmap ->
            val submitImageInfo = SubmitImageInfo(fileName, bitmap.width, bitmap.height).apply {
                // apply posts the object itself, so listeners receive the same instance that is
                // held in submitImageInfo.
                EventBus.post(this)
            }
            // Launching on lifecycleScope runs the pop on the main thread whatever thread the save
            // callback uses, and skips it if the lifecycle is already destroyed.
            lifecycleScope.launch {
                forceFinish()
            }

        }
    }

    override fun onModeChange(isPreviewMode: Boolean) {
        super.onModeChange(isPreviewMode)
        // Only a crop-mode preview hides the album and retake buttons.
        if (isPreviewMode && isCropMode) {
            (findCachedView(R.id.simple_select_pic) as ImageView?)?.visibility = View.GONE
            (findCachedView(R.id.mTvRetake) as TextView?)?.visibility = View.GONE
        }
    }

    override fun onStoragePermissionNotGranted(canAskAgain: Boolean) {
        // canAskAgain is ignored: the dialog is always shown, and its callback calls finish.
        PermissionDenyDialog.show(R.string.go_setting_tip_storage) {
            finish()
        }
    }

    override fun requestCameraPermission() {
        // Crop mode works from an album image, so it never requests camera permission.
        if (!isCropMode) {
            super.requestCameraPermission()
        }
    }

    private val isCropMode: Boolean
        get() {
            return photoAction == ACTION_COMMUNITY_FRIEND_CROP
        }

    private var photoAction = ACTION_COMMUNITY_FRIEND_TAKE_PHOTO

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        // getInt returns 0 for a missing key rather than null, so the fallback applies only when
        // arguments is null. A missing key gives 0, which matches neither constant and behaves as
        // take-photo mode.
        photoAction = arguments?.getInt(KEY_PHOTO_ACTION)
                ?: ACTION_COMMUNITY_FRIEND_TAKE_PHOTO
        // Crop mode is entered and the album opened during argument parsing, after the base class
        // has parsed.
        if (photoAction == ACTION_COMMUNITY_FRIEND_CROP) {
            enterCropMode()
            openAlbum()
        }
    }

    private fun forceFinish() {
        try {
            Logger.info(TAG) { "community friend take photo close" }
            // findNavController throws IllegalStateException when no NavController is found; that
            // case is logged instead of crashing.
            findNavController().popBackStack()
        } catch (e: java.lang.IllegalStateException) {
            Logger.error(TAG) { "community friend take photo finish error ${e.message}" }
        }
    }

    @SuppressLint("UseSparseArrays")
    fun findCachedView(id: Int): View? {
        // The first call creates the map. On a miss, the code falls back to findViewById and
        // caches only non-null results, so an absent id is looked up again on each call.
        return (viewCache
                ?: hashMapOf<Int, View?>().also { viewCache = it })[id]
                ?: view?.findViewById<View>(id)?.also {
            viewCache?.set(id, it)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from the destroyed hierarchy from being returned once a new
        // view is created.
        viewCache?.clear()
    }


    companion object {
        private const val TAG = "CommunityFriendsTakePhotoFragment"
        private const val KEY_PHOTO_ACTION = "KEY_PHOTO_ACTION"
        private const val ACTION_COMMUNITY_FRIEND_TAKE_PHOTO = 1
        private const val ACTION_COMMUNITY_FRIEND_CROP = 2
    }
}
