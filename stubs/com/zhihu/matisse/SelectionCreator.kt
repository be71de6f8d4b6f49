// Stand-in for Matisse's SelectionCreator: collects the pick options and opens the system image picker for a result.
package com.zhihu.matisse

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zhihu.matisse.engine.ImageEngine

/**
 * Unlike Matisse, which opens its own gallery screen, forResult sends a system ACTION_GET_CONTENT
 * intent for the chosen types, allowing several picks when maxSelectable exceeds 1. It also stores
 * maxSelectable for obtainPathResult. The other options are kept but change nothing.
 */
class SelectionCreator internal constructor(
    private val fragment: Fragment,
    private val mimeTypes: Set<MimeType>,
    private val mediaTypeExclusive: Boolean
) {
    private var countable = false
    private var capture = false
    private var maxSelectable = 1
    private var orientation = -1
    private var thumbnailScale = 0.5f
    private var imageEngine: ImageEngine? = null
    private var showSingleMediaType = false
    private var originalEnable = false

    fun countable(countable: Boolean) = apply { this.countable = countable }

    fun capture(enable: Boolean) = apply { capture = enable }

    fun maxSelectable(maxSelectable: Int) = apply {
        require(maxSelectable >= 1) { "maxSelectable must be greater than or equal to one" }
        this.maxSelectable = maxSelectable
    }

    fun restrictOrientation(orientation: Int) = apply { this.orientation = orientation }

    fun thumbnailScale(scale: Float) = apply {
        require(scale > 0f && scale <= 1f) { "Thumbnail scale must be between (0.0, 1.0]" }
        thumbnailScale = scale
    }

    fun imageEngine(engine: ImageEngine) = apply { imageEngine = engine }

    fun showSingleMediaType(showSingleMediaType: Boolean) = apply { this.showSingleMediaType = showSingleMediaType }

    fun originalEnable(enable: Boolean) = apply { originalEnable = enable }

    /**
     * Opens the picker; the picked files come back to the fragment's onActivityResult under
     * requestCode, read with Matisse.obtainPathResult.
     */
    fun forResult(requestCode: Int) {
        Matisse.maxSelectable = maxSelectable
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (mimeTypes.size == 1) mimeTypes.first().mimeTypeName else "image/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.map { it.mimeTypeName }.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        fragment.startActivityForResult(intent, requestCode)
    }
}
