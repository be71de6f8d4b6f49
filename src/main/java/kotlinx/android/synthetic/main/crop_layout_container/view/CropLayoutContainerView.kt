/*
 * These accessors are on View rather than Fragment. Each searches the receiver and its descendants
 * on every read, so call them on the inflated crop container root. They do not depend on any
 * fragment or activity lifecycle.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.crop_layout_container.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evnelor.cropper.CropImageView
import com.opensource.svgaplayer.SVGAImageView
import com.yy.evnelor.R

val View.mCropImageView: CropImageView
    get() = findViewById(R.id.mCropImageView)

val View.mIvExampleGuide: SVGAImageView
    get() = findViewById(R.id.mIvExampleGuide)

val View.mTvRetake: TextView
    get() = findViewById(R.id.mTvRetake)

val View.mIvCancelCrop: ImageView
    get() = findViewById(R.id.mIvCancelCrop)

val View.mRotateImageView: ImageView
    get() = findViewById(R.id.mRotateImageView)

val View.mSureCrop: ImageView
    get() = findViewById(R.id.mSureCrop)
