package com.yy.evnelor.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.yy.evnelor.framework.R

import f.b.a.m.b
import f.b.a.m.g.d.l_2
import f.b.a.m.g.d.s
import f.b.a.q.d
import f.b.a.q.f.e_2

import app.evnelor.text.RuntimeContext
import app.evnelor.text.utils.log.Logger

object ImageManager {

    fun <T> show(
            context: Context?,
            view: View?,
            model: T?,
            placeholder: Int? = R.color.common_place_pic,
            error: Int = R.color.common_place_pic, scaleType: Int? = null // 0: b() (centerCrop), 1: c()
        , callback: ((resource: Drawable?) -> Unit)? = null,
    ) {
        if (view == null) return
        // Only an ImageView loads through Glide into the view. Any other View gets the drawable as
        // its background via BackgroundSetter.
        if (view is ImageView) {
            var options = d()
            placeholder?.apply { options = options.c(this) }
            options = options.a(error).d()
            // Any other scaleType, including null, leaves the options unchanged here, unlike
            // loadBitmap, whose else branch applies e().
            when (scaleType) {
                0 -> options = options.b()
                1 -> options = options.c()
            }
            // A null context falls back to the application context.
            Glide.d(context?:RuntimeContext.getAppContext()).load(model)
                .b(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.info("ImageManager") {
                            "show load fail $e target $target model $model isFirstResource $isFirstResource"
                        }
                        // The tag under the view's own id records whether the last load succeeded:
                        // false here, true on ready. Returning false lets Glide still show the
                        // error drawable.
                        view.setTag(view.id, false)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.info("ImageManager") { "show ready target $target model $model" }
                        // Returning false lets Glide still set the resource on the view after the
                        // callback.
                        view.setTag(view.id, true)
                        // The callback runs only on success; a failed load never invokes it.
                        callback?.invoke(resource)
                        return false
                    }
                })
                .a(options)
                .a(view)
        } else loadDrawable(BackgroundSetter(view), context, model, placeholder, error, scaleType)
    }

    class BackgroundSetter(val view: View) : LoadListenerByDrawable {
        override fun onResourceReady(resource: Drawable?) {
            view.setBackground(resource)
        }
    }
    /**
     * This always passes scaleType 1.
     */
    fun <T> loadWithPlaceholder(context: Context?, view: ImageView?, model: T?, placeholder: Int, error: Int) {
        show(context, view, model, placeholder, error, 1)
    }

    /**
     * This always passes scaleType 0.
     */
    fun <T> load2(context: Context?, view: ImageView?, model: T?, placeholder: Int = R.color.common_place_pic, error: Int = R.color.common_place_pic) {
        show(context, view, model, placeholder, error, 0)
    }

    fun <T> showRoundedCorners(
        context: Context?,
        view: ImageView?,
        model: T?,
        radius: Int,
        placeholder: Int = R.color.common_place_pic,
        error: Int = R.color.common_place_pic,
        overrideOriginalSize: Boolean = false
    ) {
        // A non-positive radius skips loading entirely, leaving the view's previous content in
        // place.
        if (view == null || radius <= 0) return
        showTransformed(context, view,
            model,
            radius,
            radius,
            radius,
            radius,
            placeholder,
            error,
            overrideOriginalSize
        )
    }

    fun <T> showTransformed(
        context: Context?,
        view: ImageView?,
        model: T?,
        topLeft: Int,
        topRight: Int,
        bottomLeft: Int,
        bottomRight: Int,
        placeholder: Int = R.color.common_place_pic,
        error: Int = R.color.common_place_pic,
        overrideOriginalSize: Boolean = false
    ) {
        if (view == null) return

        val transformation =
                s(
                        topLeft, topRight, bottomLeft,
                        bottomRight
                )

        val options = d
                .b(
                        if (view.scaleType == ImageView.ScaleType.CENTER_CROP) // CENTER_CROP views also get the l_2 transformation
                            b(
                                    l_2(), transformation
                            )
                        else
                            b(
                                    transformation
                            )
                ).run {
                    // Int.MIN_VALUE for both dimensions is the value of Glide's
                    // Target.SIZE_ORIGINAL, so this asks for the source's own size rather than the
                    // view's.
                    if (overrideOriginalSize) a(Int.MIN_VALUE, Int.MIN_VALUE) else this
                }
        Glide
                .d(
                context?:RuntimeContext.getAppContext())
                .load(model)
                .c(placeholder)
                .a(error)
            .a(options).b(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger.info("ImageManager") {
                        "show load fail $e target $target model $model isFirstResource $isFirstResource"
                    }
                    // Same success flag as in show, so callers can read either path the same way.
                    view.setTag(view.id, false)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger.info("ImageManager") { "show ready target $target model $model" }
                    view.setTag(view.id, true)
                    return false
                }
            }).a(view)

    }

    class BitmapTarget(private val listener: LoadListener) : e_2<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // A recycled bitmap is passed on as null, so every LoadListener must handle a null
            // resource.
            listener.onResourceReady(if (resource.isRecycled) null else resource)
        }

        /**
         * This is forwarded so the listener can drop any bitmap it still holds once the load is
         * cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            listener.onLoadCleared()
        }
    }

    class DrawableListener(private val listener: LoadListenerByDrawable) : RequestListener<Drawable> {

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            listener.onResourceReady(resource)
            return false
        }

        /**
         * Failures are never forwarded, so a LoadListenerByDrawable such as BackgroundSetter hears
         * nothing on error and the view keeps its old background.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    interface LoadListener {

        fun onLoadCleared()

        fun onResourceReady(resource: Bitmap?)
    }

    interface LoadListenerByDrawable {
        fun onResourceReady(resource: Drawable?)
    }

    fun <T> loadBitmap(
        listener: LoadListener,
        context: Context?,
        model: T?,
        placeholder: Int = R.color.common_place_pic,
        error: Int = R.color.common_place_pic,
        scaleType: Int? = null,
        target: Size? = null
    ) {


        var options = d()
        // The placeholder is non-null in this signature, so it is always applied, unlike in show
        // and loadDrawable.
        placeholder.apply { options = options.c(this) }
        options = options.a(error)
        // When a target size is given, its width and height are passed on as they stand; without
        // one, no size is set here.
        target?.apply { options = options.a(this.width, this.height) }
        when (scaleType) {
            0 -> options = options.b()
            1 -> options = options.c()
            else -> options = options.e()
        }
        Glide.d(context?:RuntimeContext.getAppContext())
                .a()
                .load(model)
                .a(options)
        .a(BitmapTarget(listener))
    }
    fun <T> loadDrawable(
        listener: LoadListenerByDrawable,
        context: Context?,
        model: T?,
        placeholder: Int?,
        error: Int,
        scaleType: Int?
    ) {
        var options = d()
        placeholder?.apply{options = options.c(this)}
        options = options.a(error)
        when (scaleType) {
            0 -> options = options.b()
            1 -> options = options.c()
        }
        Glide.d(context?: RuntimeContext.getAppContext())
            .load(model)
            .a(options)
            .b(DrawableListener(listener)).N()
    }
    fun trimMemory(context: Context, level: Int) {
        Glide.a(context).a(level)
    }
}
