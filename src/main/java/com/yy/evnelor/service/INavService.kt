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
    fun startHome(isSingleTask: Boolean? = false)

    fun startInviteFragment()

    fun startSchoolFragment()

    fun startProfile(from: String?)

    /* ---------- Result ---------- */

    fun startResult(
        from: String? = null,
        historyId: String? = null,
        path: String? = null,
        pushId: String? = null,
        latex: String? = null,
        demoId: Int? = null,
        width: Int = 0,
        height: Int = 0
    )

    fun startReport(mFrom: Int, practiceId: String)

    fun startMultipleShare()

    // Section
    fun startSection(
        grade: Int,
        sectionName: String,
        chapterName: String,
        chapterId: String,
        sectionId: String,
        from: String,
        order: String
    )

    fun startSectionPractice(subjectId: Int, chapterId: String, chapterName: String, chapterProgress: String)

    // Similar mode
    fun startSimilarMode(isFrom: Int, questionId: String, top5QuestionIds: ArrayList<String>?, isDemo: Boolean = false)

    // Study List
    fun startStudyList(title: String, type: String)

    // Mock report（模拟考试报告）
    fun startMockReport()

    // Game mode
    fun startGameMode(currentGameTime: String = "")

    /* ---------- Mistake ---------- */

    fun startMistakeList(from: String)

    /**
     * Needs a non-null Parcelable, whereas startSingleReqReview below also accepts null.
     */
    fun startVoteReview(reviewData: Parcelable)

    /**
     * Defaults declared in this interface apply to every call through it. Kotlin forbids an
     * override from redeclaring them, so changing one here changes all callers.
     */
    fun startSingleReqReview(reviewData: Parcelable? = null, practiceId: String = "", mFrom: String = "")

    fun startReviewMistake(reviewFrom: Int, practiceId: String, position: Int)

    /**
     * Both strings have defaults, so callers may pass only isFrom.
     */
    fun startRedoMistakeQuestion(isFrom: Int, subtopicId: String = "", practiceId: String = "")

    fun startCommunityPersonInfo(userId: Long)

    /* ---------- QuizMode ---------- */

    fun startQuizMode(chapterId: String, practiceId: String)

    /**
     * Takes a nullable id, whereas startQuizMode requires a non-null one.
     */
    fun startQuizGame(from: String?)


    /* ---------- Video ---------- */

    fun startVideoTabs()

    /**
     * Parameter order and the id type differ from startVideoAlbumSet below, so positional callers
     * must match each signature separately.
     */
    fun startVideoAlbumList(albumId: String, title: String)

    fun startVideoAlbumSet(videoAlbumId: Int, name: String)

    fun startVideo(params: VideoParams)

    fun startYouTubeDetail(params: YouTubeParams)

    fun startPlaylist(mFrom: String)

    /**
     * Every parameter has a default, so startTakePhoto() is a valid call with enterAnimId left null.
     */
    fun startTakePhoto(from: String? = null, justTakePhoto: Boolean = true, enterAnimId: Int? = null)

    /**
     * innerIndex defaults to 0 and from to null when only historyId is given.
     */
    fun startUploadBook(historyId: String?, innerIndex: Int = 0, from: String? = null)

    fun startPreviousPaper(from: String?)

    /**
     * Three Int ids in a row: swapping them still compiles, so keep the examType, grade,
     * subjectId order.
     */
    fun startPreviousPaperDetail(examType: Int, grade: Int, subjectId: Int)

    fun startMistakeQuestionDetail(quesId: String)

    fun startSolutionStep(question: String, answer: QuestSolveAnswer)



    /* ---------- Community ---------- */

    /**
     *  跳到问答社区-提问页
     */
    fun startAsk(target: Answerer)

    fun startAskSuccess(target: Answerer, communityQuestionId: Long)


    /**
     *  跳到问答社区-抽问详情
     *
     *  @param questionId 问题ID
     */
    fun startCommunityQuestion(questionId: Long, openKeyboard: Boolean, fromPush: Boolean = false, isRecommend: Boolean = false)

    /**
     * questionUid defaults to 0L when omitted.
     */
    fun startCommunityTakePhoto(uploadBean: CommunityUploadBean, questionUid: Long = 0L)

    fun startCommunityFriendsTakePhoto(photoAction: Int)

    fun startCommunityWeb(params: WebParams)

    fun startMessage(reportFrom: String)

    fun startPracticeRecordOverall()

    fun startTaskCenter(mFrom: String)

    fun startPostTakePhoto(uploadBean: PostUploadBean)

    fun startPostDetail(postId: Long, fromPush: Boolean = false)

    fun startPostComment(replyId: Long, fromPush: Boolean = false)

    fun startMyPost()

    /**
     * Same shape as startFollowing; the two differ only by name.
     */
    fun startFollower(from: String, id: Long, mine: Boolean)

    fun startFollowing(from: String, id: Long, mine: Boolean)

    fun startSendPost()

    fun startDailyReport(mFrom: Int, practiceId: String)

    fun startAnswerDetails(answerId: Long, onlyHasAnswerId: Boolean)

    /**
     *  [tabIndex] Viewpager 的位置
     */
    fun startMyDoubts(tabIndex: Int, reportFrom:String)

    fun startMyAnswer(index: Int)

    fun startOtherAnswer(userId: Long, nickName: String)

    fun startOtherDoubt(userId: Long, nickName: String)

    fun startBrowseMode(params: BrowseModeParams)

    fun startPassMode(params: PassModeParams)


    /**
     * Overloaded with startWeb(WebParams); the static argument type picks the overload.
     */
    fun startWeb(url: String)

    fun startWeb(params: WebParams)

    fun startExample(from: String?)

    fun startLeaderboardWeb(params: LeaderboardWebParams)

    fun startDailyExercises(status: Int, from: String = "")

    fun startKeyBoard(from:String)

    fun startLogin(from: String? = null)

    /**
     *  跳到 Phone 登录页
     */
    fun startPhoneLogin()

    fun startPersonalizePractice(practiceId: String)

    fun startPersonalizePracticeReport(practiceId: String)

    fun startNoteBookList()

    /**
     * imgs may be null, and implementations must handle that case.
     */
    fun startNoteEdit(imgs: ArrayList<String>?, questionId: String)  //笔记编辑页
    fun startPdfPreviewPage(mistakeSelectedInfo: MistakeListSelectedInfo) //pdf预览
    fun startGameReport(gameId: Long, gameReportFrom: String) // 跳转游戏report页
    fun startGameHistory(grade: Int) // 跳转游戏历史战绩

    fun startInvitationList(communityQuestionId: Long, from: String)
    fun startWinnerList(gameId: Long)
    fun startMockEntry()
    fun startMockMode()
    fun startChapterDirectory(grade: Int) // 章节页面
    fun startSubjectProgress(subjectId: Int, grade: Int) // 科目列表页面
    /**
     * The defaulted parcelableArray precedes required parameters, so a call that omits it must
     * pass practiceId and from by name.
     */
    fun startAchievement(parcelableArray: Array<Parcelable>? = null, practiceId: String, from: String) // 成就列表页面

    fun startBadgeBag(userId: Long) // 徽章墙
    fun startBadgeBagWeb(params: WebParams) // 预览徽章
    fun startBadgePractice(params: WebParams) // 徽章练习报告

    /**
     * index has no default and follows the defaulted subList, so a call that omits subList must
     * name index.
     */
    fun startPhotoViewDialog( fm: FragmentManager? ,url: String,originImgList: List<String> = arrayListOf(),index:Int ) // 显示图片查看Dialog
    fun drareRia() // latex区分

    fun startGeneralSearch(mGrade: Int, mSearchWord: String)  // 通用搜索

    fun startAbout() // 关于页面

    fun startEnvSetting() // 环境设置
    fun startHistory() // 浏览历史

    fun startFindISBN()

    fun startFeedback() // 反馈页面
}
