/*
 * Pairs a batch of videos with their sub-chapter id and a hasMore flag.
 */
package app.chapter.model

import com.solbevio.player.model.VideoItemInfo

data class SubChapterVideoData(val subChapterId: String,
                               val videos: List<VideoItemInfo>,
                               val hasMore: Boolean)
