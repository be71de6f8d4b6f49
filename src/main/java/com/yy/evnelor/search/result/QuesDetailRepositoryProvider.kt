/*
 * Builds a new PracticeVideoApi on every call, with no caching.
 */
package com.yy.evnelor.search.result

import app.evnelor.video.PracticeVideoApi

object QuesDetailRepositoryProvider : () -> PracticeVideoApi {
    override fun invoke(): PracticeVideoApi {
        return PracticeVideoApi()
    }
}
