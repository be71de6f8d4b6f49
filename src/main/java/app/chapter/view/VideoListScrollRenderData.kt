/*
 * Mutable scroll position and offset for the list with this id, both starting at zero.
 */
package app.chapter.view

data class VideoListScrollRenderData(
    val id: String,
    var scrollPosition: Int = 0,
    var scrollOffset: Int = 0
)
