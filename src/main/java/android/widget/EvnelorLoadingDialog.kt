/*
 * Shows a modal loading dialog whose image spins using an ObjectAnimator on its rotation property.
 * Callers open it with showLoading, or with loadingShowBg after picking a coloured or white style,
 * and close it with hideLoading. Each show starts the shared animator and each hide ends it after
 * dismissing.
 */
package android.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.framework.R

/** 默认loading dialog **/
class EvnelorLoadingDialog(context:Activity) : Dialog(context, R.style.loading_dialog) {
    private var mEvnelorLoadingImg: ImageView?=null
    private var mEvnelorLoadingTv: TextView?=null
    private var mEvnelorLoadingLin: LinearLayout?=null
    var mAnimator: ObjectAnimator?=null
        private set
    private var mContext: Activity?=null

    init {
        setContentView(R.layout.evnelor_loading_layout)
        mEvnelorLoadingImg=findViewById(R.id.evnelor_loaing_img)
        mEvnelorLoadingTv=findViewById(R.id.evnelor_loaing_tv)
        mEvnelorLoadingLin=findViewById(R.id.evnelor_loaing_lin)
        // One pass goes from 0 to 359 degrees in 1000 ms, linear and repeating forever, so the
        // image turns about once per second until end is called.
        mAnimator= ObjectAnimator.ofFloat(mEvnelorLoadingImg,"rotation",0f,359f)
        mAnimator?.repeatCount=ValueAnimator.INFINITE
        mAnimator?.interpolator= LinearInterpolator()
        mAnimator?.duration=1000

        val window=mContext?.window
        var lp:WindowManager.LayoutParams? =null
        if (window != null) {
            lp=window.attributes
        }
        lp?.gravity=Gravity.CENTER
        if ((window != null) && (lp != null)) {
            window.attributes=lp
        }
        mContext=context


    }

    fun canCncel(cancel: Boolean) {
        setCancelable(cancel)
    }

    fun hideLoading() {
        // The dismiss is posted to the Handler's looper instead of running at once, so it happens
        // after the current message. If the dialog is no longer showing by then, nothing runs.
        Handler().post {
            when {
                isShowing -> {
                    dismiss()
                    mAnimator?.end()
                }
            }
        }
    }

    fun loadingShowBg(show: Boolean) {
        when{
            // true gives blue text on a drawable background, and false gives white text with the
            // background cleared by resource 0.
            show -> {
                mEvnelorLoadingImg?.setImageResource(R.drawable.pic_loading_b)
                mEvnelorLoadingTv?.setTextColor(ContextCompat.getColor(RuntimeContext.appContext,R.color.color_2A8DE8))
                mEvnelorLoadingLin?.setBackgroundResource(R.drawable.evnelor_loading_bg)
            }
            else -> { mEvnelorLoadingImg?.setImageResource(R.drawable.pic_loading_w)
                mEvnelorLoadingTv?.setTextColor(ContextCompat.getColor(RuntimeContext.appContext,R.color.white))
                mEvnelorLoadingLin?.setBackgroundResource(0)
            }
        }
         show()
        mAnimator?.start()
    }

    fun showLoading() {
        when {
            // Dismissing a visible dialog before show means repeated calls leave one dialog up,
            // and start restarts the already running animator.
            isShowing -> { dismiss() }
        }
         show()
        mAnimator?.start()
    }



}
