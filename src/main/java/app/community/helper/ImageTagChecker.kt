/*
 * Reports whether the view holds Boolean true as a tag keyed by its own id.
 */
package app.community.helper

import android.widget.ImageView

object ImageTagChecker {
    fun isImageTagged(imageView: ImageView): Boolean {
        return imageView.getTag(imageView.id) == true
    }
}
