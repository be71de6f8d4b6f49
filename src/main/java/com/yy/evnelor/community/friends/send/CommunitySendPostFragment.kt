/*
 * Lets the user compose a community post from text plus at most one attached image and submit it
 * through FriendsSubmitViewModel. Views are inflated once and wired in initRealView; imageInfo and
 * the edit text together decide whether submit is enabled, whether the 15-character minimum
 * applies, and which category ("pic", "word" or "all") is reported. The photo buttons start a
 * capture or pick screen, and the chosen SubmitImageInfo arrives over EventBus in photoResult,
 * which is why the fragment registers in onCreate and unregisters in onDestroy. The observer in
 * onCreate hides the loading dialog, reports the outcome and, on code 0, broadcasts SubmitSuccess
 * and closes.
 */
package com.yy.evnelor.community.friends.send

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.EvnelorLoadingDialog
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.login.LoginResult2
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.list.model.SubmitImageInfo
import com.yy.evnelor.community.friends.list.model.SubmitSuccess
import com.yy.evnelor.community.friends.list.vm.FriendsSubmitViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.PhotoViewDialogFragment
import com.yy.evnelor.ui.StrokeImageView
import com.yy.evnelor.utils.ToastUtils
import com.yy.yylite.annotation.PresenterAttach
import app.community.post.EventReporter
import friends.list.runIfLoggedIn
import app.nav.WindowUiUtils
import app.toast.ImageSizer
import app.toast.NetworkToast
import app.evnelor.text.util.log.Logger
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

@PresenterAttach(pClass = CommunitySendPostFragmentPresenter::class)
class CommunitySendPostFragment : LoginStateFragment<ICommunitySendPostFragmentPresenter, ICommunitySendPostFragmentView>(), ICommunitySendPostFragmentView {

    private var rootView: ViewGroup? = null
    private var editText: EditText? = null
    private var photoView: StrokeImageView? = null
    private var takePhotoButton: TextView? = null
    private var selectPhotoButton: TextView? = null
    private var submitButton: TextView? = null
    private var counterView: TextView? = null
    private var deleteButton: ImageView? = null
    /**
     * The attached image, or null for a text-only post; it drives submit enablement, the length
     * check and the reported category.
     */
    private var imageInfo: SubmitImageInfo? = null
    /**
     * Used only to build the counter text, so 12 typed characters show "12/300".
     */
    private val maxLength: Int = 300
    private var loadingDialog: EvnelorLoadingDialog? = null
    /**
     * Resolved on first use through getViewModel and scoped to this fragment.
     */
    private val viewModelLazy = viewModels<FriendsSubmitViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)
        // Each result first dismisses the dialog shown by submitPost; the reported category comes
        // from the text and imageInfo as they are when the result arrives, not when the post was
        // sent.
        getViewModel().submitResult.observe(this) {
            hideLoading()
            // 0 means success; 1015 carries a message to show
            when(it.code) {
                0 -> {
                    if (editText?.text.isNullOrEmpty()) {
                        if (imageInfo != null) {
                            // Category rule, repeated in every branch: empty text with an image
                            // gives "pic", text without an image gives "word", both give "all",
                            // and neither reports nothing.
                            EventReporter.reportPostAction("pic", it.result.postId.toString(), "1")
                        }
                    } else {
                        if (imageInfo == null) {
                            EventReporter.reportPostAction("word", it.result.postId.toString(), "1")
                        } else {
                            EventReporter.reportPostAction("all", it.result.postId.toString(), "1")
                        }
                    }
                    // SubmitSuccess is posted on EventBus before the page closes.
                    EventBus.post(SubmitSuccess(true))
                    finish()
                }
                1015 -> {
                    if (editText?.text.isNullOrEmpty()) {
                        if (imageInfo != null) {
                            EventReporter.reportPostAction("pic", "0", "0")
                        }
                    } else {
                        if (imageInfo == null) {
                            EventReporter.reportPostAction("word", "0", "0")
                        } else {
                            EventReporter.reportPostAction("all", "0", "0")
                        }
                    }
                    val msg = it.msg
                    // A 1015 result with an empty message is only reported, with no toast.
                    if (!msg.isNullOrEmpty()) ToastUtils.showToast(context, it.msg, Toast.LENGTH_LONG)
                }
                else -> {
                    if (editText?.text.isNullOrEmpty()) {
                        if (imageInfo != null) {
                            EventReporter.reportPostAction("pic", "0", "0")
                        }
                    } else {
                        if (imageInfo == null) {
                            EventReporter.reportPostAction("word", "0", "0")
                        } else {
                            EventReporter.reportPostAction("all", "0", "0")
                        }
                    }
                    // Every code other than 0 and 1015 shows the generic no-network toast.
                    ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
                }
            }
        }
        EventReporter.reportPageLeave()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // rootView is kept across view recreation, so inflation and listener wiring in
        // initRealView happen only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.community_send_post, container, false) as? ViewGroup
            initRealView()
        }
        return rootView
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
        // Runs after super.onDestroy and uses requireActivity, so it needs the fragment to still
        // be attached at this point.
        WindowUiUtils.hideKeyboard(requireActivity())
    }

    private fun initRealView() {
        rootView?.apply {
            editText = findViewById(R.id.mSendPostEdit)
            photoView = findViewById(R.id.mIvSendPhoto)
            takePhotoButton = findViewById(R.id.mTvTakePicture)
            selectPhotoButton = findViewById(R.id.mSelectPhoto)
            counterView = findViewById(R.id.mTvCounter)
            deleteButton = findViewById(R.id.mIvSendDelete)
            findViewById<ImageView>(R.id.mIvSendPostBack).setOnClickListener {
                finish()
            }
            submitButton = findViewById(R.id.mTvSubmit)
            // Text-only posts must pass checkTextLength; once an image is attached any text,
            // including empty text, is accepted.
            submitButton?.setOnClickListener {
                if (imageInfo == null) {
                    if (checkTextLength()) {
                        submitPost()
                    }
                } else {
                    submitPost()
                }
            }
            deleteButton?.setOnClickListener {
                resetImage()
            }
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Logger.log("SendPostFragment") {"$start  $before  $count"}
                    counterView?.text = "${s?.length ?: 0}/$maxLength"
                    // Re-checked on every change, so clearing the text disables submit unless an
                    // image is attached.
                    submitButton?.isEnabled = checkHasContent()
                }
            })
            takePhotoButton?.setOnClickListener(takePhotoListener)
            photoView?.setOnClickListener {
                imageInfo?.apply {
                    // Opens the viewer on the attached image's path with an empty list and index
                    // 0; does nothing when no image is attached.
                    PhotoViewDialogFragment.show(childFragmentManager, path, ArrayList(), 0)
                }
            }
            selectPhotoButton?.setOnClickListener(pickPhotoListener)
        }
    }

    private fun resetImage() {
        imageInfo = null
        photoView?.visibility = View.GONE
        deleteButton?.visibility = View.GONE
        // Submit stays enabled when text remains after the image is removed.
        if (!checkHasContent()) {
            submitButton?.isEnabled = false
        }
    }

    /**
     * Returns true only for at least 15 characters: 14 characters shows the too-short toast and
     * returns false, and a missing edit text or text returns false with no toast.
     */
    private fun checkTextLength(): Boolean {
        editText?.let {
            it.text?.let {
                if (it.length < 15) {
                    ToastUtils.showToast(context, getString(R.string.text_too_short), Toast.LENGTH_SHORT)
                } else {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True when an image is attached or the text is non-empty.
     */
    private fun checkHasContent(): Boolean {
        if (imageInfo == null && editText?.text.isNullOrEmpty()) {
            return false
        } else {
            return true
        }
    }

    /**
     * Replaces any earlier image; visibility is only set when it is not already visible.
     */
    private fun showImage(info: SubmitImageInfo) {
        imageInfo = info
        photoView?.apply {
            ImageSizer.loadImage(this, info.width, info.height, info.path)
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        deleteButton?.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        // An image alone is enough content to submit.
        submitButton?.isEnabled = true
    }

    private fun submitPost() {
        // The local copy is used for the emptiness checks; the submitted content is read from the
        // fragment property through this@CommunitySendPostFragment.
        val editText = editText
        if (editText?.text.isNullOrEmpty()) {
            if (imageInfo != null) {
                // The category is reported before any login or network check, so it is reported
                // even when nothing is sent.
                EventReporter.reportSortChange("pic")
            }
        } else {
            if (imageInfo == null) {
                EventReporter.reportSortChange("word")
            } else {
                EventReporter.reportSortChange("all")
            }
        }
        // The submission block is handed to runIfLoggedIn, and the second lambda is empty.
        runIfLoggedIn({
            // Loading and submission happen only when showIfNoNetwork returns false.
            if (!NetworkToast.showIfNoNetwork()) {
                showLoading()
                imageInfo?.apply {
                    if (editText?.text.isNullOrEmpty()) {
                        // With an image and empty text the content is ""; without an image the
                        // call after ?: sends imgPath null with width and height 0.
                        getViewModel().submit(content = "", imgPath = path, width, height)
                    } else {
                        getViewModel().submit(content = this@CommunitySendPostFragment.editText?.text?.toString() ?: "", imgPath = path, width, height)
                    }
                } ?: getViewModel().submit(content = this@CommunitySendPostFragment.editText?.text?.toString() ?: "", imgPath = null, 0, 0)
            }
        }, {})
    }

    private fun getViewModel() = viewModelLazy.value

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onLoginStateChanged(previous: LoginResult2?, current: LoginResult2?) {
    }

    /**
     * Receives the SubmitImageInfo posted over EventBus by the photo flow; it relies on the
     * registration made in onCreate.
     */
    @MessageBinding
    fun photoResult(imageInfo: SubmitImageInfo) {
        showImage(imageInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing when the fragment has no activity; the dialog is created lazily and reused
     * until hideLoading clears it.
     */
    fun showLoading() {
        activity?.let {
            if (loadingDialog == null) {
                loadingDialog = EvnelorLoadingDialog(it)
            }
            loadingDialog?.loadingShowBg(true)
        }
    }

    fun hideLoading() {
        // Clearing the reference makes the next showLoading build a fresh dialog.
        loadingDialog?.hideLoading()
        loadingDialog = null
    }

    companion object

    /**
     * Both listeners open the same screen through navService, differing only in the argument, 1
     * here and 2 for picking.
     */
    object takePhotoListener : View.OnClickListener {
        override fun onClick(v: View) {
            EventReporter.reportPageView()
            EvneLorManager.navService.startCommunityFriendsTakePhoto(1)
        }
    }

    object pickPhotoListener : View.OnClickListener {
        override fun onClick(v: View) {
            EventReporter.reportBackPressed()
            EvneLorManager.navService.startCommunityFriendsTakePhoto(2)
        }
    }

}
