/*
 * Routes an incoming app-link Uri to one of three screens. handleIntentUri reads the destination
 * query parameter and picks a handler. Each handler takes an id parameter and the timestamp
 * parameter, passes both to SharePreProcessUtil.decryptString, and opens the matching screen
 * through EvneLorManager.navService with the result. A missing or empty parameter, or a null
 * decryption result, ends the call without navigating.
 */
package com.yy.evnelor

import android.net.Uri
import app.evnelor.text.util.log.Logger
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.manager.EvneLorManager

object ShareIntentUriHandler {

    fun handleIntentUri(uri: Uri?) {
        if (uri != null) {
            Logger.log("lightsensor") { "app link uri $uri" }

            // Matching is exact and case-sensitive; a missing destination gives null, which, like
            // any unknown value, only logs.
            val destination = uri.getQueryParameter("destination")
            when (destination) {
                "community_question" -> handleCommunityQuestionUri(uri)
                "community_post" -> handlePostUri(uri)
                "achievement" -> handleAchievementUri(uri)
                else -> Logger.log("lightsensor") { "app link not match anything" }
            }
        } else {
            Logger.log("lightsensor") { "app link uri is null" }
        }
    }

    /**
     * The qid value, not a plain question id, is what gets handed to decryptString.
     */
    fun handleCommunityQuestionUri(uri: Uri) {
        val data = uri.getQueryParameter("qid")
        val timestamp = uri.getQueryParameter("timestamp")
        Logger.log("lightsensor") { "app link origin data $data" }
        Logger.log("lightsensor") { "app link origin timestamp $timestamp" }

        // Empty counts as missing, so a link with qid= and no value stops before decryption.
        if (data.isNullOrEmpty()) {
            Logger.log("lightsensor") { "app link questionId is null or empty" }
            return
        }
        // Returns without a log line, unlike the id check above.
        if (timestamp.isNullOrEmpty()) {
            return
        }

        // The timestamp string's bytes go in as the second argument, so the same qid with a
        // different timestamp gives decryptString different input.
        val decryptString = SharePreProcessUtil
            .decryptString(data, timestamp.toByteArray())
        Logger.log("lightsensor") { "decrypt data $decryptString" }
        // A null result skips navigation; a non-null one is parsed with toLong as the question id.
        if (decryptString != null) {
            EvneLorManager.navService
                .startCommunityQuestion(decryptString.toLong(), false)
        }
    }

    fun handleAchievementUri(uri: Uri) {
        val data = uri.getQueryParameter("practiceId")
        val timestamp = uri.getQueryParameter("timestamp")
        Logger.log("lightsensor") { "app link origin data $data" }
        Logger.log("lightsensor") { "app link origin timestamp $timestamp" }

        if (data.isNullOrEmpty()) {
            Logger.log("lightsensor") { "app link practiceId is null or empty" }
            return
        }
        if (timestamp.isNullOrEmpty()) {
            return
        }

        val decryptString = SharePreProcessUtil
            .decryptString(data, timestamp.toByteArray())
        Logger.log("lightsensor") { "decrypt data $decryptString" }
        if (decryptString != null) {
            // Unlike the other two handlers, the decrypted text goes through as a String without
            // toLong, and the source is given as "push".
            EvneLorManager.navService
                .startAchievement(practiceId = decryptString, from = "push")
        }
    }

    fun handlePostUri(uri: Uri) {
        val data = uri.getQueryParameter("postId")
        val timestamp = uri.getQueryParameter("timestamp")
        Logger.log("lightsensor") { "app link origin data $data" }
        Logger.log("lightsensor") { "app link origin timestamp $timestamp" }

        if (data.isNullOrEmpty()) {
            Logger.log("lightsensor") { "app link questionId is null or empty" }
            return
        }
        if (timestamp.isNullOrEmpty()) {
            return
        }
        // Same steps as the question handler, with postId in place of qid; the decrypted value
        // becomes the Long passed to startPostDetail.
        val decryptString = SharePreProcessUtil
            .decryptString(data, timestamp.toByteArray())
        Logger.log("lightsensor") { "decrypt data $decryptString" }
        if (decryptString != null) {
            EvneLorManager.navService
                .startPostDetail(decryptString.toLong(), false)
        }
    }
}
