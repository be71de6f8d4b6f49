/*
 * Shows a full-screen, swipeable gallery of image URLs in a dialog and lets each page be turned in
 * 90-degree steps. The companion show() packs the URL, the list and the start position into the
 * arguments and keeps the dismiss callback on the new instance. onActivityCreated then runs
 * setupViews, which reads them back and installs a PhotoViewAdapter. Each page has an original
 * PhotoView and a second one for sideways views, and its rotate button swaps between them.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.manager.ImageManager
import app.util2.ArrayUtils
import app.util2.BitmapUtils
import app.evnelor.text.util.log.Logger
import kotlinx.android.synthetic.main.layout_photo_view_dialog.*

/**
 * Full-screen dialog that previews images and lets the user rotate them.
 */
class PhotoViewDialogFragment : AbstractDialogFragment() {
    private var onDismissCallback: ((String?) -> Unit)? = null
    private var imageUrls: Array<String>? = null
    // Filled from the arguments in setupViews; this is what onDismiss hands to the callback.
    private var url: String? = null
    private var position: Int? = null
    // rotation of the image in degrees
    private var rotation = 0

    companion object {

        /**
         * Shared by every show() call in the process, so a call within 500 ms of the last accepted
         * one is dropped; for example, calls at 1000 and 1300 ms open one dialog.
         */
        private var lastShowTime = 0L

        fun show(fm: FragmentManager, url: String, originImgList: List<String> = ArrayList(), position: Int = 0, onDismiss: ((String?) -> Unit)? = null) {
            if(SystemClock.uptimeMillis() - lastShowTime < 500) return
            lastShowTime = SystemClock.uptimeMillis()
            val photoViewDialogFragment = PhotoViewDialogFragment()
            photoViewDialogFragment.onDismissCallback = onDismiss
            val bundle = Bundle()
            bundle.putString("key_url", url)
            bundle.putStringArray("origin_img_list", originImgList.toTypedArray())
            bundle.putInt("bundle_position", position)
            photoViewDialogFragment.arguments = bundle
            photoViewDialogFragment.show(fm, "PhotoViewDialogFragment")
        }
    }

    // Builds one page per URL; each page's root view is also the key returned from
    // instantiateItem, which isViewFromObject and destroyItem rely on.
    inner class PhotoViewAdapter(private val context: Context, private val urls: Array<String>) :
            PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return urls.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(context, R.layout.photo_view_layout, null)
            val photoView = view.findViewById<PhotoView>(R.id.mPhotoDialogImageView)
            // shows the image turned by 90 degrees
            val photoViewRotate = view.findViewById<PhotoView>(R.id.mPhotoDialogImageViewRotate)
            val ivRotate = view.findViewById<ImageView>(R.id.mIvRotate)
            // rotation of this page's image in degrees
            var pageRotation = 0
            // The button stays off until ImageManager invokes its callback, since the sideways
            // copy is built from the original's drawable.
            ivRotate.isEnabled = false

            ImageManager.show(context, photoView, urls[position], 0, callback = {
                ivRotate.isEnabled = true
            })
            // tapping anywhere closes the dialog
            view.setOnClickListener { _ ->
                dismissAllowingStateLoss()
            }
            //消费长按事件
            view.setOnLongClickListener { true }
            // Each tap steps pageRotation through 90, 180, 270 and back to 0 and copies it into
            // the outer rotation field, which updatePhotoView reads, so that field holds the last
            // tapped page's value.
            ivRotate.setOnClickListener { _ ->
                pageRotation += 90
                pageRotation = if (pageRotation >= 360) 0 else pageRotation
                rotation = pageRotation
                // True at 90 and 270, where the copy is shown and the original is hidden.
                val isLandscape = rotation % 180 != 0
                photoViewRotate.setScale(1F)
                if (!isLandscape) {
                    // upright or upside down: hide the turned copy
                    photoViewRotate.visibility = View.INVISIBLE
                } else {
                    // sideways: show the turned copy
                    if (photoViewRotate.visibility != View.VISIBLE) photoViewRotate.visibility = View.VISIBLE
                }
                // The copy's bitmap is already turned 90, so at 270 it gets a further 180 and at
                // 90 nothing more; its scale is set back to 1 just before.
                photoViewRotate.setRotationBy(if (rotation == 270) 180F else 0F)
                // The turned bitmap is made once per page, on the first tap that finds a
                // BitmapDrawable in the original; if memory runs out, the error is logged, the
                // copy stays empty and the next tap tries again.
                if (photoViewRotate.drawable == null) {
                    val drawable = photoView.drawable
                    if (drawable is BitmapDrawable) {
                        try {
                            photoViewRotate.setImageBitmap(BitmapUtils.rotate(drawable.bitmap, 90))
                        } catch (e: OutOfMemoryError) {
                            Logger.error("PhotoViewDialogFragment", e)
                        }
                    }
                }
                updatePhotoView(photoView, isLandscape)
            }
            photoView.setOnClickListener {
                dismissAllowingStateLoss()
            }
            photoView.setOnLongClickListener { true }
            container.addView(view)
            return view
        }

        /**
         * Handles the original the same way the tap handler treats the copy: it is visible at 0
         * and 180, hidden at 90 and 270, and turned by 180 when rotation is 180, for example on
         * the second tap.
         */
        private fun updatePhotoView(photoView: PhotoView, isLandscape: Boolean) {
            photoView.setScale(1F)
            if (!isLandscape) {
                // upright or upside down: show the original view
                if (photoView.visibility != View.VISIBLE) photoView.visibility = View.VISIBLE
            } else {
                photoView.visibility = View.INVISIBLE
            }
            photoView.setRotationBy(if (rotation == 180) 180F else 0F)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    fun setupViews() {
        imageUrls = arguments?.getStringArray("origin_img_list")
        url = arguments?.getString("key_url")
        position = arguments?.getInt("bundle_position")
        // With no list given, the single URL becomes a one-item list so the pager still has a
        // page.
        if (ArrayUtils.isEmpty(imageUrls) && url != null) {
            imageUrls = arrayOf(url!!)
        }
        mPhotoDialogTitleBar.setOnLeftClickListener {
            dismissAllowingStateLoss()
        }
        // Without an attached activity or any URL, no adapter is set, though the title bar's close
        // button already works.
        if (!isAdded || ArrayUtils.isEmpty(imageUrls)) return
        mPhotoDialogVp.adapter = PhotoViewAdapter(activity!!, imageUrls!!)
        // Jumps to the start page without animation; the position is 0 when the key is absent and
        // null only when there are no arguments.
        position?.run {
            mPhotoDialogVp.setCurrentItem(this, false)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_photo_view_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes the URL from the arguments, not the page shown at dismissal.
        onDismissCallback?.invoke(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.DialogNoDim
    }

}
