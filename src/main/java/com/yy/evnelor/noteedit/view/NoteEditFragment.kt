/*
 * Screen for editing a note's images before uploading them against a question id taken from the
 * fragment arguments. It shows a three-column grid that starts with an add tile plus any image
 * URLs passed in, and lets the user add photos from the camera or a Matisse album picker after
 * permission checks. The four view models carry events between the adapter and the fragment: an
 * add-tile click opens the source dialog, added and deleted items update the upload list, and the
 * upload result closes the screen. Submitting shows a loading dialog, which the upload-result
 * observer hides again.
 */
package com.yy.evnelor.noteedit.view

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.EvnelorLoadingDialog
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evnelor.text.PermissionDenyDialog
import app.evnelor.text.PermissionHelper
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.notes.edit.NoteImageAdapter
import app.notes.edit.NoteSpaceDecoration
import app.notes.edit.message.NoteExitMessage
import app.notes.edit.permission.PermissionDispatcher
import app.evnelor.text.util.network.LoginChecker
import app.util2.ScreenMetrics
import app.util2.SharedPrefsManager
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.mistakes.list.model.MistakesTotalCountRepository
import com.yy.evnelor.noteedit.NoteEditFragmentPresenter
import com.yy.evnelor.noteedit.entity.NoteItemInfo
import com.yy.evnelor.noteedit.entity.NoteUploadResultInfo
import com.yy.evnelor.noteedit.vm.NoteEditClickAddViewModel
import com.yy.evnelor.noteedit.vm.NoteEditImageAddViewModel
import com.yy.evnelor.noteedit.vm.NoteEditItemDeleteViewModel
import com.yy.evnelor.noteedit.vm.NoteImageuploadUrlViewModel
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import module.core.event.bus.EventBus
import java.io.File

@PresenterAttach(pClass = NoteEditFragmentPresenter::class)
class NoteEditFragment :
    LoginStateFragment<NoteEditFragmentPresenter, INoteEditFragment>(),
    INoteEditFragment {
    /**
     * Created in initView and read by openAlbum and reportSubmitClick, so those expect initView to
     * have run first.
     */
    private var adapter: NoteImageAdapter? = null
    /**
     * Kept only while a loading dialog is shown; hideLoading clears it so the next showLoading
     * builds a new one.
     */
    private var loadingDialog: EvnelorLoadingDialog? = null       //加载框
    /**
     * Inflated once per fragment instance and returned again by later onCreateView calls.
     */
    private var rootView: ViewGroup? = null
    /**
     * Set by openCamera before the capture intent starts, so the camera branch of onActivityResult
     * can read its path afterwards.
     */
    private var imageUri: Uri? = null

    /**
     * All four view models are scoped to this fragment through ViewModelProvider(this), so the
     * adapter and the fragment share the same instances.
     */
    val clickAddViewModel: NoteEditClickAddViewModel by lazy {
        ViewModelProvider(this).get(NoteEditClickAddViewModel::class.java)
    }

    private val imageUploadUrlViewModel: NoteImageuploadUrlViewModel by lazy {
        ViewModelProvider(this).get(NoteImageuploadUrlViewModel::class.java)
    }
    val itemDeleteViewModel: NoteEditItemDeleteViewModel by lazy {
        ViewModelProvider(this).get(NoteEditItemDeleteViewModel::class.java)
    }
    val imageAddViewModel: NoteEditImageAddViewModel by lazy {
        ViewModelProvider(this).get(NoteEditImageAddViewModel::class.java)
    }

    override fun initView() {
        //设置状态栏文字白色
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.WHITE)
        // Grid setup is skipped if the fragment has no context, leaving the recycler without a
        // layout manager or adapter.
        context?.run {
            adapter = NoteImageAdapter(requireContext(), this@NoteEditFragment)
            requireView().findViewById<RecyclerView>(R.id.recycler_note).run {
                layoutManager = GridLayoutManager(this@NoteEditFragment.context, 3)
            }
            requireView().findViewById<RecyclerView>(R.id.recycler_note).run {
                // Spacing is 10dp converted to pixels, with a span count of 3 to match the grid
                // above.
                addItemDecoration(NoteSpaceDecoration(ScreenMetrics.getInstance().dpToPx(10), 3))
            }
            requireView().findViewById<RecyclerView>(R.id.recycler_note).run {
                adapter = this@NoteEditFragment.adapter
            }
            // The add tile goes in first, ahead of any images from the arguments.
            adapter?.addItem(NoteItemInfo(null, 1)) // 添加加号

            // Images passed in through arguments are marked as not new, so deleting one later goes
            // through deleteOldImageUrl.
            val imgUrls = arguments?.getStringArrayList("imgUrls")?.map {
                NoteItemInfo(it, isNewPic = false)
            }
            // If the list is present and empty, the if yields Unit rather than null, so the elvis
            // branch does not run and the button keeps its previous state; only a missing list
            // disables it.
            imgUrls?.let {
                adapter?.addItems(it)
                if (it.isNotEmpty()){
                    requireView().findViewById<Button>(R.id.btn_note_submit).isEnabled = true
                }
            }?: kotlin.run {
                requireView().findViewById<Button>(R.id.btn_note_submit).isEnabled = false
            }
        }

        requireView().findViewById<Button>(R.id.btn_note_submit).run {
            setOnClickListener {
                submitNotes()
            }
        }
        requireView().findViewById<TitleBarView>(R.id.note_title_view).run {
            setOnLeftClickListener {
                onBackPressed()
            }
        }
        reportPageShow()
    }

    fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.hideLoading()
            loadingDialog = null
        }
    }

    /**
     * If the fragment has no activity, this counts as granted, and the caller goes straight to
     * openCamera.
     */
    private fun hasCameraPermissions(): Boolean {
        val context: Activity = activity ?: return true
        //需要`android.permission.CAMERA`这个权限
        var allGranted = PermissionHelper.hasPermission(context, "android.permission.CAMERA")
        // Storage is checked only once camera is granted, so the result is true only when both
        // permissions are held.
        if (allGranted) {
            allGranted = PermissionHelper.hasPermission(
                context,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
        return allGranted
    }

    private fun hasStoragePermission(): Boolean {
        val mContext: Activity = activity ?: return true
        return PermissionHelper.hasPermission(
            mContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * The back event is reported before delegating, and whatever super returns is passed back
     * unchanged.
     */
    override fun onBackPressed(): Boolean {
        reportBackPressed()
        return super.onBackPressed()
    }

    override fun getStatusBarColor() = Color.parseColor("#3EA6FF")

    /**
     * Cancelled or failed results are ignored; only RESULT_OK goes on to match the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Album result: each path Matisse returns becomes one grid item.
                10010 -> {
                    adapter?.addItems(Matisse.obtainPathResult(data).map {
                        NoteItemInfo(
                            it
                        )
                    })
                }
                10086 -> {
                    // Camera result: uses the path saved in imageUri; if that path is null the
                    // whole method returns without adding anything.
                    imageUri?.run {
                        adapter?.addItem(
                            NoteItemInfo(
                                this.path ?: return
                            )
                        )
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are set up in onCreate with the fragment as lifecycle owner, so they are
        // registered once per fragment instance, not once per view.
        presenter.attachView(this)
        observeViewModels()
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        if (rootView == null) {
            rootView = LayoutInflater.from(context)
                .inflate(
                    R.layout.fragment_note_edit,
                    container,
                    false
                ) as ViewGroup
        }

        return rootView
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and grant results are passed to PermissionDispatcher along with four
        // callbacks. The first reports an event and opens the camera. The third opens the album.
        // The second and fourth get allGranted and show a deny dialog when it is false; only the
        // second closes the screen from that dialog.
        PermissionDispatcher()
            .dispatchPermissionResult(activity,
                requestCode,
                grantResults,
                {
                    EventReporter.report(
                        EventBuilder
                            .create()
                            .eventId("10002")
                            .label("0003")
                    )
                    openCamera()
                },
                { allGranted ->

                    EventReporter.report(
                        EventBuilder
                            .create()
                            .eventId("10002")
                            .label("0002")
                    )
                    if (!allGranted)
                        PermissionDenyDialog.show {
                            finish()
                        }
                },
                {
                    openAlbum()
                },
                { allGranted ->
                    if (!allGranted)
                        PermissionDenyDialog.show(R.string.go_setting_tip_storage) {

                        }
                })
    }


    private fun observeViewModels() {
        // Only a true value opens the photo-source dialog; false values are ignored.
        clickAddViewModel.addClicked.observe(this, Observer {
            if (it) {
                showSelectPhotoDialog()
            }
        })

        imageUploadUrlViewModel.uploadResult.observe(this, Observer<NoteUploadResultInfo> {
            if (it.isSuccess) {
                // The "fistuploadnote" flag defaults to true, so the first successful upload on a
                // device is treated as the first one.
                val first = SharedPrefsManager.getDefaultPrefs().getBoolean("fistuploadnote", true)
                MistakesTotalCountRepository.requestTotalCount()
                // The exit message is posted only when the arguments hold a question id, and it
                // carries the first-upload flag read before that flag is cleared.
                arguments?.getString("questionid")?.run {
                    Logger.log("note") {
                        "返回给之前界面的question_id  $this"
                    }
                    EventBus.post(NoteExitMessage(first, this))
                }
                // On the first upload the flag is cleared with commit, which writes synchronously,
                // and no success toast is shown. Every later upload shows the toast instead.
                if (first) {
                    val editor = SharedPrefsManager.getDefaultPrefs().edit()
                    editor.putBoolean("fistuploadnote", false)
                    editor.commit()
                } else {

                    ToastUtils.showToast(context, getString(R.string.upload_success), Toast.LENGTH_SHORT)
                }
                findNavController().popBackStack()
            } else {
                ToastUtils.showToast(context, getString(R.string.upload_failed), Toast.LENGTH_SHORT, 3)
            }
            // Runs on both success and failure, so the loading dialog shown by submitNotes is
            // always closed once a result arrives.
            hideLoading()
        })

        itemDeleteViewModel.deleteItem.observe(this, Observer {
            // Deletions go to a different upload-list call depending on whether the image was
            // picked in this session; items with a null path are skipped.
            if (it.isNewPic) {
                it.path?.let {
                    Logger.log("note") {
                        "删除了一张新图   地址  $it"
                    }
                    imageUploadUrlViewModel.deleteNewImageUrl(it)
                }
            } else {
                it.path?.let {
                    Logger.log("note") {
                        "删除了一张老图   地址  $it"
                    }
                    imageUploadUrlViewModel.deleteOldImageUrl(it)
                }
            }
        })
        imageAddViewModel.imageItems.observe(this, Observer {

            // Any addition turns submission on, which covers screens that opened with no images
            // and a disabled button.
            if (!requireView().findViewById<Button>(R.id.btn_note_submit).isEnabled) {
                requireView().findViewById<Button>(R.id.btn_note_submit).isEnabled = true
            }

            // New images are registered with their index in the emitted list. Existing ones are
            // only added as uploading URLs, with no index.
            for ((index, item) in it.withIndex()) {
                if (item.isNewPic) {
                    item.path?.let {
                        Logger.log("note") {
                            "添加了一张新图   地址  $it"
                        }
                        imageUploadUrlViewModel.addImageUrl(it, index)
                    }
                } else {
                    item.path?.let {
                        Logger.log("note") {
                            "添加了一张老图   地址  $it"
                        }
                        imageUploadUrlViewModel.addUploadingUrl(it)
                    }
                }

            }
        })

    }

    private fun openAlbum() {
        // Room left in the picker: with 6 total and an itemCount of 3, limit is 6 - 3 + 1 = 4.
        // When itemCount reaches 7, limit is 0 and the picker does not open.
        val limit = 6 - adapter!!.itemCount + 1
        if (limit <= 0) return
        Matisse
            .from(this@NoteEditFragment)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .capture(false)
            .maxSelectable(limit)
            .restrictOrientation(-1)
            .thumbnailScale(0.5f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .originalEnable(true)
            .forResult(10010)
    }

    private fun openCamera() {

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            val file = File(
                Environment.getExternalStorageDirectory(),
                SystemClock.uptimeMillis().toString() + ".jpg"
            )
            imageUri = Uri.fromFile(file)

            imageUri?.path

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            val values = ContentValues(1)
            values.put(MediaStore.Images.Media.DATA, imageUri?.path)
            var mediaStoreUri =context?.contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mediaStoreUri)
            // The result comes back to onActivityResult under request code 10086, where imageUri
            // supplies the path.
            startActivityForResult(takePictureIntent,10086)
        }
    }

    fun showLoading() {
        val activity = activity
        if (activity != null) {
            // An existing dialog is reused, so repeated calls do not stack several dialogs.
            if (loadingDialog == null) {
                loadingDialog = EvnelorLoadingDialog(activity)
            }
            // Back or Escape while loading cancels the upload, closes the dialog and consumes the
            // key; all other keys pass through.
            loadingDialog?.setOnKeyListener { dialog, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                    imageUploadUrlViewModel.cancelUpload()
                    dialog.dismiss()
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener false
                }
            }
            loadingDialog?.loadingShowBg(true)
        }
    }


    private fun requestCameraPermissions() {
        val activity: FragmentActivity = this.activity ?: return
        // The request is reported before the system prompt appears, so the event is logged even if
        // the user then denies.
        EventReporter.report(
            EventBuilder
                .create()
                .eventId("10002")
                .label("0001")
                .put("key1", "other")
        )
        // Camera and storage are requested together under code 20001, matching the two checks in
        // hasCameraPermissions.
        ActivityCompat.requestPermissions(activity, arrayOf(
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ), 20001)
    }

    private fun requestStoragePermission() {
        val activity: FragmentActivity = activity ?: return
        // Storage alone is requested under code 20002, matching hasStoragePermission.
        ActivityCompat.requestPermissions(activity, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), 20002)
    }

    private fun showSelectPhotoDialog() {
        context ?: return
        val dialog = Dialog(context!!, R.style.center_dialog)
        val window = dialog.window
        val contentView =
            View.inflate(context, R.layout.layout_note_select_photo_dialog, null)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(contentView)

        // Each option either opens its source right away or asks for the missing permission. The
        // dialog is dismissed in both cases, and the permission result decides what happens next.
        contentView.findViewById<LinearLayout>(R.id.linear_camera).setOnClickListener {
            if (hasCameraPermissions()) {
                openCamera()
            }else{
                requestCameraPermissions()
            }
            dialog.dismiss()
        }
        contentView.findViewById<LinearLayout>(R.id.linear_album).setOnClickListener {
            if (hasStoragePermission()){
                openAlbum()
            }else{
                requestStoragePermission()
            }
            dialog.dismiss()
        }
        // The window's layout attributes are read, changed and assigned back so the dialog sits in
        // the centre of the screen.
        window?.run {
            val params = attributes
            params.gravity = Gravity.CENTER
            attributes = params
        }
        dialog.show()
    }

    private fun reportBackPressed() {
        EventReporter.report(
            EventBuilder
                .create()
                .eventId("10012")
                .label("0023")
                .put("key6", arguments?.getString("questionid"))
        )
    }

    private fun reportPageShow() {
        EventReporter.report(
            EventBuilder
                .create()
                .eventId("10012")
                .label("0022")
                .put("key6", arguments?.getString("questionid"))
        )
    }

    private fun reportSubmitClick() {
        EventReporter.report(
            EventBuilder
                .create()
                .eventId("10012")
                .label("0024")
                .put("key6", arguments?.getString("questionid"))
                .put("key12",  "${adapter?.getInsertPosition()}" )
        )
    }

    private fun submitNotes() {
        // The click is reported first, so it is counted even when the submit stops early because
        // there is no network or no question id.
        reportSubmitClick()
        if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            ToastUtils.showToast(
                requireActivity(),
                getString(R.string.no_net),
                Toast.LENGTH_LONG )
            return
        }
        context?.run {
            val qid = arguments?.getString("questionid")
            // Without a question id, nothing is uploaded and no loading dialog is shown; the
            // attempt is only logged.
            if (qid.isNullOrEmpty()) {
                Logger.log("note") {
                    "笔记页获得QuestionId为空"
                }
                return
            }
            // The loading dialog is shown before the upload starts, and the uploadResult observer
            // hides it when the result arrives.
            showLoading()
            imageUploadUrlViewModel.uploadImageUrl(this, qid)
        }
    }

    override fun shouldShowStatusBar() = true

    companion object
}
