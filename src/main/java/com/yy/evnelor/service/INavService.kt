package com.yy.evnelor.service

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.yy.evnelor.model.LeaderboardWebParams
import com.yy.evnelor.model.VideoParams
import com.yy.evnelor.model.WebParams
import com.yy.evnelor.model.YouTubeParams
import com.yy.evnelor.model.community.Answerer
import com.yy.evnelor.model.community.CommunityUploadBean
import com.yy.evnelor.model.community.PostUploadBean
import com.yy.evnelor.model.mistakes.list.MistakeListSelectedInfo
import com.yy.evnelor.model.practice.BrowseModeParams
import com.yy.evnelor.model.practice.PassModeParams
import com.yy.evnelor.model.result.QuestSolveAnswer

/**
 * 页面跳转 Service
 */
interface INavService : IProvider {

    /* ---------- Home ---------- */
    fun startHome(isInit: Boolean? = false)

    fun startInviteFragment()

    fun startSchoolFragment()

    fun startProfile(from: String?)

    /* ---------- Result ---------- */

    fun startResult(
        common: String? = null,
        point: String? = null,
        while1: String? = null,
        where: String? = null,
        zIndex: String? = null,
        special_max: Int? = null,
        firstStar: Int = 0,
        secondStar: Int = 0
    )

    fun startReport(type: Int, title: String)

    fun startMultipleShare()

    // Section
    fun startSection(
        chapter: Int,
        range_now: String,
        tiku_range: String,
        type_time_group: String,
        course_word: String,
        course_pic: String,
        course_ewindid: String
    )

    fun startSectionPractice(chapter: Int, range_now: String, tiku_range: String, course_pic: String)

    // Similar mode
    fun startSimilarMode(zModel: Int, module_name: String, question_id: ArrayList<String>?, remedy: Boolean = false)

    // Study List
    fun startStudyList(selected_chapter_str: String, tag_type: String)

    // Mock report（模拟考试报告）
    fun startMockReport()

    // Game mode
    fun startGameMode(source: String = "")

    /* ---------- Mistake ---------- */

    fun startMistakeList(tag_type: String)

    /**
     * Needs a non-null Parcelable, whereas startSingleReqReview below also accepts null.
     */
    fun startVoteReview(voteReviewParams: Parcelable)

    /**
     * Defaults declared in this interface apply to every call through it. Kotlin forbids an
     * override from redeclaring them, so changing one here changes all callers.
     */
    fun startSingleReqReview(voteReviewParams: Parcelable? = null, reviewSource: String = "", onceId: String = "")

    fun startReviewMistake(tabIndex: Int, course_pic: String, frm: Int)

    /**
     * Both strings have defaults, so callers may pass only tabIndex.
     */
    fun startRedoMistakeQuestion(tabIndex: Int, course_pic: String = "", course_ewindid: String = "")

    fun startCommunityPersonInfo(uid: Long)

    /* ---------- QuizMode ---------- */

    fun startQuizMode(module_name: String, course_ewindid: String)

    /**
     * Takes a nullable id, whereas startQuizMode requires a non-null one.
     */
    fun startQuizGame(course_ewindid: String?)


    /* ---------- Video ---------- */

    fun startVideoTabs()

    /**
     * Parameter order and tag_id type differ from startVideoAlbumSet below, so positional callers
     * must match each signature separately.
     */
    fun startVideoAlbumList(tag_title: String, tag_id: String)

    fun startVideoAlbumSet(tag_id: Int, tag_title: String)

    fun startVideo(videoParams: VideoParams)

    fun startYouTubeDetail(youTubeParams: YouTubeParams)

    fun startPlaylist(playlistId: String)

    /**
     * Every parameter has a default, so startTakePhoto() is a valid call with num left null.
     */
    fun startTakePhoto(tag_type: String? = null, isOnline: Boolean = true, num: Int? = null)

    /**
     * chapter defaults to 0 and gradeBookId to null when only tag_type is given.
     */
    fun startUploadBook(tag_type: String?, chapter: Int = 0, gradeBookId: String? = null)

    fun startPreviousPaper(subjectTag: String?)

    /**
     * Three Int ids in a row: swapping them still compiles, so keep the paper, grade, subject
     * order.
     */
    fun startPreviousPaperDetail(paper_id: Int, grade_id: Int, subject_id: Int)

    fun startMistakeQuestionDetail(course_ewindid: String)

    fun startSolutionStep(course_ewindid: String, answer: QuestSolveAnswer)



    /* ---------- Community ---------- */

    /**
     *  跳到问答社区-提问页
     */
    fun startAsk(answerer: Answerer)

    fun startAskSuccess(answerer: Answerer, from: Long)


    /**
     *  跳到问答社区-抽问详情
     *
     *  @param qId 问题ID
     */
    fun startCommunityQuestion(qId: Long, isAnswerList: Boolean, createFlag: Boolean = false, answerNotify: Boolean = false)

    /**
     * channelId defaults to 0L when omitted.
     */
    fun startCommunityTakePhoto(params: CommunityUploadBean, channelId: Long = 0L)

    fun startCommunityFriendsTakePhoto(params: Int)

    fun startCommunityWeb(params: WebParams)

    fun startMessage(params: String)

    fun startPracticeRecordOverall()

    fun startTaskCenter(params: String)

    fun startPostTakePhoto(params: PostUploadBean)

    fun startPostDetail(postId: Long, flag: Boolean = false)

    fun startPostComment(postId: Long, flag: Boolean = false)

    fun startMyPost()

    /**
     * Same shape as startFollowing; the two differ only by name.
     */
    fun startFollower(name: String, id: Long, isPerson: Boolean)

    fun startFollowing(name: String, id: Long, isPerson: Boolean)

    fun startSendPost()

    fun startDailyReport(type: Int, title: String)

    fun startAnswerDetails(traceId: Long, necessary: Boolean)

    /**
     *  [pagerIndex] Viewpager 的位置
     */
    fun startMyDoubts(pagerIndex: Int, traceId:String)

    fun startMyAnswer(pagerIndex: Int)

    fun startOtherAnswer(uid: Long, user_name: String)

    fun startOtherDoubt(uid: Long, user_name: String)

    fun startBrowseMode(bm: BrowseModeParams)

    fun startPassMode(bm: PassModeParams)


    /**
     * Overloaded with startWeb(WebParams); the static argument type picks the overload.
     */
    fun startWeb(url: String)

    fun startWeb(web: WebParams)

    fun startExample(ewindid: String?)

    fun startLeaderboardWeb(web: LeaderboardWebParams)

    fun startDailyExercises(tabIndex: Int, course_pic: String = "")

    fun startKeyBoard(source_ewidind:String)

    fun startLogin(from: String? = null)

    /**
     *  跳到 Phone 登录页
     */
    fun startPhoneLogin()

    fun startPersonalizePractice(course_pic: String)

    fun startPersonalizePracticeReport(qbId: String)

    fun startNoteBookList()

    /**
     * noteIdList may be null, and implementations must handle that case.
     */
    fun startNoteEdit(noteIdList: ArrayList<String>?, qbId: String)  //笔记编辑页
    fun startPdfPreviewPage(pdf: MistakeListSelectedInfo) //pdf预览
    fun startGameReport(type: Long, title: String) // 跳转游戏report页
    fun startGameHistory(type: Int) // 跳转游戏历史战绩

    fun startInvitationList(type: Long, title: String)
    fun startWinnerList(type: Long)
    fun startMockEntry()
    fun startMockMode()
    fun startChapterDirectory(id: Int) // 章节页面
    fun startSubjectProgress(id: Int, type: Int) // 科目列表页面
    /**
     * The defaulted achievement precedes required parameters, so a call that omits it must pass
     * title and subtitle by name.
     */
    fun startAchievement(achievement: Array<Parcelable>? = null, title: String, subtitle: String) // 成就列表页面

    fun startBadgeBag(id: Long) // 徽章墙
    fun startBadgeBagWeb(web: WebParams) // 预览徽章
    fun startBadgePractice(web: WebParams) // 徽章练习报告

    /**
     * index has no default and follows the defaulted subList, so a call that omits subList must
     * name index.
     */
    fun startPhotoViewDialog( fragmentManager: FragmentManager? ,image_url: String,subList: List<String> = arrayListOf(),index:Int ) // 显示图片查看Dialog
    fun drareRia() // latex区分

    fun startGeneralSearch(title: Int, text: String)  // 通用搜索

    fun startAbout() // 关于页面

    fun startEnvSetting() // 环境设置
    fun startHistory() // 浏览历史

    fun startFindISBN()

    fun startFeedback() // 反馈页面
}
