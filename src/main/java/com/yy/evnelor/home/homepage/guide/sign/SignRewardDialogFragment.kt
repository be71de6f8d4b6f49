/*
 * Shows a full-screen dialog with a grid of sign-in reward days, using a SignRewardViewModel from
 * the parent fragment's ViewModelStore. onViewCreated shows either the schedule-jump button or the
 * login button, depending on login state. It then observes getRewards() and calls request(). Each
 * emission clears the grid and rebuilds it through renderItems, which adds rows of up to four
 * items with SignRewardSpaceView dividers between them and fills each item through bindItemView.
 * The current-day item plays a one-shot SVGA animation from assets, which changes its text colors.
 * onDestroy releases the guide view model and then runs the callback that was passed to show.
 */
package com.yy.evnelor.home.homepage.guide.sign

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.sign.data.SignItemData
import app.sign.data.SignReporter
import app.evnelor.text.util.log.Logger
import app.util2.view.dpToPx
import com.opensource.svgaplayer.SvgaDrawable
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.guide.HomeSignRewardGuideViewModel
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.ceil

class SignRewardDialogFragment : AbstractDialogFragment() {

    companion object Launcher {

        /**
         * A fresh instance is created on each call. With a null manager nothing is shown, so
         * onDismiss is never invoked.
         */
        fun show(manager: FragmentManager?, onDismiss: () -> Unit) {
            SignRewardDialogFragment().apply {
                onDismissListener = onDismiss
            }.run {
                manager?.let { show(it, "SignRewardDialogFragment") }
            }
        }
    }

    /**
     * This listener runs from onDestroy, not from dismiss(). It therefore fires after any path
     * that removes the fragment, including an outside tap or the close button.
     */
    private var onDismissListener: (() -> Unit)? = null

    //父fragment的viewModel
    private val signRewardViewModelLazy: Lazy<SignRewardViewModel?> = lazy {
        // The model is scoped to the parent fragment's store, so this dialog and its parent share
        // one instance. Without a parent fragment this yields null, and then no rewards are
        // observed and request() is never called.
        parentFragment?.let {
            it.createViewModelLazy(
                SignRewardViewModel::class,
                { it.viewModelStore }
            ).value
        }
    }

    //父fragment的otherViewModel
    private val guideViewModelLazy: Lazy<HomeSignRewardGuideViewModel?> = lazy {
        // Same parent-scoped lookup as above. When it is null, the release in onDestroy is
        // skipped.
        parentFragment?.let {
            it.createViewModelLazy(
                HomeSignRewardGuideViewModel::class,
                { it.viewModelStore }
            ).value
        }
    }

    /**
     * The delegate triggers the lazy lookup on first read. After that it returns the cached
     * result, which may be null.
     */
    private val signRewardViewModel: SignRewardViewModel? by signRewardViewModelLazy

    private val guideViewModel: HomeSignRewardGuideViewModel? by guideViewModelLazy

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep this instance, and its onDismissListener, across configuration changes.
        retainInstance = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The guide view model is released before the dismiss callback runs, so the callback sees
        // it already released.
        super.onDestroy()
        //关闭
        guideViewModel?.release()
        //销毁
        onDismissListener?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_sign_reward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //退出
        requireView().findViewById<ImageView>(R.id.mSignRewardItemQuit).let {
            it.setOnClickListener { dismiss() }
        }
        // This container and mSignRewardLoginBtnContainer below use opposite login checks, so
        // exactly one of them is visible.
        requireView().findViewById<FrameLayout>(R.id.mSignRewardJumpSchedule).let {
            if (EvneLorManager.loginService().isLogin) {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            } else {
                it.visibility = View.GONE
            }
        }
        requireView().findViewById<FrameLayout>(R.id.mSignRewardJumpSchedule).let {
            it.setOnClickListener {
                // The click is reported first, then navigation happens, and only then is the
                // dialog dismissed.
                SignReporter.reportSignRemind()
                EvneLorManager.jumpService.jump2Home(
                    "SignReward",
                    "2",
                    "0"
                )
                dismiss()
            }
        }
        //马上登录
        requireView().findViewById<FrameLayout>(R.id.mSignRewardLoginBtnContainer).let {
            if (EvneLorManager.loginService().isLogin) {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            } else {
                it.visibility = View.VISIBLE
            }
        }
        //跳转到登录页面
        requireView().findViewById<TextView>(R.id.mSignRewardLoginBtn).let {
            it.setOnClickListener {
                SignReporter.reportSignClick()
                // The dialog is dismissed before the login screen is started, so the dismiss
                // callback runs independently of the login result.
                dismiss()
                EvneLorManager.navService
                    .startLogin("LOGIN_FROM_SIGN_REWARD")
            }
        }
        //奖励列表
        signRewardViewModel?.getRewards()?.observe(viewLifecycleOwner) { rewards ->
            // 签到天位置上报
            SignReporter.reportSignDay(
                if (EvneLorManager.loginService().isLogin) {
                    // The reported position falls back to "0" in three cases: when logged out,
                    // when the view model is null, or when findCurrentSignPosition returns null.
                    signRewardViewModelLazy.value?.findCurrentSignPosition()?.toString() ?: "0"
                } else {
                    "0"
                }
            )
            val mSignRewardItemContainer =
                requireView().findViewById<LinearLayout>(R.id.mSignRewardItemContainer)
            // renderItems clears the container first, so each new rewards list fully replaces the
            // previous grid.
            renderItems(mSignRewardItemContainer, rewards)
        }
        //刷新奖励列表
        signRewardViewModel?.request()
    }

    /**
     * With the default limit of 4 and 10 items, rowCount is ceil(2.5) = 3 and the remainder is 2,
     * giving rows of 4, 4 and 2. With 8 items, the remainder is 0, so the last row holds a full 4.
     * An empty list gives rowCount 0, which only clears the container.
     */
    private fun renderItems(
        container: LinearLayout,
        list: List<SignItemData>,
        itemLimit: Int = 4
    ) {
        container.removeAllViews()
        container.orientation = LinearLayout.VERTICAL

        val total = list.size
        val rowCount = ceil(total.toFloat() / itemLimit).toInt()
        val remainder = total % itemLimit
        val lastRowCount = if (remainder == 0) itemLimit else remainder

        for (row in 0 until rowCount) {
            val rowLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
            }

            // Only the final row uses lastRowCount. With 10 items, row 2 col 1 maps to index 2*4+1
            // = 9, which is also the last item.
            val currentCount = if (row == rowCount - 1) lastRowCount else itemLimit

            for (col in 0 until currentCount) {
                val index = row * itemLimit + col
                val item = list[index]

                // A divider is drawn to the left of its item and takes that item's color, so the
                // gap just before the current-sign item is tinted.
                val spaceColor = if (item.isCurrentSign()) {
                    0x803EA6FF.toInt()
                } else {
                    0xFFF4F4F4.toInt()
                }

                // Dividers go only between items, never before the first item of a row.
                if (col != 0) {
                    addSpaceView(rowLayout, context, spaceColor)
                }

                // The item is inflated without a parent. The layout params passed to addView
                // (width 0, weight 1) then give every item in the row an equal share.
                val view = LayoutInflater.from(container.context)
                    .inflate(R.layout.item_sign_reward, null)
                rowLayout.addView(
                    view,
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                )

                //绑定数据
                val isLastItem = (index == total - 1)
                // isLastItem is true only for the final entry of the whole list, not the last item
                // of each row. It selects the special background, number color and SVGA asset.
                bindItemView(view, item, isLastItem)
            }

            val rowParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            rowParams.gravity = Gravity.CENTER_HORIZONTAL

            //设置行间距
            if (row != 0) {
                // Every row after the first is pushed down by 20dp.
                rowParams.topMargin = 20.dpToPx()
            }

            container.addView(rowLayout, rowParams)
        }
    }

    /**
     * Each item is in one of three states: not signed, current sign, or past signed. The last-day
     * background applies only while that item is still not signed.
     */
    private fun bindItemView(view: View, reward: SignItemData, isLastItem: Boolean) {
        if (reward.isNotSign()) {
            view.findViewById<View>(R.id.mSignRewardBGView)
                .setBackgroundResource(
                    if (isLastItem) R.drawable.bg_sign_reward_item_last_one
                    else R.drawable.bg_sign_reward_item_not_signed
                )
        } else {
            if (reward.isCurrentSign()) {
                view.findViewById<View>(R.id.mSignRewardBGView)
                    .setBackgroundResource(R.drawable.bg_sign_reward_item_current_sign)
            } else {
                view.findViewById<View>(R.id.mSignRewardBGView)
                    .setBackgroundResource(R.drawable.bg_sign_reward_item_past_signed)
            }
        }
        //num
        view.findViewById<TextView>(R.id.mSignRewardNumTxt).let {
            it.text = "+${reward.gold}"
        }
        //numColor
        view.findViewById<TextView>(R.id.mSignRewardNumTxt).let {
            it.setTextColor(
                if ((reward.isNotSign() || reward.isCurrentSign()) && !isLastItem) {
                    0xFFA1A1A1.toInt()
                } else {
                    0xFF3EA6FF.toInt()
                }
            )
        }
        //statusImage
        view.findViewById<ImageView>(R.id.mSignRewardStatusImg).let {
            it.setImageResource(
                if (reward.isNotSign()) {
                    R.drawable.ic_sign_reward_item_coin
                } else {
                    R.drawable.ic_sign_reward_item_check
                }
            )
        }
        //svga播放
        playItemSvga(reward, view, isLastItem)
        //day
        view.findViewById<TextView>(R.id.mSignRewardDayTxt).let {
            it.text = reward.day
        }
        //dayColor
        view.findViewById<TextView>(R.id.mSignRewardDayTxt).let {
            it.setTextColor(
                if (reward.isNotSign() || reward.isCurrentSign()) {
                    0xFFA1A1A1.toInt()
                } else {
                    0xFF3EA6FF.toInt()
                }
            )
        }
    }

    /**
     * Only the current-sign item shows the SVGA view. All others set it INVISIBLE, which keeps the
     * space it takes in the item layout.
     */
    private fun playItemSvga(reward: SignItemData, view: View, isLastItem: Boolean) {
        if (reward.isCurrentSign()) {
            val item = view.findViewById<SVGAImageView>(R.id.mSignRewardSVGA)
            if (item.visibility != View.VISIBLE) {
                item.visibility = View.VISIBLE
            }
            val svgaName = if (isLastItem) {
                "svga/sign_reward_last_day.svga"
            } else {
                "svga/sign_reward_normal_day.svga"
            }
            // The asset is decoded inside lifecycleScope, so the launched work belongs to the
            // fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                val parser = SVGAParser(item.context)
                parser.decodeFromAssets(svgaName, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = SvgaDrawable(videoItem)
                        item.setImageDrawable(drawable)

                        val mTvNumber =
                            view.findViewById<TextView>(R.id.mSignRewardNumTxt)
                        val mTvDay =
                            view.findViewById<TextView>(R.id.mSignRewardDayTxt)

                        item.setCallback(object : SVGACallback {
                            override fun onStep(frame: Int, percentage: Double) {
                                // From frame 30 on, every step reapplies the final colors: white
                                // number and blue day.
                                if (frame >= 30) {
                                    mTvNumber.setTextColor(0xFFFFFFFF.toInt()) // 白色
                                    mTvDay.setTextColor(0xFF3EA6FF.toInt())
                                }
                            }

                            override fun onFinished() {}
                            override fun onRepeat() {}
                            override fun onPause() {}
                        })

                        //播放一次
                        item.loops = 1
                        item.startAnimation()
                    }

                    // On decode failure, the same final colors are applied directly, so the
                    // current item still ends up styled as after the animation.
                    override fun onError() {
                        Logger.log("SignRewardDialogFragment") { "svga onError" }
                        view.findViewById<TextView>(R.id.mSignRewardNumTxt)
                            .setTextColor(0xFFFFFFFF.toInt())
                        view.findViewById<TextView>(R.id.mSignRewardDayTxt)
                            .setTextColor(0xFF3EA6FF.toInt())
                    }
                })
            }
        } else {
            val item = view.findViewById<SVGAImageView>(R.id.mSignRewardSVGA)
            if (item.visibility != View.INVISIBLE) {
                item.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Each divider has a fixed size of 15dp by 72dp. With a null context, no divider is added and
     * the items touch.
     */
    private fun addSpaceView(container: LinearLayout, context: Context?, color: Int) {
        context?.let { context ->
            SignRewardSpaceView(context).apply {
                setDrawColor(color)
            }.also { view ->
                container.addView(
                    view,
                    LinearLayout.LayoutParams(
                        15.dpToPx(),
                        72.dpToPx()
                    )
                )
            }
        }
    }
}
