/*
 * Result of a like request, holding a network failure flag and the like state.
 */
package app.youtube.model

data class LikeData(val isNetError: Boolean, val isLike: Boolean = false)
