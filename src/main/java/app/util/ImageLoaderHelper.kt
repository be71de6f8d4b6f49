/*
 * Adds an image view to a container and starts loading the given URL into it through ImageManager.
 * It uses either a default full-width, top-centred layout with 5-pixel vertical margins or layout
 * params that the caller supplies.
 */
package app.util

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.yy.evnelor.manager.ImageManager

class ImageLoaderHelper {
    fun addImage(context: Context, img: ImageView, container: ViewGroup, imgUrl: String) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        lp.setMargins(0, 5, 0, 5)
        // The view must not already have a parent, or addView throws.
        container.addView(img, lp)
        ImageManager.show(context, img, imgUrl, 0, 0)
    }

    fun addImage(context: Context, img: ImageView, container: ViewGroup, imgUrl: String, lp: LinearLayout.LayoutParams) {
        container.addView(img, lp)
        ImageManager.show(context, img, imgUrl, 0, 0)
    }
}
