/*
 * Shows a custom toast. The public entry point drops null contexts and moves to the main thread.
 * There the builder picks a layout by theme and positions the toast. It then fills in the message,
 * shows or hides an emoji image by iconType, and shows the toast.
 */
package com.yy.evnelor.utils

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ToastCompat
import app.util2.ChannelType
import com.yy.evnelor.basesdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ToastUtils {

    // iconType: 0 hides the emoji, 1 to 4 pick the emoji image shown beside the message
    @JvmOverloads
    fun showToast(context: Context?, message: String, length: Int = Toast.LENGTH_SHORT, iconType: Int = 0,
                  gravity: Int? = null, theme: ChannelType = ChannelType.Primary) {
        // A null context silently shows nothing.
        if (context == null) return
        // Building and showing happen on the main thread, so this can be called from any thread.
        GlobalScope.launch(Dispatchers.Main) {
            buildToast(context, message, length, iconType, gravity, theme)
        }
    }

    private fun buildToast(context: Context, message: String, length: Int, iconType: Int,
                           gravity: Int?, theme: ChannelType) {
        // The application context creates the toast itself, while the given context inflates and
        // sizes the custom view.
        val toast = ToastCompat.makeText(context.applicationContext, message, length)
        // 80 dp converted to pixels, so at density 3.0 this is 240 px above the bottom edge.
        val bottomY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, context.resources.displayMetrics)
        if (gravity == null) {
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, bottomY.toInt())
        } else {
            // A caller-supplied gravity gets no offset.
            toast.setGravity(gravity, 0, 0)
        }
        // Used as an expression, this when must cover every ChannelType, and each layout must
        // contain tv_message and iv_emoji.
        val view = when (theme) {
            ChannelType.Secondary -> View.inflate(context, R.layout.dark_toast, null)
            ChannelType.Primary -> View.inflate(context, R.layout.layout_toast, null)

        }
        val messageTv = view.findViewById<TextView>(R.id.tv_message)
        messageTv.text = message
        // Values other than 0 to 4 match no branch and leave the emoji view as the layout defines
        // it.
        when (iconType) {
            0 -> {
                val emojiIv = view.findViewById<ImageView>(R.id.iv_emoji)
                emojiIv.visibility = View.GONE
            }
            1 -> {
                val emojiIv = view.findViewById<ImageView>(R.id.iv_emoji)
                emojiIv.visibility = View.VISIBLE
                emojiIv.setImageResource(R.drawable.img_great)

            }
            2 -> {
                val emojiIv = view.findViewById<ImageView>(R.id.iv_emoji)
                emojiIv.visibility = View.VISIBLE
                emojiIv.setImageResource(R.drawable.img_sorry)
            }
            3 -> {
                val emojiIv = view.findViewById<ImageView>(R.id.iv_emoji)
                emojiIv.visibility = View.VISIBLE
                emojiIv.setImageResource(R.drawable.img_try_again)
            }
            4 -> {
                val emojiIv = view.findViewById<ImageView>(R.id.iv_emoji)
                emojiIv.visibility = View.VISIBLE
                emojiIv.setImageResource(R.drawable.img_thank_you)
            }
        }

        toast.view = view
        toast.show()
    }
}
