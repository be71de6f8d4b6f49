/*
 * Callback for a tapped image URL, optionally with its list and position.
 */
package com.yy.evnelor.ui

interface ImageClickListener {
    fun onImageClick(
        url: String,
        urls: List<String> = ArrayList(),
        index: Int = 0
    )
}
