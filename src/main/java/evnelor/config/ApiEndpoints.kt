/*
 * Builds each endpoint URL by joining a gateway base (scheme, host, port) to a path constant from
 * ApiPaths. The base is recomputed on every call from two volatile fields: the production flag and
 * an optional scheme override. The single lazy instance picks its environment in init.
 * selectEnvironment, useTestEnvironment and setScheme can change it later, and every getter then
 * yields URLs on the new base. allUrls, getSearchUrls and prefetchUrls build their lists the same
 * way, and gatewayHost parses the base back to a bare host name.
 */
package evnelor.config

import app.evnelor.text.RuntimeContext
import app.util2.SpUtil
import com.yy.evnelor.R
import java.net.URI

/**
 * URLs of the app's endpoints: each path of [ApiPaths] under one gateway host. Both hosts come from
 * the settings resource (values/settings.xml): api_production_host and api_test_host.
 * api_environment names the environment used until one is picked in the environment settings.
 */
class ApiEndpoints private constructor() {

    /**
     * Read on every URL build. Volatile, so a switch made on one thread is seen by the next URL
     * built on any thread.
     */
    @Volatile
    private var production = false

    /**
     * Scheme of the production gateway, set from the remote config. The test host keeps the scheme
     * its setting names.
     */
    @Volatile
    private var scheme: String? = null

    /**
     * Runs once, on the first access to instance. It reads string resources through
     * RuntimeContext.appContext, so that context must be ready before instance is first touched.
     */
    init {
        selectEnvironment()
    }

    /**
     * Applies the environment picked in the environment settings (1 production, 2 test), or the
     * api_environment setting when none was picked.
     */
    fun selectEnvironment() {
        // A stored 1 or 2 wins. Any other value falls through to an exact, case-sensitive
        // comparison with "production", so a setting of "Production" selects the test host.
        production = when (SpUtil.getInt(ENV_URI_SETTING, -1)) {
            1 -> true
            2 -> false
            else -> setting(R.string.api_environment) == ENV_PRODUCTION
        }
    }

    /**
     * Only clears the flag. A later selectEnvironment call reapplies the stored pick and can
     * switch back to production.
     */
    fun useTestEnvironment() {
        production = false
    }

    fun setScheme(scheme: String) {
        this.scheme = scheme
    }

    /**
     * Scheme, host and port of the gateway in use.
     */
    private fun baseUrl(): String {
        // The test base ignores any scheme set through setScheme.
        if (!production) {
            return setting(R.string.api_test_host).trimEnd('/')
        }
        val host = setting(R.string.api_production_host).trimEnd('/')
        // With no scheme set, the production host is used exactly as configured.
        val wanted = scheme ?: return host
        return wanted + "://" + host.substringAfter("://")
    }

    /**
     * Plain concatenation with no separator, which works because every ApiPaths constant begins
     * with "/". The base is the one in use at the moment of the call.
     */
    private fun url(path: String): String = baseUrl() + path

    /**
     * Host name of the gateway in use, without scheme or port.
     */
    val gatewayHost: String
        get() = URI(baseUrl()).host ?: ""

    /**
     * Rebuilt on each read, in the order of ApiPaths.all, so it never holds web-page paths and
     * always uses the current base.
     */
    val allUrls: List<String>
        get() = ApiPaths.all.map { url(it) }

    /**
     * The order is fixed: search, then aisolve, then the search demo. Each call builds a new list
     * on the current base.
     */
    fun getSearchUrls(): List<String> = listOf(searchQuesUrl, aisolveUrl, searchQuestionDemoUrl)

    /**
     * The same three URLs as getSearchUrls, rebuilt on each read.
     */
    val prefetchUrls: List<String>
        get() = getSearchUrls()

    /**
     * Hosts whose certificates are accepted without the host name check.
     */
    fun getFeedbackHosts(): List<String> = listOf(FEEDBACK_HOST)

    /**
     * Each getter from here on passes one ApiPaths constant to url(). A URL kept by a caller keeps
     * the old host after an environment or scheme change, while a fresh call picks up the new one.
     */
    fun getAchievementUrl(): String = url(ApiPaths.GET_ACHIEVEMENT)
    /**
     * Java reads this property as getAisolveUrl(). A Kotlin val and a fun of the matching get-name
     * cannot both exist here because their JVM signatures would clash.
     */
    val aisolveUrl: String get() = url(ApiPaths.AISOLVE)
    fun getAlbumsAtSomeColumnUrl(): String = url(ApiPaths.GET_ALBUMS_AT_SOME_COLUMN)
    fun getAlbumsUrl(): String = url(ApiPaths.GET_ALBUMS)
    val allMedalsUrl: String get() = url(ApiPaths.ALL_MEDALS)
    val answerAcceptedUrl: String get() = url(ApiPaths.ANSWER_ACCEPTED)
    val answerAndQuesDetailsUrl: String get() = url(ApiPaths.ANSWER_AND_QUES_DETAILS)
    val answerInfosUrl: String get() = url(ApiPaths.ANSWER_INFOS)
    fun getAnswerQuesUrl(): String = url(ApiPaths.GET_ANSWER_QUES)
    fun getAskTypeUrl(): String = url(ApiPaths.GET_ASK_TYPE)
    fun getBannerModulesUrl(): String = url(ApiPaths.GET_BANNER_MODULES)
    val batchDeleteHistoryUrl: String get() = url(ApiPaths.BATCH_DELETE_HISTORY)
    /**
     * A function without the get prefix keeps the name bookTheGameUrl() in Java as well.
     */
    fun bookTheGameUrl(): String = url(ApiPaths.BOOK_THE_GAME)
    val bountyCoinsUrl: String get() = url(ApiPaths.BOUNTY_COINS)
    val briefCommunityInfosUrl: String get() = url(ApiPaths.BRIEF_COMMUNITY_INFOS)
    val briefPracticeInfosUrl: String get() = url(ApiPaths.BRIEF_PRACTICE_INFOS)
    fun getChapterProgressUrl(): String = url(ApiPaths.GET_CHAPTER_PROGRESS)
    val chapterQuesListUrl: String get() = url(ApiPaths.CHAPTER_QUES_LIST)
    fun getChapterSectionMessagesUrl(): String = url(ApiPaths.GET_CHAPTER_SECTION_MESSAGES)
    val checkSystemDeleteStatusUrl: String get() = url(ApiPaths.CHECK_SYSTEM_DELETE_STATUS)
    val clearUserInfoUrl: String get() = url(ApiPaths.CLEAR_USER_INFO)
    fun getCoinDescriptionUrl(): String = url(ApiPaths.GET_COIN_DESCRIPTION)
    val commentInfosUrl: String get() = url(ApiPaths.COMMENT_INFOS)
    val continueDaysUrl: String get() = url(ApiPaths.CONTINUE_DAYS)
    val addMistakeQuesUrl: String get() = url(ApiPaths.ADD_MISTAKE_QUES)
    val countMistakeBookUrl: String get() = url(ApiPaths.COUNT_MISTAKE_BOOK)
    val countNotesUrl: String get() = url(ApiPaths.COUNT_NOTES)
    val listNotesUrl: String get() = url(ApiPaths.LIST_NOTES)
    val createOrUpdateQuestionNoteUrl: String get() = url(ApiPaths.CREATE_OR_UPDATE_QUESTION_NOTE)
    val delMistakeBookUrl: String get() = url(ApiPaths.DEL_MISTAKE_BOOK)
    val deleteAnswerUrl: String get() = url(ApiPaths.DELETE_ANSWER)
    val deletePostUrl: String get() = url(ApiPaths.DELETE_POST)
    fun getDeleteQuestionUrl(): String = url(ApiPaths.GET_DELETE_QUESTION)
    val deleteReplyUrl: String get() = url(ApiPaths.DELETE_REPLY)
    fun getDepreciateQuestionUrl(): String = url(ApiPaths.GET_DEPRECIATE_QUESTION)
    val depreciateVideoUrl: String get() = url(ApiPaths.DEPRECIATE_VIDEO)
    fun getEventModulesUrl(): String = url(ApiPaths.GET_EVENT_MODULES)
    val exportMistakeBookUrl: String get() = url(ApiPaths.EXPORT_MISTAKE_BOOK)
    val feedbackQuesUrl: String get() = url(ApiPaths.FEEDBACK_QUES)
    fun getFinishTodayPracticeInfoUrl(): String = url(ApiPaths.GET_FINISH_TODAY_PRACTICE_INFO)
    fun getFollowUserUrl(): String = url(ApiPaths.GET_FOLLOW_USER)
    fun getFollowingListUrl(): String = url(ApiPaths.GET_FOLLOWING_LIST)
    val gameQuesUrl: String get() = url(ApiPaths.GAME_QUES)
    val gameReportUrl: String get() = url(ApiPaths.GAME_REPORT)
    val gameWinnerListUrl: String get() = url(ApiPaths.GAME_WINNER_LIST)
    val genPracticeBookUrl: String get() = url(ApiPaths.GEN_PRACTICE_BOOK)
    val headVideoUrl: String get() = url(ApiPaths.HEAD_VIDEO)
    fun getHistoryAnswerUrl(): String = url(ApiPaths.GET_HISTORY_ANSWER)
    val homeModulesUrl: String get() = url(ApiPaths.HOME_MODULES)
    fun getHomeShareDetailsUrl(): String = url(ApiPaths.GET_HOME_SHARE_DETAILS)
    val inputInviteCodeUrl: String get() = url(ApiPaths.INPUT_INVITE_CODE)
    val invitationCodeUrl: String get() = url(ApiPaths.INVITATION_CODE)
    fun getInviteAnswerUrl(): String = url(ApiPaths.GET_INVITE_ANSWER)
    val inviteCodeUrl: String get() = url(ApiPaths.INVITE_CODE)
    fun getInviteListUrl(): String = url(ApiPaths.GET_INVITE_LIST)
    val invitedListUrl: String get() = url(ApiPaths.INVITED_LIST)
    val leaderBoardUrl: String get() = url(ApiPaths.LEADER_BOARD)
    val listMistakeBookUrl: String get() = url(ApiPaths.LIST_MISTAKE_BOOK)
    val markBestAnswerUrl: String get() = url(ApiPaths.MARK_BEST_ANSWER)
    val medalDescriptionUrl: String get() = url(ApiPaths.MEDAL_DESCRIPTION)
    val medalDetailsUrl: String get() = url(ApiPaths.MEDAL_DETAILS)
    fun getMedalsFromMeUrl(): String = url(ApiPaths.GET_MEDALS_FROM_ME)
    val messageReportUrl: String get() = url(ApiPaths.MESSAGE_REPORT)
    val messageStatsUrl: String get() = url(ApiPaths.MESSAGE_STATS)
    val messagesUrl: String get() = url(ApiPaths.MESSAGES)
    fun getMockHomeEntryUrl(): String = url(ApiPaths.GET_MOCK_HOME_ENTRY)
    fun getMockTestReportUrl(): String = url(ApiPaths.GET_MOCK_TEST_REPORT)
    fun getMostAdvancedUrl(): String = url(ApiPaths.GET_MOST_ADVANCED)
    val myAnswerStatisUrl: String get() = url(ApiPaths.MY_ANSWER_STATIS)
    val myAnswersUrl: String get() = url(ApiPaths.MY_ANSWERS)
    fun getMyAskedQuesUrl(): String = url(ApiPaths.GET_MY_ASKED_QUES)
    /**
     * A function, not a property, so Java calls myPostsUrl() and not getMyPostsUrl().
     */
    fun myPostsUrl(): String = url(ApiPaths.MY_POSTS)
    fun getNextSectionUrl(): String = url(ApiPaths.GET_NEXT_SECTION)
    fun getOrderMockTestUrl(): String = url(ApiPaths.GET_ORDER_MOCK_TEST)
    val oriFeedbackUrl: String get() = url(ApiPaths.ORI_FEEDBACK)
    /**
     * The Alt path and the plain path are separate endpoints. Both appear in allUrls.
     */
    fun getPlayNowMessageAltUrl(): String = url(ApiPaths.GET_PLAY_NOW_MESSAGE_ALT)
    fun getPlayNowMessageUrl(): String = url(ApiPaths.GET_PLAY_NOW_MESSAGE)
    fun getPostsListUrl(): String = url(ApiPaths.GET_POSTS_LIST)
    fun getPracticeBookUrl(): String = url(ApiPaths.GET_PRACTICE_BOOK)
    val practiceDetailUrl: String get() = url(ApiPaths.PRACTICE_DETAIL)
    val practiceIntroductionUrl: String get() = url(ApiPaths.PRACTICE_INTRODUCTION)
    fun getPracticeRecordUrl(): String = url(ApiPaths.GET_PRACTICE_RECORD)
    fun getPraisePostUrl(): String = url(ApiPaths.GET_PRAISE_POST)
    fun getPraiseQuestionUrl(): String = url(ApiPaths.GET_PRAISE_QUESTION)
    val praiseReplyUrl: String get() = url(ApiPaths.PRAISE_REPLY)
    val praiseVideoUrl: String get() = url(ApiPaths.PRAISE_VIDEO)
    fun getPreviousPapersModulesUrl(): String = url(ApiPaths.GET_PREVIOUS_PAPERS_MODULES)
    fun getPublishConentUrl(): String = url(ApiPaths.GET_PUBLISH_CONENT)
    val quesConfigUrl: String get() = url(ApiPaths.QUES_CONFIG)
    val quesDetailUrl: String get() = url(ApiPaths.QUES_DETAIL)
    fun getQuesForMockUrl(): String = url(ApiPaths.GET_QUES_FOR_MOCK)
    val quesHistoryUrl: String get() = url(ApiPaths.QUES_HISTORY)
    fun getQuesInfoUrl(): String = url(ApiPaths.GET_QUES_INFO)
    /**
     * Kept as a function, so both Kotlin and Java call it as quesListUrl().
     */
    fun quesListUrl(): String = url(ApiPaths.QUES_LIST)
    val questionNoteUrl: String get() = url(ApiPaths.QUESTION_NOTE)
    fun getQuickAccessModulesUrl(): String = url(ApiPaths.GET_QUICK_ACCESS_MODULES)
    val rankInfoUrl: String get() = url(ApiPaths.RANK_INFO)
    val rePracticeUrl: String get() = url(ApiPaths.RE_PRACTICE)
    fun getRealExamListUrl(): String = url(ApiPaths.GET_REAL_EXAM_LIST)
    fun getRealExamPaperListUrl(): String = url(ApiPaths.GET_REAL_EXAM_PAPER_LIST)
    val realExamPaperQuesListUrl: String get() = url(ApiPaths.REAL_EXAM_PAPER_QUES_LIST)
    val realExamSubjectListUrl: String get() = url(ApiPaths.REAL_EXAM_SUBJECT_LIST)
    fun getRealQuesAndQuizProgressUrl(): String = url(ApiPaths.GET_REAL_QUES_AND_QUIZ_PROGRESS)
    fun getReceivePushUrl(): String = url(ApiPaths.GET_RECEIVE_PUSH)
    val recentSubSectionUrl: String get() = url(ApiPaths.RECENT_SUB_SECTION)
    val recommendQuesBookUrl: String get() = url(ApiPaths.RECOMMEND_QUES_BOOK)
    val recommendQuesListUrl: String get() = url(ApiPaths.RECOMMEND_QUES_LIST)
    val recommendQuesUrl: String get() = url(ApiPaths.RECOMMEND_QUES)
    val recommendVideosUrl: String get() = url(ApiPaths.RECOMMEND_VIDEOS)
    val recordBestAnswerDisplayUrl: String get() = url(ApiPaths.RECORD_BEST_ANSWER_DISPLAY)
    fun getRegistUserInfoUrl(): String = url(ApiPaths.GET_REGIST_USER_INFO)
    fun getReplyChildrenUrl(): String = url(ApiPaths.GET_REPLY_CHILDREN)
    val replyListUrl: String get() = url(ApiPaths.REPLY_LIST)
    fun getReplyPostUrl(): String = url(ApiPaths.GET_REPLY_POST)
    fun getReportDepreciateReasonUrl(): String = url(ApiPaths.GET_REPORT_DEPRECIATE_REASON)
    val reportHdidUrl: String get() = url(ApiPaths.REPORT_HDID)
    val reportInvalidVideoUrl: String get() = url(ApiPaths.REPORT_INVALID_VIDEO)
    val reportProgressUrl: String get() = url(ApiPaths.REPORT_PROGRESS)
    fun getReportStatsUrl(): String = url(ApiPaths.GET_REPORT_STATS)
    /**
     * Paired with reportViewEventUrl below. Only this Alt variant is a function; the other is a
     * property.
     */
    fun getReportViewEventAltUrl(): String = url(ApiPaths.GET_REPORT_VIEW_EVENT_ALT)
    val reportViewEventUrl: String get() = url(ApiPaths.REPORT_VIEW_EVENT)
    val requestQuesUrl: String get() = url(ApiPaths.REQUEST_QUES)
    val satisfyAnswerUrl: String get() = url(ApiPaths.SATISFY_ANSWER)
    val saveChapterQuesProgressUrl: String get() = url(ApiPaths.SAVE_CHAPTER_QUES_PROGRESS)
    val saveExamPaperProgressUrl: String get() = url(ApiPaths.SAVE_EXAM_PAPER_PROGRESS)
    fun getSaveSchoolNameUrl(): String = url(ApiPaths.GET_SAVE_SCHOOL_NAME)
    val saveVoteQuesInfoUrl: String get() = url(ApiPaths.SAVE_VOTE_QUES_INFO)
    fun getSchoolNameUrl(): String = url(ApiPaths.GET_SCHOOL_NAME)
    /**
     * First of the three search URLs that getSearchUrls and prefetchUrls return.
     */
    val searchQuesUrl: String get() = url(ApiPaths.SEARCH_QUES)
    /**
     * Last of the three search URLs in getSearchUrls.
     */
    val searchQuestionDemoUrl: String get() = url(ApiPaths.SEARCH_QUESTION_DEMO)
    fun getSectionProgressUrl(): String = url(ApiPaths.GET_SECTION_PROGRESS)
    val shareUrl: String get() = url(ApiPaths.SHARE)
    fun getSignInUrl(): String = url(ApiPaths.GET_SIGN_IN)
    val somePostDetailsUrl: String get() = url(ApiPaths.SOME_POST_DETAILS)
    fun getSomeReplyDetailsUrl(): String = url(ApiPaths.GET_SOME_REPLY_DETAILS)
    fun getSomeWonderfulStudyVideosUrl(): String = url(ApiPaths.GET_SOME_WONDERFUL_STUDY_VIDEOS)
    val someoneCoinUrl: String get() = url(ApiPaths.SOMEONE_COIN)
    fun getSubjectProgressUrl(): String = url(ApiPaths.GET_SUBJECT_PROGRESS)
    fun getSubmitAndGetNextQuesUrl(): String = url(ApiPaths.GET_SUBMIT_AND_GET_NEXT_QUES)
    val submitGameQuestionUrl: String get() = url(ApiPaths.SUBMIT_GAME_QUESTION)
    val submitPracticeBookUrl: String get() = url(ApiPaths.SUBMIT_PRACTICE_BOOK)
    fun getSubmitQuestionUrl(): String = url(ApiPaths.GET_SUBMIT_QUESTION)
    val taskIndexUrl: String get() = url(ApiPaths.TASK_INDEX)
    val tipOffUrl: String get() = url(ApiPaths.TIP_OFF)
    val uniCastMessageTestUrl: String get() = url(ApiPaths.UNI_CAST_MESSAGE_TEST)
    fun getUpdateUserInfoUrl(): String = url(ApiPaths.GET_UPDATE_USER_INFO)
    /**
     * Built from GAME_HISTORY. Java reads this property as getUrlForGameHistory().
     */
    val urlForGameHistory: String get() = url(ApiPaths.GAME_HISTORY)
    fun getUserEasyErrorStatusUrl(): String = url(ApiPaths.GET_USER_EASY_ERROR_STATUS)
    fun getUserExamPaperListUrl(): String = url(ApiPaths.GET_USER_EXAM_PAPER_LIST)
    fun getUserInfoUrl(): String = url(ApiPaths.GET_USER_INFO)
    val userPracticeInfoUrl: String get() = url(ApiPaths.USER_PRACTICE_INFO)
    val videoDetailUrl: String get() = url(ApiPaths.VIDEO_DETAIL)
    val videoHistoryUrl: String get() = url(ApiPaths.VIDEO_HISTORY)
    val videoListUrl: String get() = url(ApiPaths.VIDEO_LIST)
    fun getVideosAtSomeAlbumUrl(): String = url(ApiPaths.GET_VIDEOS_AT_SOME_ALBUM)
    val voteQuesInfoUrl: String get() = url(ApiPaths.VOTE_QUES_INFO)
    val wearMedalsUrl: String get() = url(ApiPaths.WEAR_MEDALS)
    fun getWeeklyProgressUrl(): String = url(ApiPaths.GET_WEEKLY_PROGRESS)
    fun getWinnerListUrl(): String = url(ApiPaths.GET_WINNER_LIST)
    /**
     * Like every getter above, this holds no state of its own and reflects the environment at call
     * time.
     */
    fun getWonderfulStudyVideosUrl(): String = url(ApiPaths.GET_WONDERFUL_STUDY_VIDEOS)

    companion object {
        private const val ENV_URI_SETTING = "ENV_URI_SETTING"
        private const val ENV_PRODUCTION = "production"
        private const val FEEDBACK_HOST = "feedback-report.example"

        // The default lazy mode is synchronized, so even under racing threads the private
        // constructor and its init run only once.
        val instance: ApiEndpoints by lazy { ApiEndpoints() }

        // Reads the resource on every call with no caching, so each baseUrl call fetches the host
        // string again.
        private fun setting(id: Int): String = RuntimeContext.appContext.getString(id)
    }
}
