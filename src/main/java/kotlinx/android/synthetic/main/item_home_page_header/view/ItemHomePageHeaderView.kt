/*
 * Looks up ten views by id below the receiver View, each cast to its declared class, among them
 * library views (SVGAImageView, CircleImageView) and a DetectAttachFrameLayout. Every read
 * searches the subtree afresh, so code that touches one view several times in one pass can keep it
 * in a local; a view of another class under an id throws ClassCastException at the read.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_home_page_header.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.ui.DetectAttachFrameLayout
import tv.athena.widget.image.CircleImageView

val View.mAvatarImg: CircleImageView
    get() = findViewById(R.id.mAvatarImg)

val View.mProfileClassTextView: TextView
    get() = findViewById(R.id.mProfileClassTextView)

val View.mProfileRedDot: TextView
    get() = findViewById(R.id.mProfileRedDot)

val View.mHomePageTotalGoldTxt: TextView
    get() = findViewById(R.id.mHomePageTotalGoldTxt)

val View.tv_home_hindi_tip: TextView
    get() = findViewById(R.id.tv_home_hindi_tip)

val View.mHomePageCameraImageContainer: DetectAttachFrameLayout
    get() = findViewById(R.id.mHomePageCameraImageContainer)

val View.mRippleView: SVGAImageView
    get() = findViewById(R.id.mRippleView)

val View.mHomePageCameraImage: ImageView
    get() = findViewById(R.id.mHomePageCameraImage)

/**
 * Declared as plain View, so whatever class the layout uses under this id is accepted without a
 * cast failure.
 */
val View.mHomePageCameraImageTopTouchArea: View
    get() = findViewById(R.id.mHomePageCameraImageTopTouchArea)

val View.mHomePageLoginTakePhotoGuideSVGAView: FrameLayout
    get() = findViewById(R.id.mHomePageLoginTakePhotoGuideSVGAView)
