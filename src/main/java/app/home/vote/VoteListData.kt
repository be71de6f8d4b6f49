/*
 * Wraps quesInfos, a list of VoteData items, as one data class.
 */
package app.home.vote

import com.yy.evnelor.home.homepage.model.VoteData

data class VoteListData(
    val quesInfos: List<VoteData>
)
