/*
 * Holds a clicked user's uid and an action code.
 */
package follow.action.result

data class FollowingClickInfo(val targetUid: Long, val action: Int)
