/*
 * Describes one sub-chapter with its videos; the video list is mutable, and a data-class copy()
 * shares that same list instance unless a new one is passed.
 */
package app.chapter.model

import com.solbevio.player.model.VideoItemInfo

data class SubChapterItem(val id: String,
                          val name: String,
                          val hasMore: Boolean = false,// 是否有更多
                          val videoItemList: MutableList<VideoItemInfo> = ArrayList(),
                          val grade: Int,
                          val sectionOrder : String = "")
