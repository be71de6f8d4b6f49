/*
 * Binds the home page header row (gold total, unread red dot, grade or login label, avatar, camera
 * entry and ripple animation) from a HomePageHeaderRenderItem. bind() first runs renderGuide(). On
 * the holder's first bind that ties the ripple to the fragment lifecycle and loads a font; on
 * later binds it asks a fragment-scoped HomePageGuideViewModel to show the guide. The click
 * handlers are stateless objects that report events and navigate through EvneLorManager,
 * HomeGuideTracker and TaskCenterLauncher, while avatar and grade clicks post a ReviewMessage on
 * the EventBus. A null gold total or unread count leaves its view as the previous bind left it.
 */
package com.yy.evnelor.home.homepage.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import f.o.f.homeguide.HomeGuideTracker
import app.home.render.HomePageHeaderRenderItem
import app.review.message.ReviewMessage
import app.task.center.TaskCenterLauncher
import app.toast.footer.FooterHolder
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.HomePageGuideViewModel
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileEntity
import kotlinx.android.synthetic.main.item_home_page_header.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.core.event.bus.EventBus
import tv.athena.widget.image.CircleImageView

class HomePageHeaderViewHolder(parent: ViewGroup) : FooterHolder<HomePageHeaderRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_page_header, parent, false)
) {

    val totalGoldText: TextView? = itemView.findViewById(R.id.mHomePageTotalGoldTxt)
    val redDot: TextView? = itemView.findViewById(R.id.mProfileRedDot)
    val classText = itemView.findViewById<TextView>(R.id.mProfileClassTextView)
    val avatarImage: CircleImageView? = itemView.findViewById(R.id.mAvatarImg)

    override fun bind(item: HomePageHeaderRenderItem) {
        renderGuide()

        val container =
            itemView.findViewById<DetectAttachFrameLayout>(R.id.mHomePageCameraImageContainer)
        // Each bind replaces the container's attach listener, so the ripple starts whenever the
        // camera container is attached. The isAnimating check keeps a running animation from being
        // restarted.
        container.setOnAttachListener(object : DetectAttachFrameLayout.AttachListener {

            override fun onAttach() {
                itemView.mRippleView?.let {
                    if (!it.isAnimating) {
                        it.startAnimation()
                    }
                }
            }

            override fun onDetach() {
            }
        })

        itemView.mAvatarImg?.setOnClickListener { openProfileDetail() }

        val cameraTouchArea = itemView.mHomePageCameraImageTopTouchArea
        cameraTouchArea?.setOnClickListener(NoOpClickListener)

        itemView.mHomePageCameraImage?.setOnClickListener(CameraClickListener)

        totalGoldText?.setOnClickListener(TotalGoldClickListener)
        // The totalGold value is shown as the gold total. When it is null, the previous text stays.
        item.totalGold?.let {
            val totalGold = it
            totalGoldText?.text = "$totalGold"
        }

        // A null count leaves the dot untouched. For example, 5 shows the dot with "5" and 150
        // shows "99+", while 0 or a negative count hides the dot without changing its text.
        item.unreadCount?.let {
            val total = it
            // 左上角红点显示数量
            redDot?.run {
                when {
                    total > 0 -> {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        visibility = View.GONE
                    }
                }
            }

            if (total > 0) {
                redDot?.text = if (total <= 99) "$total" else "99+"
            }
        }

        // profile may be null. bindProfile then only changes the label when the user is logged
        // out, and the avatar request receives a null URL along with the placeholder drawables.
        val profile = item.profile
        bindProfile(profile)

        // 左上角头像图片
        ImageManager.show(
            itemView.context,
            avatarImage,
            profile?.avatarUrl,
            R.drawable.person_admin_pic_drawable,
            R.drawable.person_admin_pic_drawable
        )
    }

    /** 相机图标上方触摸区域的点击事件，不做处理 */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private object CameraClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            // Each tap sends two reports under event id 10016 with different labels before the
            // photo screen is started.
            EventBuilder.create().eventId("10016").label("0002").let { EventReporter.report(it) }
            EventReporter.report(EventBuilder.create().eventId("10016").label("0001").put("key2", "camera"))
            EvneLorManager.navService.startTakePhoto()
        }
    }

    private object TotalGoldClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            HomeGuideTracker.reportEvent0005()
            TaskCenterLauncher.openTaskCenter(
                "LOGIN_FROM_TOTAL_COINS",
                "home"
            )
        }
    }

    private object LoginClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            EvneLorManager.navService.startLogin("LOGIN_FROM_HOME_PAGE_LEFT_TOP")
        }
    }

    private fun openProfileDetail() {
        HomeGuideTracker.reportEvent0004()
        EventBus.post(ReviewMessage())
    }

    /**
     * Logged in with grade 3, the label shows the R.string.Class text followed by " 3" and opens
     * the profile detail on click. Grade 0 or less hides the label, but its click listener is
     * still set. A null profile while logged in leaves the label untouched. Logged out, the label
     * always shows the login title and opens login, whatever the profile holds.
     */
    private fun bindProfile(profile: ProfileEntity?) {
        if (EvneLorManager.loginService().isLogin) {
            profile?.run {
                if (grade > 0) {
                    classText.text = "${itemView.context.getString(R.string.Class)} $grade"
                    classText.run {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    classText.visibility = View.GONE
                }

                classText.setOnClickListener { openProfileDetail() }
            }
        } else {
            classText.run {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
            classText.setText(R.string.title_login)
            classText.setOnClickListener(LoginClickListener)
        }
    }

    /**
     * This flag is kept per holder instance. The first bind does one-time setup and only later
     * binds show the guide, so the very first bind never shows it.
     */
    private var isFirstRender = true
    /**
     * Restarts the ripple on every ON_RESUME while registered, without the isAnimating check that
     * the attach path uses.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            itemView.mRippleView?.startAnimation()
        }
    }

    private fun renderGuide() {
        if (!isFirstRender) {
            fragment?.apply {
                // The lazy value is read immediately. Because it uses the fragment's own
                // viewModelStore, every bind gets the same HomePageGuideViewModel instance that
                // the fragment holds.
                val viewModel = this.createViewModelLazy(
                    HomePageGuideViewModel::class,
                    { this.viewModelStore },
                    null
                )
                val guideLayout = itemView.mHomePageLoginTakePhotoGuideSVGAView
                viewModel.value.showGuideWhenVisible(this, guideLayout)
            }
        } else {
            isFirstRender = false
            fragment?.apply {
                // Registered while the header is attached, so d() runs on every ON_RESUME of the fragment.
                this.lifecycle.addObserver(lifecycleObserver)
                val fragmentLifecycle = this.lifecycle
                // Keeps the observer registered only while the header is in a window, so a
                // detached header does not react to resume events. LifecycleRegistry ignores
                // adding an observer that is already registered, so the earlier addObserver call
                // and this one do not double it.
                itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        fragmentLifecycle.addObserver(lifecycleObserver)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        fragmentLifecycle.removeObserver(lifecycleObserver)
                    }
                })
                // The coroutine belongs to the fragment's lifecycleScope and is cancelled with it.
                // The loaded typeface is applied to the tip text on the main dispatcher.
                this.lifecycleScope.launch {
                    val typeface = Typeface.createFromAsset(
                        itemView.resources.assets,
                        "fonts/NotoSans-Regular.ttf"
                    )
                    withContext(Dispatchers.Main) {
                        itemView.tv_home_hindi_tip?.typeface = typeface
                    }
                }
            }
        }
    }
}
