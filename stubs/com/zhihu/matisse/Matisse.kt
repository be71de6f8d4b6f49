// Stand-in for the Matisse image picker entry: starts a pick from a fragment and turns the picked content into file paths.
package com.zhihu.matisse

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File

class Matisse private constructor(private val fragment: Fragment) {

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean): SelectionCreator {
        return SelectionCreator(fragment, mimeTypes, mediaTypeExclusive)
    }

    companion object {
        private const val CACHE_DIR = "matisse"

        @Volatile
        private var appContext: Context? = null

        @Volatile
        internal var maxSelectable = Int.MAX_VALUE

        @JvmStatic
        fun from(fragment: Fragment): Matisse {
            appContext = fragment.requireContext().applicationContext
            return Matisse(fragment)
        }

        /**
         * Paths of the picked images, in pick order and at most maxSelectable of them. Content
         * uris are copied into the cache first, so every path names a readable file.
         */
        @JvmStatic
        fun obtainPathResult(data: Intent?): List<String> {
            data ?: return emptyList()
            val uris = ArrayList<Uri>()
            data.clipData?.let { clip ->
                for (i in 0 until clip.itemCount) {
                    clip.getItemAt(i).uri?.let { uris.add(it) }
                }
            }
            data.data?.let { if (it !in uris) uris.add(it) }
            return uris.take(maxSelectable).mapNotNull { toPath(it) }
        }

        private fun toPath(uri: Uri): String? {
            if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
                return uri.path
            }
            val context = appContext ?: return null
            val dir = File(context.cacheDir, CACHE_DIR).apply { mkdirs() }
            val target = File(dir, "pick_${System.currentTimeMillis()}_${uri.lastPathSegment?.hashCode() ?: 0}.jpg")
            return try {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    target.outputStream().use { input.copyTo(it) }
                } ?: return null
                target.absolutePath
            } catch (e: Exception) {
                target.delete()
                null
            }
        }
    }

}
