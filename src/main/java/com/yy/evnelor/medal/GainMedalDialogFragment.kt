/*
 * Shows a dialog for a newly gained medal. The companion show puts the SingleMedalBean into the
 * arguments under "medal", and onViewCreated reads it back to fill the image, time, series name
 * and description. The optional dismiss listener is held only in a field set before show, and it
 * is called from onDestroy.
 */
package com.yy.evnelor.medal

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.util2.DateUtils2
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.medal.model.SingleMedalBean

class GainMedalDialogFragment : AbstractDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gain_medal, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the listener runs only once the fragment itself is
        // destroyed.
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no "medal" argument the views keep their layout defaults; the unknown-medal
        // drawable is used both as placeholder and as error image.
        arguments?.getParcelable<SingleMedalBean>("medal")?.let { singleMedal ->
            ImageManager.show(context,
                view.findViewById<ImageView>(R.id.iv_badge),
                singleMedal.medalUrl,
                R.drawable.icon_medal_unknown,
                R.drawable.icon_medal_unknown
            )
            view.findViewById<TextView>(R.id.tv_badge_time)?.text = DateUtils2.formatTime(singleMedal.time)
            view.findViewById<TextView>(R.id.tv_badge_source)?.text = singleMedal.seriesName
            view.findViewById<TextView>(R.id.tv_badge_congratulation)?.text = singleMedal.description
        }
    }

    private var dismissListener: OnDismissListener? = null

    fun setDismissListener(listener: OnDismissListener?) {
        this.dismissListener = listener
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        /**
         * Shared by all show calls in the process; starting at 0 lets the first call through.
         */
        private var lastShowTime = 0L
        /**
         *  获取神勋章的时候的弹窗
         */
        fun show(fm: FragmentManager, medalBean: SingleMedalBean, listener: OnDismissListener? = null) {
            // Drops a call that arrives within 100 ms of the last accepted one. For example, calls
            // at uptime 5000 and 5060 show only the first, and rejected calls leave lastShowTime
            // unchanged.
            if (SystemClock.uptimeMillis() - lastShowTime < 100) {
                return
            }
            lastShowTime = SystemClock.uptimeMillis()
            val fragment = GainMedalDialogFragment()
            fragment.arguments =  Bundle().apply { putParcelable("medal", medalBean) }
            fragment.setDismissListener(listener)
            fragment.show(fm, "GainMedal")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
