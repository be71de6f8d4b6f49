/*
 * Holds analytics helpers for the my-posts screen and a small view model for a display state. Each
 * report function builds one event with a fixed event id and label, adds string keys, and sends it
 * through EventReporter. The functions differ only in the label and in which keys they attach.
 */
package com.yy.evnelor.community.friends.my.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object MyPostWellato {

    /**
     * Each subclass fixes one source string, and the sealed base lets a when over these sources be
     * exhaustive.
     */
    sealed class PostSource(val source: String) {
        class MeSource : PostSource("me")
        class ProfileSource : PostSource("profile")
    }

    fun reportEvent(from: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0029")
                .put("key1", from)
        )
    }

    /**
     * A null id is sent as an empty key2 rather than being left out, so this event always carries
     * both keys.
     */
    fun reportEventWithId(from: String, id: Int? = null) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011")
                .label("0030")
                .put("key1", from)
                .put("key2", id?.toString() ?: "")
        )
    }

    fun reportPostView(postId: Long) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10024")
                .label("0028")
                .put("key1", "posts")
                .put("key2", postId.toString())
        )
    }

    class ReportShowViewModel: ViewModel() {
        val showState = MutableLiveData<Int>()
        fun initShowState(state: Int) {
            // Only the first call sets the state. After initShowState(1), a later initShowState(2)
            // leaves the value at 1 for as long as this ViewModel lives.
            if (showState.value == null) {
                showState.value = state
            }
        }
    }
}
