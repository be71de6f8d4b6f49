/*
 * Closed set of play sources, each subclass carrying only a fixed string in name. They are
 * classes, not objects, so instances of one subclass are distinct and should be compared by type
 * or name, not by identity.
 */
package app.video.stats

sealed class PlaySource(val name: String) {
    class TopicVideos : PlaySource("topic_videos")
    class SearchList : PlaySource("searchlist")
    class ChapterList : PlaySource("chapterlist")
    class Recommend : PlaySource("recommend")
    class Playlist : PlaySource("playlist")
    class PracticeResult : PlaySource("practice_result")
    class ResultVideo : PlaySource("result_video")
    class PracticeAnswer : PlaySource("practice_answer")
    class Home : PlaySource("home")
    class Series : PlaySource("series")
    class Search : PlaySource("search")
    class TipsVideos : PlaySource("tips_videos")
}
