/*
 * Deletes the file at the given path, and does nothing for a null or empty path or a missing file.
 */
package com.yy.evnelor.search.result

import java.io.File

internal object ResultFragmentFullScreenImageView111 : (String?) -> Unit {
    override fun invoke(path: String?) {
        if (path != null && path.isNotEmpty() && File(path).exists()) {
            File(path).delete()
        }
    }
}
