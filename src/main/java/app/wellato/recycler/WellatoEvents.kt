/*
 * Maps fragment classes to short page names and wraps WellatoTracker's string key-value calls with
 * typed setters and getters for values such as grade, chapter, search keyword and video id.
 * Setters turn their input into a string, using toString for ints and a name, source, tag or value
 * property for other types, and write it with putValue under a fixed key. Getters read the same
 * key through either getValue or getPreviousValue, and every stored-prefixed getter uses
 * getPreviousValue. Several keys, such as grade, CURRENT_PAGE and YOUTUBE_FROM, have one getter of
 * each kind. Page names resolve to an empty string when the fragment class is null or not in the
 * map.
 */
package app.wellato.recycler

import androidx.fragment.app.Fragment
import ask.answerer.AskEventTracker.ChoiceClass
import app.chapter.model.HomeTab
import app.myanswer.AnswerTabTracker
import app.video.stats.PlaySource
import com.yy.evnelor.community.answer.my.MyAllAnswerFragment
import com.yy.evnelor.community.answer.my.MyBestAnswerFragment
import com.yy.evnelor.community.doubt.list.DoubtListFragment
import com.yy.evnelor.community.doubt.my.AskedDoubtsFragment
import com.yy.evnelor.community.friends.detail.view.CommunityPostDetailFragment
import com.yy.evnelor.community.friends.my.MyPostFragment
import com.yy.evnelor.community.friends.my.model.MyPostWellato
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.home.MyFragment
import com.yy.evnelor.home.homepage.HomePageFragment
import com.yy.evnelor.message.MessageFragment
import com.yy.evnelor.module.youtube.YouTubeDetailFragment
import com.yy.evnelor.playlist.view.PlaylistFragment
import com.yy.evnelor.practice.browsemode.PracticeBrowseModeFragment
import com.yy.evnelor.practice.passmode.PracticePassModelFragment
import com.yy.evnelor.report.dailyreport.DailyReportFragment
import com.yy.evnelor.review.ReViewQuestionFragment
import com.yy.evnelor.review.singlerequest.SingleReqReviewQuesFragment
import com.yy.evnelor.video.chapter.HomeChapterVideoFragment
import com.yy.evnelor.video.search.GeneralSearchFragment
import com.yy.evnelor.video.tips.TipsVideoFragment
import com.yy.evnelor.video.video.SectionVideoFragment

/**
 * Holds no state besides PAGE_NAMES; everything else lives in WellatoTracker under the string keys
 * below, so a setter and its getter must spell the key the same way, including the capital W in
 * searchKeyWord.
 */
object WellatoEvents {

    /**
     * Lookup is by exact class, so a subclass of a listed fragment does not match, and any
     * fragment left out here gets an empty page name in currentPageName, lastPageName and
     * setCurrentPage.
     */
    val PAGE_NAMES: Map<Class<out Fragment>, String> = mapOf(
        // 首页 视频 video
        HomeChapterVideoFragment::class.java to "library",
        // 我的 mine
        MyFragment::class.java to "profile",
        // 搜索 video
        GeneralSearchFragment::class.java to "searchlist",
        // YouTube 视频预览 video
        YouTubeDetailFragment::class.java to "recommend",
        // 视频目录 video
        SectionVideoFragment::class.java to "chapterlist",
        PlaylistFragment::class.java to "playlist",
        //我的回答 forum
        MyBestAnswerFragment::class.java to "my_best",
        MyAllAnswerFragment::class.java to "my_answers",
        //社区回答 forum
        DoubtListFragment::class.java to "answers",
        //我的问题 forum
        AskedDoubtsFragment::class.java to "my_doubts",
        //接收私信 personal message
        MessageFragment::class.java to "message",
        ReViewQuestionFragment::class.java to "practice_answer",
        //日报
        DailyReportFragment::class.java to "practice_result",
        //论坛 forum
        MyPostFragment::class.java to "posts",
        HomePageFragment::class.java to "home",
        //视频 tips
        TipsVideoFragment::class.java to "tips_videos",
        CommunityPostDetailFragment::class.java to "post_detail",
        PracticeBrowseModeFragment::class.java to "browse_mode",
        //通关模式
        PracticePassModelFragment::class.java to "pass_mode",
        //解析页
        SingleReqReviewQuesFragment::class.java to "analyze_page"
    )

    val currentPageName: String
        get() {
            val cls = WellatoTracker.getCurrentFragmentClass()
            // A null class and an unmapped class both give an empty string, so callers cannot tell
            // the two apart.
            return if (cls != null) PAGE_NAMES[cls] ?: "" else ""
        }

    val lastPageName: String
        get() {
            val cls = WellatoTracker.getPreviousFragmentClass()
            return if (cls != null) PAGE_NAMES[cls] ?: "" else ""
        }

    /**
     * setExamType writes EXAM_TYPE with putValue, and this is its only getter, reading through
     * getPreviousValue.
     */
    val storedExamType: String
        get() = WellatoTracker.getPreviousValue("EXAM_TYPE")

    //grade
    val grade: String
        get() = WellatoTracker.getValue("grade")

    /**
     * grade and storedGrade read one key and differ only in the tracker call; setGrade writes the
     * int as a decimal string, so grade 7 reads back as "7".
     */
    val storedGrade: String
        get() = WellatoTracker.getPreviousValue("grade")

    //当前页面
    val currentPage: String
        get() = WellatoTracker.getValue("CURRENT_PAGE")

    val storedCurrentPage: String
        get() = WellatoTracker.getPreviousValue("CURRENT_PAGE")

    //当前选择的章
    val chapter: String
        get() = WellatoTracker.getValue("chapter")

    //搜索关键字
    val searchKeyword: String
        get() = WellatoTracker.getValue("searchKeyWord")

    val storedSearchKeyword: String
        get() = WellatoTracker.getPreviousValue("searchKeyWord")

    //视频id
    var videoId: String
        get() = WellatoTracker.getValue("videoId")
        set(id) = WellatoTracker.putValue("videoId", id)

    /**
     * Reads through getPreviousValue even though the name has no stored prefix; setMyAnswerFrom
     * writes the source property of the tab under this same key.
     */
    val myAnswerFrom: String
        get() = WellatoTracker.getPreviousValue("MY_ANSWER_FROM")

    //我的回答来源
    fun setMyAnswerFrom(from: AnswerTabTracker.TabSource) {
        WellatoTracker.putValue("MY_ANSWER_FROM", from.source)
    }

    val storedMyPostFrom: String
        get() = WellatoTracker.getPreviousValue("MY_POST_FROM")

    //我的论坛来源
    fun setMyPostFrom(from: MyPostWellato.PostSource) {
        WellatoTracker.putValue("MY_POST_FROM", from.source)
    }

    //我的回答 tab
    val myAnswerTab: String
        get() = WellatoTracker.getValue("MY_ANSWER_TAB")

    fun setMyAnswerTab(tab: String) {
        WellatoTracker.putValue("MY_ANSWER_TAB", tab)
    }

    /**
     * 接收私信
     */
    fun setMessageFrom(from: AnswerTabTracker.TabSource) {
        WellatoTracker.putValue("MY_MESSAGE_FROM", from.source)
    }

    /**
     * Like myAnswerFrom it reads through getPreviousValue, and setMessageFrom takes the same
     * TabSource type but writes the separate MY_MESSAGE_FROM key.
     */
    val messageFrom: String
        get() = WellatoTracker.getPreviousValue("MY_MESSAGE_FROM")

    /**
     * topic 点播
     * tips 小技巧
     * @param position
     */
    fun setVideoTabsIndex(position: Int) {
        // Only position 1 stores tips; every other value, including 0, 2 and negatives, stores
        // topic.
        WellatoTracker.putValue("VIDEO_TABS_CURRENT_INDEX", if (position == 1) "tips" else "topic")
    }

    val videoTabsIndex: String
        get() = WellatoTracker.getValue("VIDEO_TABS_CURRENT_INDEX")

    //位置
    fun setItemPosition(position: Int) {
        // Appending the empty string adds nothing, so position 3 is stored as "3".
        WellatoTracker.putValue("ITEM_POSITION", position.toString() + "")
    }

    val storeItemPosition: String
        get() = WellatoTracker.getPreviousValue("ITEM_POSITION")

    /**
     * Read through getPreviousValue, while setRecommendPosition writes the same key with putValue.
     */
    val recommendPosition: String
        get() = WellatoTracker.getPreviousValue("recommendPosition")

    fun setRecommendPosition(position: Int) {
        WellatoTracker.putValue("recommendPosition", position.toString() + "")
    }

    /**
     * 考试信息
     * @param examType
     */
    fun setExamType(examType: String) {
        WellatoTracker.putValue("EXAM_TYPE", examType)
    }

    fun setExamContent(examContent: String) {
        WellatoTracker.putValue("EXAM_CONTENT", examContent)
    }

    fun setGrade(grade: Int) {
        WellatoTracker.putValue("grade", grade.toString())
    }

    fun setCurrentPage(cls: Class<out Fragment>) {
        // Stores the mapped page name rather than the class, so an unlisted fragment writes an
        // empty string and currentPage then reads back empty.
        WellatoTracker.putValue("CURRENT_PAGE", PAGE_NAMES[cls] ?: "")
    }

    fun setChapter(chapter: String) {
        WellatoTracker.putValue("chapter", chapter)
    }

    fun setSearchKeyword(keyword: String) {
        WellatoTracker.putValue("searchKeyWord", keyword)
    }

    fun setSection(section: String) {
        WellatoTracker.putValue("section", section)
    }

    val section: String
        get() = WellatoTracker.getValue("section")

    var isPortrait: Boolean
        get() = WellatoTracker.getValue("IS_PORTRAIT").let {
            // An empty stored value counts as portrait, so the result is true before any set;
            // non-empty text parses case-insensitively, so anything other than "true" gives false.
            if (it.isNotEmpty()) it.toBoolean() else true
        }
        set(isPortrait) {
            WellatoTracker.putValue("IS_PORTRAIT", isPortrait.toString())
        }

    /**
     * Stores from.name, so youtubeFrom and storedYoutubeFrom hand back that name string, not a
     * PlaySource.
     */
    fun setYoutubeFrom(from: PlaySource) {
        WellatoTracker.putValue("YOUTUBE_FROM", from.name)
    }

    fun setChoiceClassFrom(from: HomeTab) {
        WellatoTracker.putValue("CHOICE_CLASS_FROM", from.tag)
    }

    /**
     * Reads the tag stored by setChoiceClassFrom through getPreviousValue, not getValue.
     */
    fun getChoiceClassFrom(): String {
        return WellatoTracker.getPreviousValue("CHOICE_CLASS_FROM")
    }

    /**
     * 预览来源
     * @param from
     */
    fun setBrowseFrom(from: String) {
        WellatoTracker.putValue("BROWSE_FROM", from)
    }

    val storedBrowseFrom: String
        get() = WellatoTracker.getPreviousValue("BROWSE_FROM")

    val storedExamContent: String
        get() = WellatoTracker.getPreviousValue("EXAM_CONTENT")

    fun setReviewFrom(from: String) {
        WellatoTracker.putValue("REVIEW_FROM", from)
    }

    val reviewFrom: String
        get() = WellatoTracker.getValue("REVIEW_FROM")

    fun setReviewPracticeId(id: String) {
        WellatoTracker.putValue("REVIEW_PRACTICEID", id)
    }

    val reviewPracticeId: String
        get() = WellatoTracker.getValue("REVIEW_PRACTICEID")

    fun setAchievementFrom(from: String) {
        WellatoTracker.putValue("ACHIEVEMENT_FROM", from)
    }

    val achievementFrom: String
        get() = WellatoTracker.getValue("ACHIEVEMENT_FROM")

    fun setAskFrom(from: ChoiceClass) {
        // Stores the value property of the ChoiceClass, which storedAskFrom later reads through
        // getPreviousValue.
        WellatoTracker.putValue("ASK_FROM", from.value)
    }

    val storedAskFrom: String
        get() = WellatoTracker.getPreviousValue("ASK_FROM")

    val youtubeFrom: String
        get() = WellatoTracker.getValue("YOUTUBE_FROM")

    val storedYoutubeFrom: String
        get() = WellatoTracker.getPreviousValue("YOUTUBE_FROM")
    /**
     * videoStudyType and storedVideoStudyType read one key through the two tracker calls;
     * setVideoStudyType stores the string unchanged.
     */
    val videoStudyType: String
        get() = WellatoTracker.getValue("VIDEO_STUDY_TYPE")
    val storedVideoStudyType: String
        get() = WellatoTracker.getPreviousValue("VIDEO_STUDY_TYPE")

    fun setVideoStudyType(type: String) {
        WellatoTracker.putValue("VIDEO_STUDY_TYPE", type)
    }
}
