/*
 * Routes deep-link URIs to app screens: dispatch picks a handler by the second path segment, and
 * most handlers read query parameters from the Uri and call navService or jumpService on
 * EvneLorManager. Several handlers return without acting when a needed parameter is missing or
 * does not parse as a Long, and the community handlers act only when "from" is "push" or
 * "message". External links end in startLink, which fires a VIEW intent from the application
 * context and logs a failure instead of throwing; openLinkDialog asks the user first. The object
 * holds no state of its own.
 */
package com.yy.evnelor.component.uri

import android.content.Intent
import android.net.Uri
import app.evnelor.text.RuntimeContext
import app.evnelor.core.widget.dialog.OkCancelDialog
import app.web2.WebParamsFactory
import com.yy.evnelor.framework.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.LeaderboardWebParams
import com.yy.evnelor.model.YouTubeParams
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.evnelor.widget.dialog.DialogLinkManager.OkCancelDialogListener
import app.evnelor.text.util.log.Logger
import evnelor.config.ApiEndpoints

object UriStartHandler {

    /**
     * Shows a confirmation dialog built from string resources; only the OK button leads to
     * startLink, and cancelling does nothing.
     */
    suspend fun openLinkDialog(msg: String?, uriString: String) {
        // With a null msg the dialog body shows the raw link itself, so the user always sees some
        // text.
        val actuallyMsg: String = msg ?: uriString
        val dialog: OkCancelDialog = OkCancelDialog(
            RuntimeContext.appContext.getString(R.string.open_external_links),
            actuallyMsg,
            RuntimeContext.appContext.getString(R.string.CANCEL),
            RuntimeContext.appContext.getString(R.string.btn_ok),
            object : OkCancelDialogListener {
                override fun onCancel() {
                }

                override fun onOk() {
                    startLink(uriString)
                }
            })
        // A new DialogLinkManager is created on the application context for each call.
        DialogLinkManager(RuntimeContext.appContext).showDialog(dialog)
    }

    fun handleLink(uri: Uri, appJump: String?) {
        // The target link travels inside the "uri" query parameter, which getQueryParameter
        // returns already decoded; unlike openLinkDialog, no confirmation is asked.
        val externalUrl: String? = uri.getQueryParameter("uri")
        if (externalUrl == null) {
            return
        }
        startLink(externalUrl)
    }

    fun handleExample(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        EvneLorManager.navService.startExample(null)
    }

    fun handlePelleRel(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        EvneLorManager.jumpService.jump2DailyExercises(from)
    }

    fun handleShareApp(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        EvneLorManager.jumpService.shareApp(from)
    }

    fun handleInviteInfo(uri: Uri, appJump: String?) {
        EvneLorManager.jumpService.jump2InviteInfo()
    }

    fun handleWeb(uri: Uri, appJump: String?) {
        val url = uri.getQueryParameter("url")
        val isCommunity = uri.getQueryParameter("isCommunity")
        if (url == null) {
            return
        }
        // Only the exact string "true" selects the community page; "True", "1" or a missing value
        // all open the plain web page. The community page requires login and has refresh turned
        // off.
        if (isCommunity == "true") {
            EvneLorManager.navService.startCommunityWeb(WebParamsFactory.buildWebParams {
                this.url = url
                mustLogin = true
                enableRefresh = false
            })
        } else {
            EvneLorManager.navService.startWeb(url)
        }
    }

    fun handleHome(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        val index = uri.getQueryParameter("index")
        val innerIndex = uri.getQueryParameter("innerIndex")
        // index and innerIndex are passed on as raw strings and may be null.
        EvneLorManager.jumpService.jump2Home(from, index, innerIndex)
    }

    fun handleHistory(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        EvneLorManager.jumpService.jump2History(from)
    }


    fun handlePrevPaper(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        EvneLorManager.navService.startPreviousPaper(from)
    }

    fun handlePrevPaperDetails(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        val subject = uri.getQueryParameter("subject")
        // The grade value is read from the "exam" parameter, not one named "grade".
        val grade = uri.getQueryParameter("exam")
        EvneLorManager.jumpService.jump2PrevPaperDetail(from, subject, grade)
    }

    fun handleAnswerTab(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        // The "page" parameter is what jump2AnswerTab receives as the type.
        val type = uri.getQueryParameter("page")
        EvneLorManager.jumpService.jump2AnswerTab(from, type)
    }

    fun handleQuizGame(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        EvneLorManager.navService.startQuizGame(from)
    }

    fun handlePersonInfo(uri: Uri, appJump: String?) {
        val uid = uri.getQueryParameter("uid")
        val from = uri.getQueryParameter("from")
        Logger.info("UriHandler") { "go personinfo uid=$uid  from=$from" }
        if (uid == null) {
            return
        }
        // A non-numeric uid ends here silently, after the log line above has already recorded it.
        val id = uid.toLongOrNull() ?: return
        // The profile opens only for the logged-in user: with uid=42 and EvneLorManager.uid 42 it
        // opens, while uid=43 does nothing.
        if (EvneLorManager.uid == id) {
            EvneLorManager.navService.startProfile(from)
        }
    }

    fun handleMain(uri: Uri, appJump: String?) {
    }

    fun handleMockExam(uri: Uri, appJump: String?) {
        uri.getQueryParameter("from")
        EvneLorManager.navService.startMockEntry()
    }

    fun handleQuizGameWinnerList(uri: Uri, appJump: String?) {
        val gameId = uri.getQueryParameter("gameId")
        Logger.info("UriHandler") { "go gameWinnerList gameId=$gameId" }
        // A missing or non-numeric gameId ends here; the earlier log still shows the raw value.
        val id = gameId?.toLongOrNull() ?: return
        EvneLorManager.navService.startWinnerList(id)
    }

    fun handleQuestionUpload(uri: Uri, appJump: String?) {
        val historyId = uri.getQueryParameter("historyId")
        EvneLorManager.navService.startUploadBook(historyId)
    }

    fun handleVideoTabs(uri: Uri, appJump: String?) {
        EvneLorManager.navService.startVideoTabs()
    }

    fun handleResult(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        val uid = uri.getQueryParameter("uid")
        // Result links are honoured only when they come from a push.
        if (from != "push") {
            return
        }
        // The comparison is on strings, so uid "042" against a logged-in 42 counts as a mismatch,
        // as does a missing uid; either case falls back to startHomeAndSearch.
        if (EvneLorManager.uid.toString() != uid) {
            this.startHomeAndSearch(appJump)
            Logger.error("UriHandler") { "uid not equal, but already login, start home, goto search tab" }
            return
        }
        val historyId = uri.getQueryParameter("historyId")
        val tempPath = uri.getQueryParameter("path")
        // If either historyId or path is present, startResult gets both, one possibly null; only
        // when both are absent does it fall back.
        if (historyId == null && tempPath == null) {
            this.startHomeAndSearch(appJump)
        } else {
            EvneLorManager.navService.startResult("push", historyId, tempPath, appJump)
        }
    }


    /**
     * 答疑详情
     */
    fun handleCommunityAnswerDetail(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        // Any other source, including a missing "from", is ignored without logging.
        if (from != "push" && from != "message") {
            return
        }
        val answerId = uri.getQueryParameter("answerId")
        if (answerId == null) {
            Logger.error("UriHandler") { "questionId is null" }
            return
        }
        // A null answerId is logged, but a non-numeric one returns silently here.
        val id = answerId.toLongOrNull() ?: return
        EvneLorManager.navService.startAnswerDetails(id, true)
    }

    fun handleCommunityQuestionDetail(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        val uid = uri.getQueryParameter("uid")
        if (from != "push" && from != "message" ) {
            return
        }
        val questionId = uri.getQueryParameter("questionId")
        if (questionId == null) {
            Logger.error("UriHandler") { "questionId is null" }
            return
        }
        // fromPush is true only for "push"; a "message" source opens the same page with false.
        EvneLorManager.navService.startCommunityQuestion(questionId.toLongOrNull() ?: return, true, fromPush = from=="push")
    }

    fun handleTaskCenter(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        if (from != "push" && from != "message" ) {
            return
        }
        // The from passed on is always "push" or "message" because of the check above.
        EvneLorManager.navService.startTaskCenter(from)
    }

    /**
     * 帖子 详情
     */
    fun handlePostDetail(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        val uid = uri.getQueryParameter("uid")
        if (from != "push" && from != "message") {
            return
        }
        val postId = uri.getQueryParameter("postId")
        if (postId == null) {
            Logger.error("UriHandler") { "postId is null" }
            return
        }
        // The second argument is true only for a push source, as in the question handler.
        EvneLorManager.navService.startPostDetail(postId.toLongOrNull() ?: return, from == "push")
    }

    /**
     * 回复 详情
     */
    fun handlePostReplyDetail(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        val uid = uri.getQueryParameter("uid")
        if (from != "push" && from != "message") {
            return
        }
        val replyId = uri.getQueryParameter("replyId")
        if (replyId == null) {
            Logger.error("UriHandler") { "replyId is null" }
            return
        }
        // A non-numeric replyId returns silently, while a missing one is logged above.
        EvneLorManager.navService.startPostComment(replyId.toLongOrNull() ?: return, from == "push")
    }

    /**
     * 成就页
     */
    fun handlePracticeAchievement(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        val practiceId = uri.getQueryParameter("practiceId")
        // Missing practiceId or from become empty strings, so startAchievement never receives null
        // for them.
        EvneLorManager.navService.startAchievement(null, practiceId ?: "", from ?: "")
    }

    /**
     * 定制练习 结果页
     */
    fun handlePersonalizePracticeReport(uri: Uri, appJump: String?) {
        uri.getQueryParameter("from")
        val practiceId = uri.getQueryParameter("practiceId")
        EvneLorManager.navService.startPersonalizePracticeReport(practiceId ?: "")
    }

    /**
     * 定制练习 做题页
     */
    fun handlePersonalizePractice(uri: Uri, appJump: String?) {
        uri.getQueryParameter("from")
        val practiceId = uri.getQueryParameter("practiceId")
        EvneLorManager.navService.startPersonalizePractice(practiceId ?: "")
    }

    /**
     * 每日练习结果页
     */
    fun handlePelleRelReport(uri: Uri, appJump: String?) {
        uri.getQueryParameter("from")
        val practiceId = uri.getQueryParameter("practiceId")
        EvneLorManager.navService.startDailyReport(2, practiceId ?: "")
    }

    /**
     * 最拔尖的同学 （排行榜）
     */
    fun handlePracticeLeaderboard(uri: Uri, appJump: String?) {
        uri.getQueryParameter("from")
        uri.getQueryParameter("practiceId")
        val grade = uri.getQueryParameter("grade")
        val week = uri.getQueryParameter("week")
        val year = uri.getQueryParameter("year")
        val range = uri.getQueryParameter("range")
        val dateString = uri.getQueryParameter("dateString")
        // Values are spliced into the query without encoding, and a null one prints as the text
        // "null": grade "7" with no week gives "grade=7&week=null&…".
        val url = ApiEndpoints.instance.getMostAdvancedUrl() + "?grade=${grade}&week=${week}&year=${year}&range=${range}"
        EvneLorManager.navService.startLeaderboardWeb(LeaderboardWebParams().also {
            it.url = url
            it.title = "The most advanced"
            it.mustLogin = true
            // time carries dateString as given, possibly null.
            it.time = dateString
        })
    }


    fun handleYoutubeVideoDetail(uri: Uri, appJump: String?) {
        val videoId = uri.getQueryParameter("videoId") ?: ""
        val videoType: String? = uri.getQueryParameter("videoType")
        val columnId: String? = uri.getQueryParameter("columnId")
        val albumId: String? = uri.getQueryParameter("albumId")
        // A missing or non-numeric videoType becomes 0 (for example "abc" gives 0), and a missing
        // videoId becomes an empty string.
        EvneLorManager.navService.startYouTubeDetail(YouTubeParams(videoId, videoType?.toIntOrNull()?:0, columnId, albumId))
    }

    /**
     * latex键盘输入页
     */
    fun handleLatexInput(uri: Uri, appJump: String?) {
        val from = uri.getQueryParameter("from")
        // orEmpty turns a missing "from" into an empty string.
        EvneLorManager.navService.startKeyBoard(from.orEmpty())
    }

    /**
     * Fallback used by handleResult; it opens the take-photo screen.
     */
    fun startHomeAndSearch(appJump: String?) {
        EvneLorManager.navService.startTakePhoto()
    }

    /**
     * 按路径的第二段分发到对应模块
     */
    fun dispatch(pathSegment: List<String>, uri: Uri, appJump: String?) {
        // Only the second segment is examined; a path with fewer than two segments is dropped
        // without a log. Matching is case-sensitive, so "Home" reaches the else branch and is
        // logged, while "home" reaches handleHome.
        if (pathSegment.size > 1) {
            when (pathSegment[1]) {
                "home" -> handleHome(uri, appJump)
                "history" -> handleHistory(uri, appJump)
                "prevPaper" -> handlePrevPaper(uri, appJump)
                "prevPaperDetails" -> handlePrevPaperDetails(uri, appJump)
                "main" -> handleMain(uri, appJump)
                "mockExam" -> handleMockExam(uri, appJump)
                "quizGameWinnerList" -> handleQuizGameWinnerList(uri, appJump)
                "videotabs" -> handleVideoTabs(uri, appJump)
                "result" -> handleResult(uri, appJump)
                "communityanswerdetail" -> handleCommunityAnswerDetail(uri, appJump)
                "communityquestiondetail" -> handleCommunityQuestionDetail(uri, appJump)
                "postdetail" -> handlePostDetail(uri, appJump)
                "postreplydetail" -> handlePostReplyDetail(uri, appJump)
                "personinfo" -> handlePersonInfo(uri, appJump)
                "example" -> handleExample(uri, appJump)
                "web" -> handleWeb(uri, appJump)
                "shareApp" -> handleShareApp(uri, appJump)
                "link" -> handleLink(uri, appJump)
                "inviteInfo" -> handleInviteInfo(uri, appJump)
                "answertab" -> handleAnswerTab(uri, appJump)
                "quizGame" -> handleQuizGame(uri, appJump)
                "pelleRel" -> handlePelleRel(uri, appJump)
                "taskCenter" -> handleTaskCenter(uri, appJump)
                "questionUpload" -> handleQuestionUpload(uri, appJump)
                "practiceAchievement" -> handlePracticeAchievement(uri, appJump)
                "personalizePracticeReport" -> handlePersonalizePracticeReport(uri, appJump)
                "personalizePractice" -> handlePersonalizePractice(uri, appJump)
                "pelleRelReport" -> handlePelleRelReport(uri, appJump)
                "practiceLeaderboard" -> handlePracticeLeaderboard(uri, appJump)
                "youtubeVideoDetail" -> handleYoutubeVideoDetail(uri, appJump)
                "latexInput" -> handleLatexInput(uri, appJump)
                else -> Logger.error("UriHandler") { "no start module consume" }
            }
        }
    }

    /**
     * Uri.parse does not validate the string; if no activity can handle the VIEW intent,
     * startActivity throws and the catch logs the link instead of crashing.
     */
    fun startLink(uri: String) {
        try {
            RuntimeContext.appContext.run {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                // The intent is started from the application context rather than an activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK for that.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(uri)
                startActivity(intent)
            }
        } catch (e: Exception) {
            Logger.error("UriHandler", e) { "startLink fail :${uri}" }
        }
    }

}
