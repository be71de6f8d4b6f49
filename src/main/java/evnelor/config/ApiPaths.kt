/*
 * Holds each endpoint path as a constant, grouped by its first segment, and collects the request
 * paths into the list all. ApiEndpoints prefixes a constant with the gateway base to form a full
 * URL, and its allUrls maps all the same way. A path left out of all still has its own getter but
 * is missing from that list. Every path starts with a slash, which url() relies on because it
 * joins base and path with no separator.
 */
package evnelor.config

/**
 * Paths of every endpoint under the gateway host, named after the ApiEndpoints member that builds
 * its URL. Paths under /h5/ are web pages; all others take a POST with a JSON body.
 */
object ApiPaths {
    const val ANSWER_ACCEPTED = "/community/answerAccepted"
    const val ANSWER_AND_QUES_DETAILS = "/community/answerAndQuesDetails"
    const val ANSWER_INFOS = "/community/answerInfos"
    const val BOUNTY_COINS = "/community/bountyCoins"
    const val BRIEF_COMMUNITY_INFOS = "/community/briefCommunityInfos"
    const val CHECK_SYSTEM_DELETE_STATUS = "/community/checkSystemDeleteStatus"
    const val DELETE_ANSWER = "/community/deleteAnswer"
    const val GET_ANSWER_QUES = "/community/getAnswerQues"
    const val GET_ASK_TYPE = "/community/getAskType"
    const val GET_DELETE_QUESTION = "/community/getDeleteQuestion"
    const val GET_DEPRECIATE_QUESTION = "/community/getDepreciateQuestion"
    const val GET_INVITE_ANSWER = "/community/getInviteAnswer"
    const val GET_INVITE_LIST = "/community/getInviteList"
    const val GET_MY_ASKED_QUES = "/community/getMyAskedQues"
    const val GET_PRAISE_QUESTION = "/community/getPraiseQuestion"
    const val GET_QUES_INFO = "/community/getQuesInfo"
    const val GET_REPORT_DEPRECIATE_REASON = "/community/getReportDepreciateReason"
    const val MARK_BEST_ANSWER = "/community/markBestAnswer"
    const val MY_ANSWER_STATIS = "/community/myAnswerStatis"
    const val MY_ANSWERS = "/community/myAnswers"
    const val QUES_LIST = "/community/quesList"
    const val RECORD_BEST_ANSWER_DISPLAY = "/community/recordBestAnswerDisplay"
    const val REQUEST_QUES = "/community/requestQues"
    const val SATISFY_ANSWER = "/community/satisfyAnswer"
    const val SAVE_VOTE_QUES_INFO = "/community/saveVoteQuesInfo"
    const val SOMEONE_COIN = "/community/someoneCoin"
    const val TIP_OFF = "/community/tipOff"
    const val VOTE_QUES_INFO = "/community/voteQuesInfo"

    /**
     * Game paths. Changing a value moves both its getter's URL and its entry in allUrls, since
     * both read this constant.
     */
    const val BOOK_THE_GAME = "/game/bookTheGame"
    /**
     * The only game path whose ApiEndpoints member, urlForGameHistory, does not follow the
     * constant's name.
     */
    const val GAME_HISTORY = "/game/gameHistory"
    const val GAME_QUES = "/game/gameQues"
    const val GAME_REPORT = "/game/gameReport"
    const val GAME_WINNER_LIST = "/game/gameWinnerList"
    const val GET_WINNER_LIST = "/game/getWinnerList"
    const val SUBMIT_GAME_QUESTION = "/game/submitGameQuestion"

    /**
     * Web page paths. None of them is in all, so allUrls skips them, and each is reached only
     * through its own getter, such as shareUrl or getCoinDescriptionUrl.
     */
    const val GET_COIN_DESCRIPTION = "/h5/getCoinDescription"
    const val GET_MOST_ADVANCED = "/h5/getMostAdvanced"
    const val LEADER_BOARD = "/h5/leaderBoard"
    const val MEDAL_DESCRIPTION = "/h5/medalDescription"
    const val PRACTICE_INTRODUCTION = "/h5/practiceIntroduction"
    const val SHARE = "/h5/share"

    /**
     * Home paths. All eleven appear in all, in this same order.
     */
    const val CONTINUE_DAYS = "/home/continueDays"
    const val GET_BANNER_MODULES = "/home/getBannerModules"
    const val GET_EVENT_MODULES = "/home/getEventModules"
    const val GET_HOME_SHARE_DETAILS = "/home/getHomeShareDetails"
    const val GET_PREVIOUS_PAPERS_MODULES = "/home/getPreviousPapersModules"
    const val GET_QUICK_ACCESS_MODULES = "/home/getQuickAccessModules"
    const val GET_REPORT_STATS = "/home/getReportStats"
    const val GET_SIGN_IN = "/home/getSignIn"
    const val HOME_MODULES = "/home/homeModules"
    const val QUES_CONFIG = "/home/quesConfig"
    const val TASK_INDEX = "/home/taskIndex"

    /**
     * INVITATION_CODE and INVITE_CODE are distinct paths with distinct getters: invitationCodeUrl
     * and inviteCodeUrl.
     */
    const val INPUT_INVITE_CODE = "/invite/inputInviteCode"
    const val INVITATION_CODE = "/invite/invitationCode"
    const val INVITE_CODE = "/invite/inviteCode"
    const val INVITED_LIST = "/invite/invitedList"

    /**
     * Medal paths. Only allMedalsUrl, medalDetailsUrl and wearMedalsUrl are properties; the other
     * two medal getters are functions.
     */
    const val ALL_MEDALS = "/medal/allMedals"
    const val GET_ACHIEVEMENT = "/medal/getAchievement"
    const val GET_MEDALS_FROM_ME = "/medal/getMedalsFromMe"
    const val MEDAL_DETAILS = "/medal/medalDetails"
    const val WEAR_MEDALS = "/medal/wearMedals"

    /**
     * Message paths. Each one is in all, so allUrls carries all seven.
     */
    const val GET_PLAY_NOW_MESSAGE = "/message/getPlayNowMessage"
    /**
     * A separate endpoint from GET_PLAY_NOW_MESSAGE, with its own getter, getPlayNowMessageAltUrl.
     */
    const val GET_PLAY_NOW_MESSAGE_ALT = "/message/getPlayNowMessageAlt"
    const val GET_RECEIVE_PUSH = "/message/getReceivePush"
    const val MESSAGE_REPORT = "/message/messageReport"
    const val MESSAGE_STATS = "/message/messageStats"
    const val MESSAGES = "/message/messages"
    /**
     * Listed in all like any other path, so allUrls includes it in both environments.
     */
    const val UNI_CAST_MESSAGE_TEST = "/message/uniCastMessageTest"

    const val ADD_MISTAKE_QUES = "/mistake/addMistakeQues"
    const val COUNT_MISTAKE_BOOK = "/mistake/countMistakeBook"
    const val DEL_MISTAKE_BOOK = "/mistake/delMistakeBook"
    const val EXPORT_MISTAKE_BOOK = "/mistake/exportMistakeBook"
    const val GET_USER_EASY_ERROR_STATUS = "/mistake/getUserEasyErrorStatus"
    const val LIST_MISTAKE_BOOK = "/mistake/listMistakeBook"

    /**
     * Mock test paths. Each one reaches ApiEndpoints through a function getter named after the
     * constant.
     */
    const val GET_MOCK_HOME_ENTRY = "/mock/getMockHomeEntry"
    const val GET_MOCK_TEST_REPORT = "/mock/getMockTestReport"
    const val GET_ORDER_MOCK_TEST = "/mock/getOrderMockTest"
    const val GET_QUES_FOR_MOCK = "/mock/getQuesForMock"
    const val GET_SUBMIT_QUESTION = "/mock/getSubmitQuestion"

    /**
     * Note paths. all keeps them in this declared order, so allUrls follows declaration order
     * rather than alphabetical order.
     */
    const val COUNT_NOTES = "/note/countNotes"
    const val LIST_NOTES = "/note/listNotes"
    const val CREATE_OR_UPDATE_QUESTION_NOTE = "/note/createOrUpdateQuestionNote"
    const val QUESTION_NOTE = "/note/questionNote"

    /**
     * Post paths. MY_POSTS is built by myPostsUrl(), which has no get prefix.
     */
    const val COMMENT_INFOS = "/post/commentInfos"
    const val DELETE_POST = "/post/deletePost"
    const val DELETE_REPLY = "/post/deleteReply"
    const val GET_POSTS_LIST = "/post/getPostsList"
    const val GET_PRAISE_POST = "/post/getPraisePost"
    const val GET_PUBLISH_CONENT = "/post/getPublishConent"
    const val GET_REPLY_CHILDREN = "/post/getReplyChildren"
    const val GET_REPLY_POST = "/post/getReplyPost"
    const val GET_SOME_REPLY_DETAILS = "/post/getSomeReplyDetails"
    const val MY_POSTS = "/post/myPosts"
    const val PRAISE_REPLY = "/post/praiseReply"
    const val REPLY_LIST = "/post/replyList"
    const val SOME_POST_DETAILS = "/post/somePostDetails"

    /**
     * Practice paths, the largest group. GET_SUBMIT_AND_GET_NEXT_QUES is built by
     * getSubmitAndGetNextQuesUrl().
     */
    const val BRIEF_PRACTICE_INFOS = "/practice/briefPracticeInfos"
    const val CHAPTER_QUES_LIST = "/practice/chapterQuesList"
    const val GEN_PRACTICE_BOOK = "/practice/genPracticeBook"
    const val GET_CHAPTER_PROGRESS = "/practice/getChapterProgress"
    const val GET_FINISH_TODAY_PRACTICE_INFO = "/practice/getFinishTodayPracticeInfo"
    const val GET_NEXT_SECTION = "/practice/getNextSection"
    const val GET_PRACTICE_BOOK = "/practice/getPracticeBook"
    const val GET_PRACTICE_RECORD = "/practice/getPracticeRecord"
    const val GET_REAL_EXAM_LIST = "/practice/getRealExamList"
    const val GET_REAL_EXAM_PAPER_LIST = "/practice/getRealExamPaperList"
    const val GET_REAL_QUES_AND_QUIZ_PROGRESS = "/practice/getRealQuesAndQuizProgress"
    const val GET_SECTION_PROGRESS = "/practice/getSectionProgress"
    const val GET_SUBJECT_PROGRESS = "/practice/getSubjectProgress"
    const val GET_SUBMIT_AND_GET_NEXT_QUES = "/practice/getSubmitAndGetNextQues"
    const val GET_USER_EXAM_PAPER_LIST = "/practice/getUserExamPaperList"
    const val GET_WEEKLY_PROGRESS = "/practice/getWeeklyProgress"
    const val PRACTICE_DETAIL = "/practice/practiceDetail"
    const val QUES_DETAIL = "/practice/quesDetail"
    const val RANK_INFO = "/practice/rankInfo"
    const val RE_PRACTICE = "/practice/rePractice"
    const val REAL_EXAM_PAPER_QUES_LIST = "/practice/realExamPaperQuesList"
    const val REAL_EXAM_SUBJECT_LIST = "/practice/realExamSubjectList"
    const val RECENT_SUB_SECTION = "/practice/recentSubSection"
    const val RECOMMEND_QUES = "/practice/recommendQues"
    const val RECOMMEND_QUES_BOOK = "/practice/recommendQuesBook"
    const val RECOMMEND_QUES_LIST = "/practice/recommendQuesList"
    const val SAVE_CHAPTER_QUES_PROGRESS = "/practice/saveChapterQuesProgress"
    const val SAVE_EXAM_PAPER_PROGRESS = "/practice/saveExamPaperProgress"
    const val SUBMIT_PRACTICE_BOOK = "/practice/submitPracticeBook"

    /**
     * Also one of the three search URLs returned by getSearchUrls, placed second after
     * SEARCH_QUES.
     */
    const val AISOLVE = "/search/aisolve"
    const val BATCH_DELETE_HISTORY = "/search/batchDeleteHistory"
    const val FEEDBACK_QUES = "/search/feedbackQues"
    const val GET_HISTORY_ANSWER = "/search/getHistoryAnswer"
    const val ORI_FEEDBACK = "/search/oriFeedback"
    const val QUES_HISTORY = "/search/quesHistory"
    /**
     * First entry of getSearchUrls and prefetchUrls.
     */
    const val SEARCH_QUES = "/search/searchQues"
    /**
     * Third and last entry of getSearchUrls and prefetchUrls.
     */
    const val SEARCH_QUESTION_DEMO = "/search/searchQuestionDemo"

    /**
     * User paths. Each one reaches allUrls through all, and each also has its own getter.
     */
    const val CLEAR_USER_INFO = "/user/clearUserInfo"
    const val GET_FOLLOW_USER = "/user/getFollowUser"
    const val GET_FOLLOWING_LIST = "/user/getFollowingList"
    const val GET_REGIST_USER_INFO = "/user/getRegistUserInfo"
    const val GET_SAVE_SCHOOL_NAME = "/user/getSaveSchoolName"
    const val GET_SCHOOL_NAME = "/user/getSchoolName"
    const val GET_UPDATE_USER_INFO = "/user/getUpdateUserInfo"
    const val GET_USER_INFO = "/user/getUserInfo"
    const val REPORT_HDID = "/user/reportHdid"
    const val USER_PRACTICE_INFO = "/user/userPracticeInfo"

    const val DEPRECIATE_VIDEO = "/video/depreciateVideo"
    const val GET_ALBUMS = "/video/getAlbums"
    const val GET_ALBUMS_AT_SOME_COLUMN = "/video/getAlbumsAtSomeColumn"
    const val GET_CHAPTER_SECTION_MESSAGES = "/video/getChapterSectionMessages"
    /**
     * A separate endpoint from REPORT_VIEW_EVENT. The Alt path has a function getter, while the
     * plain path has a property.
     */
    const val GET_REPORT_VIEW_EVENT_ALT = "/video/getReportViewEventAlt"
    const val GET_SOME_WONDERFUL_STUDY_VIDEOS = "/video/getSomeWonderfulStudyVideos"
    const val GET_VIDEOS_AT_SOME_ALBUM = "/video/getVideosAtSomeAlbum"
    const val GET_WONDERFUL_STUDY_VIDEOS = "/video/getWonderfulStudyVideos"
    const val HEAD_VIDEO = "/video/headVideo"
    const val PRAISE_VIDEO = "/video/praiseVideo"
    const val RECOMMEND_VIDEOS = "/video/recommendVideos"
    const val REPORT_INVALID_VIDEO = "/video/reportInvalidVideo"
    const val REPORT_PROGRESS = "/video/reportProgress"
    const val REPORT_VIEW_EVENT = "/video/reportViewEvent"
    const val VIDEO_DETAIL = "/video/videoDetail"
    const val VIDEO_HISTORY = "/video/videoHistory"
    /**
     * The last constant and the last entry of all. A new request path must be added both as a
     * constant and to all before it appears in allUrls.
     */
    const val VIDEO_LIST = "/video/videoList"

    /**
     * The request endpoints, web pages excluded.
     */
    val all: List<String> = listOf(
        ANSWER_ACCEPTED,
        ANSWER_AND_QUES_DETAILS,
        ANSWER_INFOS,
        BOUNTY_COINS,
        BRIEF_COMMUNITY_INFOS,
        CHECK_SYSTEM_DELETE_STATUS,
        DELETE_ANSWER,
        GET_ANSWER_QUES,
        GET_ASK_TYPE,
        GET_DELETE_QUESTION,
        GET_DEPRECIATE_QUESTION,
        GET_INVITE_ANSWER,
        GET_INVITE_LIST,
        GET_MY_ASKED_QUES,
        GET_PRAISE_QUESTION,
        GET_QUES_INFO,
        GET_REPORT_DEPRECIATE_REASON,
        MARK_BEST_ANSWER,
        MY_ANSWER_STATIS,
        MY_ANSWERS,
        QUES_LIST,
        RECORD_BEST_ANSWER_DISPLAY,
        REQUEST_QUES,
        SATISFY_ANSWER,
        SAVE_VOTE_QUES_INFO,
        SOMEONE_COIN,
        TIP_OFF,
        VOTE_QUES_INFO,
        BOOK_THE_GAME,
        GAME_HISTORY,
        GAME_QUES,
        GAME_REPORT,
        GAME_WINNER_LIST,
        GET_WINNER_LIST,
        SUBMIT_GAME_QUESTION,
        CONTINUE_DAYS,
        GET_BANNER_MODULES,
        GET_EVENT_MODULES,
        GET_HOME_SHARE_DETAILS,
        GET_PREVIOUS_PAPERS_MODULES,
        GET_QUICK_ACCESS_MODULES,
        GET_REPORT_STATS,
        GET_SIGN_IN,
        HOME_MODULES,
        QUES_CONFIG,
        TASK_INDEX,
        INPUT_INVITE_CODE,
        INVITATION_CODE,
        INVITE_CODE,
        INVITED_LIST,
        ALL_MEDALS,
        GET_ACHIEVEMENT,
        GET_MEDALS_FROM_ME,
        MEDAL_DETAILS,
        WEAR_MEDALS,
        GET_PLAY_NOW_MESSAGE,
        GET_PLAY_NOW_MESSAGE_ALT,
        GET_RECEIVE_PUSH,
        MESSAGE_REPORT,
        MESSAGE_STATS,
        MESSAGES,
        UNI_CAST_MESSAGE_TEST,
        ADD_MISTAKE_QUES,
        COUNT_MISTAKE_BOOK,
        DEL_MISTAKE_BOOK,
        EXPORT_MISTAKE_BOOK,
        GET_USER_EASY_ERROR_STATUS,
        LIST_MISTAKE_BOOK,
        GET_MOCK_HOME_ENTRY,
        GET_MOCK_TEST_REPORT,
        GET_ORDER_MOCK_TEST,
        GET_QUES_FOR_MOCK,
        GET_SUBMIT_QUESTION,
        COUNT_NOTES,
        LIST_NOTES,
        CREATE_OR_UPDATE_QUESTION_NOTE,
        QUESTION_NOTE,
        COMMENT_INFOS,
        DELETE_POST,
        DELETE_REPLY,
        GET_POSTS_LIST,
        GET_PRAISE_POST,
        GET_PUBLISH_CONENT,
        GET_REPLY_CHILDREN,
        GET_REPLY_POST,
        GET_SOME_REPLY_DETAILS,
        MY_POSTS,
        PRAISE_REPLY,
        REPLY_LIST,
        SOME_POST_DETAILS,
        BRIEF_PRACTICE_INFOS,
        CHAPTER_QUES_LIST,
        GEN_PRACTICE_BOOK,
        GET_CHAPTER_PROGRESS,
        GET_FINISH_TODAY_PRACTICE_INFO,
        GET_NEXT_SECTION,
        GET_PRACTICE_BOOK,
        GET_PRACTICE_RECORD,
        GET_REAL_EXAM_LIST,
        GET_REAL_EXAM_PAPER_LIST,
        GET_REAL_QUES_AND_QUIZ_PROGRESS,
        GET_SECTION_PROGRESS,
        GET_SUBJECT_PROGRESS,
        GET_SUBMIT_AND_GET_NEXT_QUES,
        GET_USER_EXAM_PAPER_LIST,
        GET_WEEKLY_PROGRESS,
        PRACTICE_DETAIL,
        QUES_DETAIL,
        RANK_INFO,
        RE_PRACTICE,
        REAL_EXAM_PAPER_QUES_LIST,
        REAL_EXAM_SUBJECT_LIST,
        RECENT_SUB_SECTION,
        RECOMMEND_QUES,
        RECOMMEND_QUES_BOOK,
        RECOMMEND_QUES_LIST,
        SAVE_CHAPTER_QUES_PROGRESS,
        SAVE_EXAM_PAPER_PROGRESS,
        SUBMIT_PRACTICE_BOOK,
        AISOLVE,
        BATCH_DELETE_HISTORY,
        FEEDBACK_QUES,
        GET_HISTORY_ANSWER,
        ORI_FEEDBACK,
        QUES_HISTORY,
        SEARCH_QUES,
        SEARCH_QUESTION_DEMO,
        CLEAR_USER_INFO,
        GET_FOLLOW_USER,
        GET_FOLLOWING_LIST,
        GET_REGIST_USER_INFO,
        GET_SAVE_SCHOOL_NAME,
        GET_SCHOOL_NAME,
        GET_UPDATE_USER_INFO,
        GET_USER_INFO,
        REPORT_HDID,
        USER_PRACTICE_INFO,
        DEPRECIATE_VIDEO,
        GET_ALBUMS,
        GET_ALBUMS_AT_SOME_COLUMN,
        GET_CHAPTER_SECTION_MESSAGES,
        GET_REPORT_VIEW_EVENT_ALT,
        GET_SOME_WONDERFUL_STUDY_VIDEOS,
        GET_VIDEOS_AT_SOME_ALBUM,
        GET_WONDERFUL_STUDY_VIDEOS,
        HEAD_VIDEO,
        PRAISE_VIDEO,
        RECOMMEND_VIDEOS,
        REPORT_INVALID_VIDEO,
        REPORT_PROGRESS,
        REPORT_VIEW_EVENT,
        VIDEO_DETAIL,
        VIDEO_HISTORY,
        VIDEO_LIST
    )
}
