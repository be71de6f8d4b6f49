/*
 * Typed accessors for the camera layout, each searching the fragment's view by id on every read.
 * Nothing is cached, so keep a result in a local when a method uses it repeatedly. Every one
 * throws through requireView outside the lifetime of the fragment's view.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.common_take_photo

import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.evnelor.camera.AnimationConstrainHelper
import com.yy.evnelor.R
import com.yy.evnelor.takephoto.SimpleCameraView
import com.yy.evnelor.takephoto.ui.CropContainerView

val Fragment.simple_camera_view: SimpleCameraView
    get() = requireView().findViewById(R.id.simple_camera_view)

val Fragment.mCropContainer: CropContainerView
    get() = requireView().findViewById(R.id.mCropContainer)

val Fragment.iv_simple_close_take_photo: ImageView
    get() = requireView().findViewById(R.id.iv_simple_close_take_photo)

val Fragment.simple_takephoto: ImageView
    get() = requireView().findViewById(R.id.simple_takephoto)

val Fragment.simple_select_pic: ImageView
    get() = requireView().findViewById(R.id.simple_select_pic)

val Fragment.simple_image_flash: ImageView
    get() = requireView().findViewById(R.id.simple_image_flash)

/**
 * Changing this Group's visibility also changes every view it references.
 */
val Fragment.simple_group_takephoto: Group
    get() = requireView().findViewById(R.id.simple_group_takephoto)

val Fragment.simple_animator_helper: AnimationConstrainHelper
    get() = requireView().findViewById(R.id.simple_animator_helper)
