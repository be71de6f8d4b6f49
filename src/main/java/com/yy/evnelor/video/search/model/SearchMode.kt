/*
 * Lists the three display states that SearchViewModel's mode LiveData can hold.
 */
package com.yy.evnelor.video.search.model

enum class SearchMode {
    SHOW_VIDEO_LIST,
    SHOW_HISTORY_LIST,
    SHOW_VIDEO_NOLOAD,
}
