/*
 * Turns each screen request in the app into a fragment push on the shared NavManager, so callers
 * open a page through one typed method instead of building its arguments themselves. Each method
 * packs its parameters into a Bundle under string keys that the target fragment reads back, so a
 * key written here and the key read in that fragment must stay identical. A few paths do more than
 * push: the result and mistake-list pages call LaTeXtParserInitializer.join() first, and the
 * result and quiz-game pages pop an existing copy of themselves before pushing. The login path
 * skips the push when the login page is already on top, and the environment-settings and YouTube
 * paths return without navigating on a build-type or network check. The class keeps no state of
 * its own; all back-stack state lives in NavManager.instance.
 */
package com.yy.evnelor.service

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavOptions
import app.nav.navOptions
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.push.report.PushReporter2
import app.takephoto.tracking.SearchLimiter
import app.util.isNetworkAvailable
import app.web2.WebParamsFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.solbevio.player.video.VideoFragment
import com.evnelor.login.login.LoginFragment
import com.evnelor.login.phonelogin.PhoneLoginFragment
import com.yy.math.input.LatexInputFragment
import com.yy.evnelor.R
import com.yy.evnelor.about.AboutFragment
import com.yy.evnelor.drareria.DrareRiaFragment
import com.yy.evnelor.community.answer.answerdetail.AnswerDetailsFragment
import com.yy.evnelor.community.answer.my.MyAnswerFragment
import com.yy.evnelor.community.answer.other.view.OtherAnswerFragment
import com.yy.evnelor.community.doubt.CommunityQuestionFragment
import com.yy.evnelor.community.doubt.ask.AskFragment
import com.yy.evnelor.community.doubt.ask.AskSuccessFragment
import com.yy.evnelor.community.doubt.invite.InvitationListFragment
import com.yy.evnelor.community.doubt.my.MyDoubtsFragment
import com.yy.evnelor.community.doubt.other.view.OtherDoubtFragment
import com.yy.evnelor.community.follow.view.FollowerFragment
import com.yy.evnelor.community.follow.view.FollowingFragment
import com.yy.evnelor.community.friends.comment.view.CommunityPostCommentFragment
import com.yy.evnelor.community.friends.detail.view.CommunityPostDetailFragment
import com.yy.evnelor.community.friends.my.MyPostFragment
import com.yy.evnelor.community.friends.send.CommunitySendPostFragment
import com.yy.evnelor.community.friends.takephoto.CommunityPostTakePhotoFragment
import com.yy.evnelor.community.gold.web.CommunityWebFragment
import com.yy.evnelor.communitycamera.CommunityFriendsTakePhotoFragment
import com.yy.evnelor.communitycamera.CommunityTakePhotoFragment
import com.yy.evnelor.example.view.ExampleFragment
import com.yy.evnelor.gamequiz.BookGameFragment
import com.yy.evnelor.gamequiz.GameHistoryFragment
import com.yy.evnelor.gamequiz.WinnerListContainerFragment
import com.yy.evnelor.history.HistoryFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.study.StudyVideoListFragment
import com.yy.evnelor.invite.code.InviteInfoFragment
import com.yy.evnelor.invite.school.SchoolInfoFragment
import com.yy.evnelor.latex.LaTeXtParserInitializer
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.medal.view.BadgeBagFragment
import com.yy.evnelor.medal.view.BadgePracticeWebFragment
import com.yy.evnelor.medal.view.BadgeWebFragment
import com.yy.evnelor.message.MessageFragment
import com.yy.evnelor.mistakes.detail.QuestionDetailFragment
import com.yy.evnelor.mistakes.list.MistakeListFragment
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
import com.yy.evnelor.module.envsetting.EnvSettingFragment
import com.yy.evnelor.module.feedback.FeedbackFragment
import com.yy.evnelor.module.youtube.YouTubeDetailFragment
import com.yy.evnelor.my.detail.view.MyDetailFragment
import com.yy.evnelor.notebook.NoteListFragment
import com.yy.evnelor.noteedit.view.NoteEditFragment
import com.yy.evnelor.pdf.PdfPreviewFragment
import com.yy.evnelor.personinfo.PersonInfoFragment
import com.yy.evnelor.playlist.view.PlaylistFragment
import com.yy.evnelor.practice.achivement.AchievementFragment
import com.yy.evnelor.practice.browsemode.PracticeBrowseModeFragment
import com.yy.evnelor.practice.chapter.SubjectProgressFragment
import com.yy.evnelor.practice.game.GameModeFragment
import com.yy.evnelor.practice.game.GameReportFragment
import com.yy.evnelor.practice.mock.MockModeFragment
import com.yy.evnelor.practice.mock.entry.MockModeEntryFragment
import com.yy.evnelor.practice.oldpractice.PracticeFragment
import com.yy.evnelor.practice.oldpractice.dailyexercises.DailyExercisesFragemnt
import com.yy.evnelor.practice.oldpractice.record.PracticeRecordOverallFragment
import com.yy.evnelor.practice.passmode.PracticePassModelFragment
import com.yy.evnelor.practice.personalize.PersonalizePracticeFragment
import com.yy.evnelor.practice.personalize.report.PersonalizePracticeReportFragment
import com.yy.evnelor.practice.quizmode.PracticeQuizModelFragment
import com.yy.evnelor.practice.section.SectionPracticeFragment
import com.yy.evnelor.practice.similar.SimilarExercisesFragment
import com.yy.evnelor.previouspaper.PreviousPaperDetailFragment
import com.yy.evnelor.previouspaper.PreviousPaperFragment
import com.yy.evnelor.report.dailyreport.DailyReportFragment
import com.yy.evnelor.report.mock.MockReportFragment
import com.yy.evnelor.report.ui.ReportFragment
import com.yy.evnelor.review.ReViewQuestionFragment
import com.yy.evnelor.review.singlerequest.SingleReqReviewQuesFragment
import com.yy.evnelor.review.vote.VotePracticeReviewFragment
import com.yy.evnelor.search.book.view.FindISBNFragment
import com.yy.evnelor.search.book.view.UploadQuesFromFragment
import com.yy.evnelor.search.result.ResultFragment
import com.yy.evnelor.search.setp.SolutionStepFragment
import com.yy.evnelor.takephoto.TakePhotoFragment
import com.yy.evnelor.ui.PhotoViewDialogFragment
import com.yy.evnelor.video.album.VideoAlbumSetFragment
import com.yy.evnelor.video.album.list.AlbumVideoListFragment
import com.yy.evnelor.video.chapter.directory.ChapterDirectoryFragment
import com.yy.evnelor.video.search.GeneralSearchFragment
import com.yy.evnelor.video.tabs.VideoTabsFragment
import com.yy.evnelor.video.video.SectionVideoFragment
import com.yy.evnelor.web.LeaderboardWebFragment
import com.yy.evnelor.web.WebFragment
import evnelor.config.ApiEndpoints

/**
 * Registered through ARouter's route annotation as the INavService implementation, so callers look
 * it up by its route path rather than constructing it. Its only field is the logging tag in the
 * companion, so its methods can be called in any order and any number of times.
 */
@Route(path = "/service/nav")
class NavService : INavService {
    override fun init(context: Context?) {
        // Nothing needs setting up before the other methods are used; initialization only writes a
        // debug line.
        Logger.debug(TAG) { "init" }
    }

    override fun startTakePhoto(from: String?, justTakePhoto: Boolean, enterAnimId: Int?) {
        // A custom enter animation is built only when enterAnimId is non-null; otherwise
        // navOptions stays null and is passed as null to pushFragment, so no custom options are
        // applied.
        val navOptions = enterAnimId?.let {
            NavOptions.Builder()
                    .setEnterAnim(it)
                    .build()
        }

        NavManager.instance.pushFragment(TakePhotoFragment::class, Bundle().apply {
            // The from value is stored even when it is null, so the key is always present in the
            // bundle.
            putString("from", from)
            // The key is spelled justTakephoto, with a lower-case p, and the photo page must read
            // it with exactly that spelling.
            putBoolean("justTakephoto", justTakePhoto)
        }, navOptions)
    }

    override fun startHome(isSingleTask: Boolean?) {
        // Three cases: true with HomeFragment already current does nothing, true with any other
        // page current clears the back stack without pushing anything, and false or null pushes a
        // new HomeFragment on top of the current stack.
        Logger.debug(TAG) { "startHome singleTask=$isSingleTask" }

        if (isSingleTask == true) {
            // The check keeps a single-task call made while Home is already showing from touching
            // the stack at all.
            if (NavManager.instance.getCurrentFragment() !is HomeFragment) {
                NavManager.instance.clearBackStack()
            }
        } else {
            NavManager.instance.pushFragment(HomeFragment::class, navOptions = null)
        }
    }

    override fun startResult(from: String?, historyId: String?, path: String?, pushId: String?, latex: String?, demoId: Int?, width: Int, height: Int) {
        // Worked case: a call from history with historyId "h1", pushId null and demoId null writes
        // from, history_id and any non-null path or latex, then imgWidth and imgHeight, skips
        // demoId, and records no search because historyId is set.
        Logger.debug(TAG) { "startResult from=$from historyId=$historyId path=$path latex=$latex" +
            " demoId=$demoId" }
        // This call runs before the bundle is built and before the result page is pushed;
        // startMistakeList makes the same call before its own push.
        LaTeXtParserInitializer.join()

        val params: Bundle = Bundle().apply {
            // Optional values are written only when non-null, so the result page sees a missing
            // key for any absent argument, while imgWidth and imgHeight are always written, even
            // when zero.
            if (from != null) {
                putString("from", from)
            }
            if (historyId != null) {
                putString("history_id", historyId)
            }
            if (path != null) {
                putString("photo_path", path)
            }
            if (pushId != null) {
                putString("push_id", pushId)
            }
            if (latex != null) {
                putString("latex", latex)
            }
            if (demoId != null) {
                putInt("demoId", demoId)
            }
            putInt("imgWidth", width)
            putInt("imgHeight", height)
        }
        // 不是从历史记录或推送进入时，计为一次新的搜索
        if (pushId == null && historyId == null) {
            SearchLimiter.recordSearch()
        }

        // Any ResultFragment already in the stack is popped first, looked up by the hashCode of
        // its class with the flag set to true, so the new result replaces the old one; the
        // returned boolean is only logged, and the push below happens either way.
        val result = NavManager.instance.popFragment(ResultFragment::class.hashCode(), true)
        if (result) {
            Logger.debug(TAG) { "startResult popBackStack" }
        } else {
            Logger.debug(TAG) { "startResult add Stack" }
        }

        NavManager.instance.pushFragment(ResultFragment::class, params)
    }

    override fun startCommunityWeb(params: WebParams) {
        // The caller's WebParams object is changed in place, with refresh turned off and login
        // required before it is serialized, so any later use of the same object sees these values.
        // startTaskCenter reaches this method through EvneLorManager.navService and so gets the
        // same flags.
        Logger.debug(TAG) { "startCommunityWeb params=$params" }
        params.enableRefresh = false
        params.mustLogin = true
        NavManager.instance.pushFragment(CommunityWebFragment::class, Bundle().apply {
            putSerializable("web_params", params)
        })
    }

    override fun startLeaderboardWeb(params: LeaderboardWebParams) {
        // As in startCommunityWeb, the passed params are mutated in place before being serialized,
        // so the caller's object keeps these flag values afterwards.
        Logger.debug(TAG) { "startLeaderboardWeb params=$params" }
        // startLeaderboardWeb不需要登录
        params.enableRefresh = false
        params.mustLogin = false
        NavManager.instance.pushFragment(LeaderboardWebFragment::class, Bundle().apply {
            putSerializable("web_params", params)
        })
    }

    override fun startWeb(url: String) {
        Logger.debug(TAG) { "startWeb url=$url" }
        // Only url is set on the factory-built params; every other field keeps whatever value
        // WebParamsFactory.buildWebParams gives it.
        val params = WebParamsFactory.buildWebParams {
            this.url = url
        }
        NavManager.instance.pushFragment(WebFragment::class, Bundle().apply {
            putSerializable("web_params", params)
        })
    }

    override fun startWeb(params: WebParams) {
        // The params go into the bundle unchanged, unlike the community and leaderboard variants,
        // which overwrite enableRefresh and mustLogin first.
        Logger.debug(TAG) { "startWeb params=$params" }
        NavManager.instance.pushFragment(WebFragment::class, Bundle().apply {
            putSerializable("web_params", params)
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // 登录注册
    ////////////////////////////////////////////////////////////////////////////////////////////
    override fun startLogin(from: String?) {
        // The source is passed to the login service and reported to PushReporter2 on every call,
        // even when the login page is already showing; only the push is skipped in that case, so
        // repeated calls do not stack a second LoginFragment.
        Logger.debug(TAG) { "startLogin $from" }
        EvneLorManager.loginService().setFrom(from)
        PushReporter2.reportPushEntry(from)
        if (NavManager.instance.getCurrentFragment() !is LoginFragment) {
            NavManager.instance.pushFragment(LoginFragment::class, Bundle().apply {
                // The same from value also travels in the bundle under LOGIN_FROM, so the login
                // page has it locally as well as through the login service.
                putString("LOGIN_FROM", from)
            })
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Profile
    ////////////////////////////////////////////////////////////////////////////////////////////

    override fun startProfile(from: String?) {
        // The from key is added only when from is non-null, so the profile page sees a missing key
        // rather than a null value.
        Logger.debug(TAG) { "startProfile from=$from" }
        NavManager.instance.pushFragment(PersonInfoFragment::class, Bundle().apply {
            from?.also {
                putString("from", it)
            }
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // 历史记录
    ////////////////////////////////////////////////////////////////////////////////////////////
    override fun startHistory() {
        Logger.debug(TAG) { "startHistory" }
        // Pushed with no bundle; the history page needs no arguments.
        NavManager.instance.pushFragment(HistoryFragment::class)
    }

    override fun startReport(mFrom: Int, practiceId: String) {
        // mFrom and practiceId are stored under keys named like the parameters, which
        // ReportFragment has to read with the same names.
        Logger.debug(TAG) { "startReport practiceId=$practiceId" }
        NavManager.instance.pushFragment(ReportFragment::class, Bundle().apply {
            putInt("mFrom", mFrom)
            putString("practiceId", practiceId)
        })
    }

    override fun startDailyReport(mFrom: Int, practiceId: String) {
        // Uses the same two keys as startReport, so a caller can open either report with identical
        // arguments.
        Logger.debug(TAG) { "startReport practiceId=$practiceId" }
        NavManager.instance.pushFragment(DailyReportFragment::class, Bundle().apply {
            putInt("mFrom", mFrom)
            putString("practiceId", practiceId)
        })
    }

    override fun startMockReport() {
        // An empty Bundle is passed rather than none, so the mock report page always receives an
        // arguments object, just without any keys.
        NavManager.instance.pushFragment(MockReportFragment::class,Bundle())
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // 成就
    ////////////////////////////////////////////////////////////////////////////////////////////
    override fun startAchievement(parcelableArray: Array<Parcelable>?, practiceId: String, from: String) {
        // parcelableArray may be null, and putParcelableArray stores the null under
        // BUNDLE_KEY_MEDAL, so the achievement page has to handle an absent medal list.
        val bundle = Bundle().apply {
            putString("from", from)
            putParcelableArray("BUNDLE_KEY_MEDAL", parcelableArray)
            putString("BUNDLE_KEY_PRACTICE_ID", practiceId)
        }
        NavManager.instance.pushFragment(AchievementFragment::class,bundle)
    }

    override fun startPersonalizePractice(practiceId: String) {
        // The practice id goes under BUNDLE_KEY_PRACTICE_ID, the same key used by startAchievement
        // and startPersonalizePracticeReport.
        NavManager.instance.pushFragment(PersonalizePracticeFragment::class, Bundle().apply {
            putString("BUNDLE_KEY_PRACTICE_ID", practiceId)
        })
    }

    override fun startPersonalizePracticeReport(practiceId: String) {
        // Shares the BUNDLE_KEY_PRACTICE_ID key with startPersonalizePractice, so one practice id
        // opens either the practice or its report.
        NavManager.instance.pushFragment(PersonalizePracticeReportFragment::class, Bundle().apply {
            putString("BUNDLE_KEY_PRACTICE_ID", practiceId)
        })
    }

    override fun startBadgeBag(userId: Long) {
        // The user id is a Long under user_id, so the badge page must read it with getLong, not
        // getInt.
        NavManager.instance.pushFragment(BadgeBagFragment::class, Bundle().apply {
            putLong("user_id", userId)
        })
    }

    override fun startBadgeBagWeb(params: WebParams) {
        // Both badge web pages take a full WebParams object under web_params, the same key every
        // web page in this class uses.
        NavManager.instance.pushFragment(BadgeWebFragment::class, Bundle().apply {
            putSerializable("web_params", params)
        })
    }

    override fun startBadgePractice(params: WebParams) {
        NavManager.instance.pushFragment(BadgePracticeWebFragment::class, Bundle().apply {
            putSerializable("web_params", params)
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //备考区
    ////////////////////////////////////////////////////////////////////////////////////////////
    override fun startPreviousPaperDetail(examType: Int, grade: Int, subjectId: Int) {
        // All three values are stored as ints under upper-case KEY_ names that
        // PreviousPaperDetailFragment must match exactly.
        NavManager.instance.pushFragment(PreviousPaperDetailFragment::class, Bundle().apply {
            putInt("KEY_EXAMTYPE", examType)
            putInt("KEY_GRADE", grade)
            putInt("KEY_SUBJECTID", subjectId)
        })
    }

    override fun startGeneralSearch(mGrade: Int, mSearchWord: String) {
        // Only the grade is logged, but both the search word and the grade go into the bundle.
        Logger.debug(TAG) { "startGeneralSearch grade=$mGrade" }
        NavManager.instance.pushFragment(GeneralSearchFragment::class, Bundle().apply {
            putString("search_key_word", mSearchWord)
            putInt("search_grade", mGrade)
        })
    }

    override fun startPreviousPaper(from: String?) {
        // from is stored even when null, so the previous-paper page sees the key with a null
        // value.
        NavManager.instance.pushFragment(PreviousPaperFragment::class, Bundle().apply {
            putString("from", from)
        })
    }

    override fun startTaskCenter(mFrom: String) {
        // Builds the task-center address from ApiEndpoints.instance.taskIndexUrl with mFrom
        // appended as the from query value, then reuses startCommunityWeb, so the page opens with
        // refresh off and login required.
        EvneLorManager.navService.startCommunityWeb(WebParamsFactory.buildWebParams {
            this.url = "${ApiEndpoints.instance.taskIndexUrl}?from=$mFrom"
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //邀请好友
    ////////////////////////////////////////////////////////////////////////////////////////////
    override fun startSchoolFragment() {
        // Both invite pages are pushed with an empty Bundle and take no arguments.
        NavManager.instance.pushFragment(SchoolInfoFragment::class, Bundle())
    }

    override fun startInviteFragment() {
        NavManager.instance.pushFragment(InviteInfoFragment::class, Bundle())
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //消息
    ////////////////////////////////////////////////////////////////////////////////////////////

    override fun startMessage(reportFrom: String) {
        // reportFrom is stored under REPORT_FROM, the same key startMyDoubts uses for its own
        // source value.
        NavManager.instance.pushFragment(MessageFragment::class, Bundle().apply {
            putString("REPORT_FROM",reportFrom)
        })
    }

    override fun startAnswerDetails(answerId: Long, onlyHasAnswerId: Boolean) {
        // The answer id key comes from the fragment's own answerIdKey constant, so writer and
        // reader share one definition, while the flag key is a plain string literal that has to be
        // kept in step by hand.
        NavManager.instance.pushFragment(AnswerDetailsFragment::class, Bundle().apply {
            putLong(AnswerDetailsFragment.answerIdKey, answerId)
            putBoolean("only_has_answer_id", onlyHasAnswerId)
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //邀请页
    ////////////////////////////////////////////////////////////////////////////////////////////

    override fun startInvitationList(communityQuestionId: Long, from: String) {
        // The question id uses community_question_id, the key also written by
        // startCommunityQuestion and startAskSuccess.
        NavManager.instance.pushFragment(InvitationListFragment::class, Bundle().apply {
            putLong("community_question_id", communityQuestionId)
            putString("from", from
            )
        })
    }
    ////////////////////////////////////////////////////////////////////////////////////////////
    //pdf预览页面
    ////////////////////////////////////////////////////////////////////////////////////////////
    override fun startPdfPreviewPage(mistakeSelectedInfo: MistakeListSelectedInfo) {
        Logger.debug(TAG) { "startPdfPreviewPage" }
        // The whole selection object is serialized into the bundle, so MistakeListSelectedInfo has
        // to stay Serializable for this call to work.
        NavManager.instance.pushFragment(PdfPreviewFragment::class, Bundle().apply {
            putSerializable("KEY_PDF_SELECT_DATA", mistakeSelectedInfo)
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //我的回答，其他人的回答
    ////////////////////////////////////////////////////////////////////////////////////////////

    override fun startMyAnswer(index: Int) {
        // INDEX is an int that MyAnswerFragment reads back with the same key.
        NavManager.instance.pushFragment(MyAnswerFragment::class, Bundle().apply {
            putInt("INDEX", index)
        })
    }

    override fun startMyPost() {
        // An empty Bundle is passed; the page needs no arguments.
        NavManager.instance.pushFragment(MyPostFragment::class, Bundle())
    }


    /*
    *        其他人的回答
    * */

    override fun startOtherAnswer(userId: Long, nickName: String) {
        // Uses the same two keys as startOtherDoubt, so one user id and nickname open either the
        // answers or the questions of that user.
        NavManager.instance.pushFragment(OtherAnswerFragment::class, Bundle().apply {
            putLong("other_user_id", userId)
            putString("other_user_name", nickName)
        })
    }

    /*
   *        我的提问
   * */

    override fun startMyDoubts(tabIndex: Int, reportFrom: String) {
        // tabIndex and reportFrom travel under upper-case keys that MyDoubtsFragment must match
        // exactly.
        NavManager.instance.pushFragment(MyDoubtsFragment::class, Bundle().apply {
            putInt("TAB_INDEX", tabIndex)
            putString("REPORT_FROM", reportFrom)
        })
    }
    /*
*        其他人的提问
* */

    override fun startOtherDoubt(userId: Long, nickName: String) {
        // Keys match startOtherAnswer, so both pages read the same user id and name fields.
        NavManager.instance.pushFragment(OtherDoubtFragment::class, Bundle().apply {
            putLong("other_user_id", userId)
            putString("other_user_name", nickName)
        })
    }

///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //提问页面处理逻辑
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun startCommunityQuestion(questionId: Long, openKeyboard: Boolean,
        fromPush: Boolean, isRecommend: Boolean) {
        // Every flag is written on each call, so the question page always finds all four keys,
        // with false wherever a flag was not requested.
        NavManager.instance.pushFragment(CommunityQuestionFragment::class, Bundle().apply {
            putLong("community_question_id", questionId)
            putBoolean("community_open_keyboard", openKeyboard)
            putBoolean("community_from_push", fromPush)
            putBoolean("community_is_recommend", isRecommend)
        })
    }
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //提问相机
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    override fun startCommunityTakePhoto(uploadBean: CommunityUploadBean, questionUid: Long) {
        // The upload bean is serialized together with the question uid, so CommunityUploadBean has
        // to stay Serializable.
        NavManager.instance.pushFragment(CommunityTakePhotoFragment::class, Bundle().apply {
            putSerializable("community_upload_key", uploadBean)
            putLong("community_question_uid", questionUid)
        })
    }

    override fun startCommunityPersonInfo(userId: Long) {
        // Opens MyDetailFragment for any user id, including ids other than the current user's.
        NavManager.instance.pushFragment(MyDetailFragment::class, Bundle().apply {
            putLong("userId", userId)
        })
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //提问提交成功
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun startAskSuccess(target: Answerer, communityQuestionId: Long) {
        // The answerer is serialized under ask_target, the same key that startAsk uses, and the
        // question id under community_question_id.
        NavManager.instance.pushFragment(AskSuccessFragment::class, Bundle().apply {
            putSerializable("ask_target", target)
            putLong("community_question_id", communityQuestionId)
        })
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //my和follwer
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun startFollower(from:String, id: Long, mine: Boolean) {
        // query_id, mine and from are written in the same way by startFollowing, so both list
        // pages read identical keys.
        NavManager.instance.pushFragment(FollowerFragment::class, Bundle().apply {
            putLong("query_id", id)
            putBoolean("mine", mine)
            putString("from", from)
        })
    }

    override fun startFollowing(from:String, id: Long, mine: Boolean) {
        // Mirrors startFollower and differs only in the fragment that is pushed.
        NavManager.instance.pushFragment(FollowingFragment::class, Bundle().apply {
            putLong("query_id", id)
            putBoolean("mine", mine)
            putString("from", from)
        })
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //审核
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun startSingleReqReview(reviewData: Parcelable?, practiceId: String, mFrom: String) {
        // reviewData may be null; putParcelable then stores a null under KEY_REVIEW_DATA_LIST,
        // which the review page has to handle.
        NavManager.instance.pushFragment(SingleReqReviewQuesFragment::class, Bundle().apply {
            putParcelable("KEY_REVIEW_DATA_LIST", reviewData)
            putString("KEY_PRACTICE_ID", practiceId)
            putString("MFROM", mFrom)
        })
    }
    override fun startVoteReview(reviewData: Parcelable) {
        // The review data is non-null here, unlike in startSingleReqReview, and it goes under
        // BUNDLE_DATA_KEY.
        NavManager.instance.pushFragment(VotePracticeReviewFragment::class, Bundle().apply {
            putParcelable("BUNDLE_DATA_KEY", reviewData)
        })
    }

    override fun startReviewMistake(reviewFrom: Int, practiceId: String, position: Int) {
        // position is stored under choiceIndex, so the review page reads the starting question
        // from that key, not from a key named position.
        Logger.debug(TAG) { "startReviewMistake practiceId=$practiceId position=$position" }
        NavManager.instance.pushFragment(ReViewQuestionFragment::class, Bundle().apply {
            putInt("review_from", reviewFrom)
            putString("practiceId", practiceId)
            putInt("choiceIndex", position)
        })
    }

    override fun startPracticeRecordOverall() {
        Logger.debug(TAG) { "startPracticeRecordOverall" }
        NavManager.instance.pushFragment(PracticeRecordOverallFragment::class)
    }

    override fun startPhoneLogin() {
        Logger.debug(TAG) { "startPhoneLogin" }
        NavManager.instance.pushFragment(PhoneLoginFragment::class)
    }

    override fun startAsk(target: Answerer) {
        NavManager.instance.pushFragment(AskFragment::class, Bundle().apply {
            putSerializable("ask_target", target)
        })
    }


    override fun startQuizGame(from: String?) {
        // Any existing BookGameFragment is popped first and the result ignored, so entering the
        // quiz again replaces the old game page instead of stacking a second one.
        NavManager.instance.popFragment(BookGameFragment::class.hashCode(), true)
        NavManager.instance.pushFragment(BookGameFragment::class, Bundle().apply {
            putString("from", from)
        })
    }

    override fun startWinnerList(gameId: Long) {
        NavManager.instance.pushFragment(WinnerListContainerFragment::class, Bundle().apply {
            putLong("KEY_GAME_ID", gameId)
        })
    }

    override fun startGameHistory(grade: Int) {
        NavManager.instance.pushFragment(GameHistoryFragment::class, Bundle().apply {
            putInt("KEY_GRADE", grade)
        })
    }

    ///////////////////////////////////////////////////////
    // 学习中心
    ///////////////////////////////////////////////////////

    override fun startVideoTabs() {
        NavManager.instance.pushFragment(VideoTabsFragment::class)
    }

    override fun startChapterDirectory(grade: Int) {
        // The directory slides in from the bottom and out to the bottom; exit and pop-enter are 0,
        // so the page underneath does not animate.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fragment_bottom_in)
            .setExitAnim(0)
            .setPopEnterAnim(0)
            .setPopExitAnim(R.anim.fragment_bottom_out)
            .build()
        NavManager.instance.pushFragment(ChapterDirectoryFragment::class, Bundle().apply {
            putInt("grade", grade)
        }, navOptions)
    }

    override fun startSection(
        grade: Int,
        sectionName: String,
        chapterName: String,
        chapterId: String,
        sectionId: String,
        from: String,
        order: String
    ) {
        // Each value goes under a section_-prefixed key; chapterId is stored as
        // section_fragment_chapter, not as a key ending in id.
        val bundle: Bundle = Bundle().apply {
            putString("section_section_name", sectionName)
            putString("section_chapter_name",chapterName)
            putString("section_fragment_chapter", chapterId)
            putString("section_fragment_sectionid", sectionId)
            putInt("section_fragment_grade", grade)
            putString("section_fragment_from", from)
            putString("section_fragment_order", order)
        }
        NavManager.instance.pushFragment(SectionVideoFragment::class, bundle)
    }

    override fun startAbout() {
        Logger.debug(TAG) { "startAbout" }
        // About and feedback are pushed with no bundle and take no arguments.
        NavManager.instance.pushFragment(AboutFragment::class)
    }

    override fun startFeedback() {
        Logger.debug(TAG) { "startFeedback" }
        NavManager.instance.pushFragment(FeedbackFragment::class)
    }

    override fun startKeyBoard(from: String) {
        Logger.debug(TAG) { "startKeyBoard" }
        // Opens the LaTeX input page and records only the caller's source in the bundle.
        NavManager.instance.pushFragment(LatexInputFragment::class, Bundle().apply {
            putString("from", from)
        })
    }

    override fun startVideo(params: VideoParams) {
        Logger.debug(TAG) { "[startVideo] params:${params}" }
        // navOptions is passed explicitly as null, so no custom transition options are applied to
        // the video page.
        NavManager.instance.pushFragment(VideoFragment::class, Bundle().apply {
            putSerializable("VIDEO_PARAMS", params)
        }, null)
    }

    override fun startMistakeList(from: String) {
        Logger.debug(TAG) { "startMistakeList" }
        // Makes the same LaTeXtParserInitializer.join() call as startResult before pushing the
        // mistake list.
        LaTeXtParserInitializer.join()
        NavManager.instance.pushFragment(MistakeListFragment::class, Bundle().apply {
            putString("from", from)
        })
    }

    override fun startMistakeQuestionDetail(quesId: String) {
        Logger.debug(TAG) { "startMistakeQuestionDetail:$quesId" }
        // The question id is a String under quesId, a different key from the questionId key used
        // by startSimilarMode.
        NavManager.instance.pushFragment(QuestionDetailFragment::class, Bundle().apply {
            putString("quesId", quesId)
        })
    }

    override fun startSimilarMode(isFrom: Int, questionId: String, top5QuestionIds: ArrayList<String>?,isDemo: Boolean) {
        // top5QuestionIds may be null, and putStringArrayList then stores a null list, so the
        // similar-exercises page has to handle an absent list.
        NavManager.instance.pushFragment(SimilarExercisesFragment::class, Bundle().apply {
            putStringArrayList("top5QuestionIds", top5QuestionIds)
            putString("questionId", questionId)
            putInt("isFrom", isFrom)
            putBoolean("isdemo", isDemo)
        })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // 图片查看器
    ////////////////////////////////////////////////////////////////////////////////////////////
    override fun startPhotoViewDialog(
        fm: FragmentManager?,
        url: String,
        originImgList: List<String>,
        index: Int
    ) {
        // This dialog bypasses NavManager and is shown on the given FragmentManager; when fm is
        // null the apply block never runs and nothing is shown.
        fm?.apply {
            PhotoViewDialogFragment.show(this,url, originImgList, index)
        }
    }

    override fun startExample(from: String?) {
        NavManager.instance.pushFragment(ExampleFragment::class, Bundle().apply {
            // A null from is replaced with the literal home, so the example page always gets a
            // non-null to_example value.
            if (from == null) {
                putString("to_example", "home")
            } else {
                putString("to_example", from)
            }
        })
    }

    override fun startDailyExercises(status: Int, from: String) {
        Logger.debug(TAG) { "startDailyExercises" }
        NavManager.instance.pushFragment(DailyExercisesFragemnt::class, Bundle().apply {
            // The keys come from DailyExercisesFragemnt's own constants, so writer and reader
            // share one definition. Callers pass the daily quiz status (0 from a push), which the
            // page reports as its source.
            putInt(DailyExercisesFragemnt.statusKey, status)
            putString(DailyExercisesFragemnt.KEY_FROM, from)
        })
    }

    override fun drareRia() {
        // Pushed with an empty Bundle and no arguments.
        NavManager.instance.pushFragment(DrareRiaFragment::class, Bundle())
    }

    override fun startRedoMistakeQuestion(isFrom: Int, subtopicId: String, practiceId: String) {
        // subtopicId is stored under the subtopic_name key, which PracticeFragment must read under
        // that same name.
        val bundle: Bundle = Bundle()
        bundle.putInt("isFrom", isFrom)
        bundle.putString("practiceId", practiceId)
        bundle.putString("subtopic_name", subtopicId)
        NavManager.instance.pushFragment(PracticeFragment::class, bundle = bundle)
    }

    override fun startSectionPractice(subjectId: Int, chapterId: String, chapterName: String, chapterProgress: String) {
        // subject_id is an int while the chapter fields are strings, including chapter_progress,
        // which is passed as a String.
        NavManager.instance.pushFragment(SectionPracticeFragment::class, Bundle().apply {
            putInt("subject_id", subjectId)
            putString("chapter_id", chapterId)
            putString("chapter_name", chapterName)
            putString("chapter_progress", chapterProgress)
        })
    }

    override fun startSubjectProgress(subjectId: Int, grade: Int) {
        // subject_id matches the key written by startSectionPractice, and grade is a plain int
        // key.
        NavManager.instance.pushFragment(SubjectProgressFragment::class, Bundle().apply {
            putInt("subject_id", subjectId)
            putInt("grade", grade)
        })
    }

    override fun startFindISBN() {
        // Opened with no arguments.
        NavManager.instance.pushFragment(FindISBNFragment::class)
    }

    //上传教辅习题
    override fun startUploadBook(historyId: String?, innerIndex: Int, from: String?) {
        // historyId and from may be null and are stored even then, while innerIndex is always
        // written as an int.
        NavManager.instance.pushFragment(UploadQuesFromFragment::class, Bundle().apply {
            putString("history_id", historyId)
            putInt("inner_index", innerIndex)
            putString("from", from)
        })
    }

    override fun startMockEntry() {
        // The entry page is pushed with no bundle, while startMockMode passes an empty one.
        NavManager.instance.pushFragment(MockModeEntryFragment::class)
    }

    override fun startMockMode() {
        NavManager.instance.pushFragment(MockModeFragment::class, Bundle())
    }

    override fun startPassMode(params: PassModeParams) {
        // The key comes from PracticePassModelFragment.arg, so the writer and reader share one
        // constant name.
        NavManager.instance.pushFragment(PracticePassModelFragment::class, Bundle().apply {
            putSerializable(PracticePassModelFragment.arg, params)
        })
    }

    override fun startBrowseMode(params: BrowseModeParams) {
        // The key comes from PracticeBrowseModeFragment.params, the fragment's own constant.
        NavManager.instance.pushFragment(PracticeBrowseModeFragment::class, Bundle().apply {
            putSerializable(PracticeBrowseModeFragment.params, params)
        })
    }

    override fun startQuizMode(chapterId: String, practiceId: String) {
        // practiceId is written under the fragment's questionId constant, so the quiz page reads
        // the practice id from a key named for a question.
        NavManager.instance.pushFragment(PracticeQuizModelFragment::class, Bundle().apply{
            putString(PracticeQuizModelFragment.chapterId, chapterId)
            putString(PracticeQuizModelFragment.questionId, practiceId)
        })
    }

    /**
     * 解题步骤查看
     * */
    override fun startSolutionStep(
        question: String,
        answer: QuestSolveAnswer
    ) {
        // Both the answer object and the question string are stored with putSerializable, so
        // QuestSolveAnswer has to stay Serializable.
        Logger.debug(TAG) { "startSolveStep $question $answer" }
        NavManager.instance.pushFragment(SolutionStepFragment::class, Bundle().apply {
            putSerializable("key_solve_step_model", answer)
            putSerializable("key_solve_step_question", question)
        })
    }

    override fun startGameMode(currentGameTime: String) {
        // The time is kept as a String under the fragment's own currentGameTimeKey constant.
        NavManager.instance.pushFragment(GameModeFragment::class, Bundle().apply {
            putString(GameModeFragment.currentGameTimeKey, currentGameTime)
        })
    }

    override fun startGameReport(gameId: Long, gameReportFrom: String) {
        // Both keys come from GameReportFragment constants, so renaming them there updates this
        // writer too.
        NavManager.instance.pushFragment(GameReportFragment::class, Bundle().apply {
            putLong(GameReportFragment.gameIdKey, gameId)
            putString(GameReportFragment.gameReportFromKey, gameReportFrom)
        })
    }

    override fun startNoteBookList() {
        // The notebook list takes no arguments.
        NavManager.instance.pushFragment(NoteListFragment::class)
    }

    override fun startPostTakePhoto(uploadBean: PostUploadBean) {
        // The post bean is serialized under uploadkey, a different key from the
        // community_upload_key used by startCommunityTakePhoto.
        NavManager.instance.pushFragment(CommunityPostTakePhotoFragment::class, Bundle().apply {
            putSerializable("uploadkey", uploadBean)
        })
    }

    override fun startPostDetail(postId: Long, fromPush: Boolean) {
        // from_push is also written by startPostComment, so both pages use the same flag key.
        NavManager.instance.pushFragment(CommunityPostDetailFragment::class, Bundle().apply {
            putLong("post_id", postId)
            putBoolean("from_push", fromPush)
        })
    }

    override fun startPostComment(replyId: Long, fromPush: Boolean) {
        // The reply id uses its own reply_id key, while from_push matches startPostDetail.
        NavManager.instance.pushFragment(CommunityPostCommentFragment::class, Bundle().apply {
            putLong("reply_id", replyId)
            putBoolean("from_push", fromPush)
        })
    }

    override fun startCommunityFriendsTakePhoto(photoAction: Int) {
        // photoAction 2 pushes with null options; any other value, for example 1, uses the
        // imported navOptions value from app.nav.
        NavManager.instance.pushFragment(
            fragmentClass = CommunityFriendsTakePhotoFragment::class,
            navOptions = if (photoAction == 2) {
                null
            } else {
                navOptions
            },
            bundle = Bundle().apply {
                putInt("KEY_PHOTO_ACTION", photoAction)
            }
        )
    }

    override fun startSendPost() {
        // The send-post page takes no arguments.
        NavManager.instance.pushFragment(CommunitySendPostFragment::class)
    }

    override fun startPlaylist(mFrom: String) {
        // The source is stored under the lower-case mfrom key, not from.
        NavManager.instance.pushFragment(PlaylistFragment::class, Bundle().apply {
            putString("mfrom", mFrom)
        })
    }

    override fun startNoteEdit(imgs: ArrayList<String>?, questionId: String) {
        // Logs under its own note tag instead of TAG, and prints null for the size when imgs is
        // null.
        Logger.debug("note") { "startNoteEdit ${imgs?.size} questionId=$questionId" }

        NavManager.instance.pushFragment(NoteEditFragment::class, bundle = Bundle().apply {
            // imgs may be null and is stored as a null list in that case; the question id goes
            // under the lower-case questionid key.
            putStringArrayList("imgUrls", imgs)
            putString("questionid", questionId)
        })
    }

    override fun startEnvSetting() {
        Logger.debug(TAG) { "startEnvSetting" }
        // Outside internal or debug runtimes the method returns after logging, so release callers
        // get no page and no error.
        if (!RuntimeContext.isInternalOrDebug()) {
            return
        }

        NavManager.instance.pushFragment(EnvSettingFragment::class)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // ytb
    ////////////////////////////////////////////////////////////////////////////////////////////

    override fun startYouTubeDetail(params: YouTubeParams) {
        Logger.debug(TAG) { "startYouTuBeDetail params=$params" }
        // Returns without navigating only when isNetworkAvailable() reports false, and the caller
        // gets no signal that nothing opened.
        if (isNetworkAvailable() == false) {
            return
        }
        NavManager.instance.pushFragment(YouTubeDetailFragment::class, bundle = Bundle().apply {
            putSerializable("KEY_YOUTUBE_PARAMS", params)
        })
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //专辑
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun startVideoAlbumSet(videoAlbumId: Int, name: String) {
        // The album-set id is an Int, while startVideoAlbumList takes its album id as a String.
        NavManager.instance.pushFragment(VideoAlbumSetFragment::class, Bundle().apply {
            putInt("BUNDLE_KEY_ALBUM_SET_ID", videoAlbumId)
            putString("BUNDLE_KEY_ALBUM_SET_TITLE", name)
        })
    }

    override fun startVideoAlbumList(albumId: String, title: String) {
        // Album id and name go under BUNDLE_KEY_ALBUM_ID and BUNDLE_KEY_ALBUM_NAME, keys that
        // AlbumVideoListFragment has to read.
        NavManager.instance.pushFragment(AlbumVideoListFragment::class, Bundle().apply {
            putString("BUNDLE_KEY_ALBUM_ID", albumId)
            putString("BUNDLE_KEY_ALBUM_NAME", title)
        })
    }

    override fun startMultipleShare() {

    }

    override fun startStudyList(title: String, type: String) {
        // Both keys come from StudyVideoListFragment constants, so the title and type are read
        // under the same names.
        NavManager.instance.pushFragment(StudyVideoListFragment::class,
            Bundle().apply {
            putString(StudyVideoListFragment.TITLE_KEY, title)
            putString(StudyVideoListFragment.TYPE_KEY, type)
        })
    }

    /**
     * TAG is the tag for every debug line here except startNoteEdit, which logs under note.
     */
    companion object {
        private const val TAG = "NavService"
    }
}
