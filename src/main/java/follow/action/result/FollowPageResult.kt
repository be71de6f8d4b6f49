/*
 * Pairs a nullable FollowResult with whether it is the first page.
 */
package follow.action.result

import com.yy.evnelor.community.follow.model.FollowResult

data class FollowPageResult(var firstPage: Boolean, var result: FollowResult?)
