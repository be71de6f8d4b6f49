package app.home.vote

import com.yy.evnelor.home.homepage.model.VoteData

data class VoteEndData(
    val title: String,
    val content: String,
    val action: String
) : VoteData

    {
    // pagerPosition lives outside the constructor, so equals, hashCode and copy ignore it.
    var pagerPosition: Int = 0
}
