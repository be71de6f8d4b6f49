/*
 * A base fragment for uploading book photos: it collects pictures from a gallery picker or the
 * camera into an UploadBookAdapter and keeps UploadBookViewModel's lists of new and old image
 * paths in step with that adapter. The onCreate method runs the subclass's initData and initView
 * before observeViewModels, so the view models must be set by then or their observers are never
 * attached. Picked photos come back through onActivityResult, and permission answers through
 * onRequestPermissionsResult. After each change to the adapter or the lists, refreshUploadState
 * lets the subclass update its own state.
 */
package com.yy.evnelor.search.book.view

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.EvnelorLoadingDialog
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.notes.edit.NoteSpaceDecoration
import app.notes.edit.permission.PermissionDispatcher
import app.evnelor.text.PermissionDenyDialog
import app.evnelor.text.PermissionHelper
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.util2.ScreenMetrics
import com.yy.evnelor.R
import com.yy.evnelor.noteedit.entity.NoteItemInfo
import com.yy.evnelor.noteedit.entity.NoteUploadResultInfo
import com.yy.evnelor.search.book.adapter.UploadBookAdapter
import com.yy.evnelor.search.book.model.BookSubmitStatusViewModel
import com.yy.evnelor.search.book.vm.UploadBookOperateViewModel
import com.yy.evnelor.search.book.vm.UploadBookViewModel
import com.yy.evnelor.utils.ToastUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File

/**
 * 课本上传基础 Fragment，主要实现 图片选择权限，观察选中减少数据  etc
 */
abstract class BaseBookUploadFragment : Fragment() {
    var uploadViewModel: UploadBookViewModel? = null
    var operateViewModel: UploadBookOperateViewModel? = null
    /**
     * Spacing between grid items, converted from 10dp to pixels once when the fragment is
     * constructed.
     */
    val spaceDecoration = NoteSpaceDecoration(ScreenMetrics.getInstance().dpToPx(10), 3)
    /**
     * Scoped to the parent fragment, so the parent and any other child that uses the same owner
     * share one instance; it is null when there is no parent fragment.
     */
    val bookSubmitViewModel by lazy {
        parentFragment?.let { ViewModelProvider(it).get(BookSubmitStatusViewModel::class.java) }
    }
    var adapter: UploadBookAdapter? = null
    private var loadingDialog: EvnelorLoadingDialog? = null
    /**
     * Read in onCreate from the "history_id" argument: "" when the key is absent and null when the
     * fragment has no arguments at all.
     */
    var historyId: String? = ""
        private set
    /**
     * Starts as a file uri set in openCamera and becomes the MediaStore content uri if the insert
     * succeeds.
     */
    private var cameraImageUri: Uri? = null

    /**
     * 初始化 View
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    abstract fun refreshUploadState()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The order matters: observeViewModels only subscribes to view models that initData or
     * initView have already assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        historyId = arguments?.getString("history_id", "")
        initData()
        initView()
        observeViewModels()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers are ignored. 10010 is the gallery request from openGallery
        // and 10086 is the camera request from openCamera.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10010) {
                // Every returned path becomes one NoteItemInfo and is appended in one batch; with
                // no adapter, nothing is added and no refresh happens.
                val result = Matisse.obtainPathResult(data)
                val list = result.map { NoteItemInfo(it) }
                adapter?.let {
                    it.addMultiItem(list)
                    refreshUploadState()
                }
            } else if (requestCode == 10086) {
                // cameraImageUri is the uri chosen in openCamera, resolved to the file the camera
                // wrote. It is held only in memory, and when it is null the result is ignored.
                cameraImageUri?.let { resolveCameraPath(it) }?.let {
                    var info = NoteItemInfo(it)
                    adapter?.addItem(info)
                    refreshUploadState()
                }
            }
        }
    }

    /**
     * 申请权限结果
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The four lambdas are, in order: open the camera, show a deny dialog when the camera
        // callback's flag is false, open the gallery, and show the storage deny dialog with its
        // settings tip when that flag is false.
        PermissionDispatcher().dispatchPermissionResult(activity, requestCode, grantResults, { openCamera() }, {
            if (!it) {
                PermissionDenyDialog.show {}
            }
        }, {openGallery() }, {
            if (!it) {
                PermissionDenyDialog.show(R.string.go_setting_tip_storage,{})
            }
        })
    }

    fun observeViewModels() {
        // Every result closes the loading dialog. On success a toast picks its text from tip: "1"
        // and "2" give the thank-you text, and "0" or any other value gives the upload-success
        // text; then the fragment leaves the navigation stack. On failure the no-network toast
        // shows and the screen stays open.
        uploadViewModel?.getUploadResult()?.observe(this, Observer {
            hideLoading()
            if (it.isSuccess) {
                when (it.tip) {
                    "0" -> {
                        ToastUtils.showToast(context, getString(R.string.book_upload_success), Toast.LENGTH_SHORT)
                    }
                    "1" -> {
                        ToastUtils.showToast(context, getString(R.string.thank_for_infomation), Toast.LENGTH_SHORT)
                    }
                    "2" -> {
                        ToastUtils.showToast(context, getString(R.string.thank_for_infomation), Toast.LENGTH_SHORT)
                    }
                    else -> {
                        ToastUtils.showToast(context, getString(R.string.book_upload_success), Toast.LENGTH_SHORT)
                    }
                }
                findNavController().popBackStack()
            } else {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
            }
        })

        // Any emission opens the photo chooser, whatever its value.
        operateViewModel?.loading?.observe(this, Observer {
            showPhotoDialog()
        })

        // The emitted note is the one removed. isNewPic decides which list in the upload view
        // model loses its path, and the state is refreshed even when the path is null.
        operateViewModel?.selectedNote?.observe(this, Observer {
            it.path?.let { path ->
                if (it.isNewPic) {
                    Logger.debug("note") { "删除了一张新图   地址  $path" }
                    uploadViewModel?.deleteNewImageUrl(path)
                } else {
                    Logger.debug("note") { "删除了一张老图   地址  $path" }
                    uploadViewModel?.deleteOldImageUrl(path)
                }
            }
            refreshUploadState()
        })

        operateViewModel?.noteList?.observe(this, Observer { list ->
            var index = 0
            list.forEach {
                it.path?.let { path ->
                    if (it.isNewPic) {
                        Logger.debug("note") { "添加了一张新图   地址  $path" }
                        uploadViewModel?.addImageUrl(path, index)
                    } else {
                        Logger.debug("note") { "添加了一张老图   地址  $path" }
                        uploadViewModel?.recordImageUrl(path)
                    }
                }
                index++
            }
        })
    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        loadingDialog?.hideLoading()
        // Dropping the reference makes the next showLoading build a fresh dialog.
        loadingDialog = null
    }

    /**
     * 显示加载框
     */
    fun showLoading() {
        activity?.let {
            if (null == loadingDialog) {
                loadingDialog = EvnelorLoadingDialog(it)
            }
            // Back or Escape cancels the upload and closes the dialog, and returning true consumes
            // the key. Other keys fall through.
            loadingDialog?.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                    uploadViewModel?.cancelUpload()
                    dialogInterface.dismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            loadingDialog?.loadingShowBg(true)
        }
    }

    /**
     * 选择图片
     */
    fun showPhotoDialog() {
        context?.let {
            val dialog = Dialog(it, R.style.center_dialog)
            val view = View.inflate(context, R.layout.layout_note_select_photo_dialog, null)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setContentView(view)
            // The chooser closes on either option, whether that option opens at once or first asks
            // for permission.
            view.findViewById<LinearLayout>(R.id.linear_camera).setOnClickListener {
                if (hasCameraPermission()) {
                    openCamera()
                } else {
                    requestCameraPermission()
                }
                dialog.dismiss()
            }
            view.findViewById<LinearLayout>(R.id.linear_album).setOnClickListener {
                if (hasStoragePermission()) {
                    openGallery()
                } else {
                    requestStoragePermission()
                }
                dialog.dismiss()
            }
            val window = dialog.window
            window?.let {
                val attr = window.attributes
                attr.gravity = Gravity.CENTER
                window.attributes = attr
            }
            dialog.show()
        }
    }

    /**
     * 摄像头权限检查
     */
    fun hasCameraPermission(): Boolean {
        // The result is true only when both camera and external-storage write permission are
        // granted; it is false as soon as the camera is denied.
        val activity = RuntimeContext.activity
        val passPermissionCamera = PermissionHelper.hasPermission(activity, android.Manifest.permission.CAMERA)
        val passPermissionReadSD = PermissionHelper.hasPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return if (!passPermissionCamera) {
            passPermissionCamera
        } else passPermissionCamera && passPermissionReadSD
    }

    /**
     * 存储权限检查
     */
    fun hasStoragePermission(): Boolean {
        val activity = RuntimeContext.activity
        return PermissionHelper.hasPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 请求摄像头权限
     */
    fun requestCameraPermission() {
        RuntimeContext.activity?.let {
            // The code 20001 asks for camera and storage together, matching what
            // hasCameraPermission checks.
            requestPermissions(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                20001)
        }
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermission() {
        RuntimeContext.activity?.let {
            requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                20002)
        }
    }

    /**
     * 打开相册
     */
    fun openGallery() {
        // This throws when no adapter has been set.
        val selectedAdapter = adapter ?: throw NullPointerException()
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .capture(false)
            .maxSelectable(3 - selectedAdapter.itemCount + 1)
            .restrictOrientation(-1)
            .thumbnailScale(0.5f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .originalEnable(true)
            .forResult(10010)
    }

    /**
     * 打开相机
     */
    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The file sits in the external storage root and is named by uptime in milliseconds, such
        // as "123456.jpg".
        cameraImageUri = Uri.fromFile(File(Environment.getExternalStorageDirectory(), SystemClock.uptimeMillis().toString() + ".jpg"))
        cameraImageUri?.path
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        val values = ContentValues(1)
        // The MediaStore row's DATA requests the same file; the row's actual DATA is what
        // onActivityResult reads.
        values.put(MediaStore.Images.Media.DATA, cameraImageUri?.path)
        val context = context
        // If the insert succeeds, the camera writes to the new content uri, and resolveCameraPath
        // later reads that row's DATA column.
        val uri = context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let { cameraImageUri = it }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, 10086)
    }

    private fun resolveCameraPath(uri: Uri): String? {
        // A file uri yields its path directly. A content uri yields the first row's DATA value,
        // and the result is null if there is no row or no context. The use block closes the
        // cursor.
        if (uri.scheme != "content") return uri.path
        return context?.contentResolver?.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }

}
