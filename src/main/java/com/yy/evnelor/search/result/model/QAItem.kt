/*
 * Models one searched question with its solution, options, images, note, videos and AI answers,
 * built from an org.json object by parseQAItem. parseQAItem fills a fresh QAItem one key at a
 * time, mostly only for keys that are present. It hands nested pieces to Option.parse,
 * VideoInfo.parseVideoInfo, QANote.parseImgList, VoteStats.parseJson and Gson with the type-token
 * classes. Any exception that escapes a step discards the whole item and returns null, except in
 * the AI-answer step, which catches its own errors. getGson routes Gson-driven reads through
 * QAItemDeserializer, so they take this same path.
 */
package com.yy.evnelor.search.result.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solbevio.player.model.VideoInfo
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.model.result.QuestSolveAnswer
import com.yy.evnelor.utils.DontProguardClass
import app.evnelor.text.util.log.Logger
import app.search.result.items.stats.VoteStats
import org.json.JSONArray
import org.json.JSONObject

class QAItem {
    var questionId: String? = null
    var solution: String? = null
    var question: String? = null
    var createTime: String? = null
    /**
     * Filled from the "questionStyle" key, then copied into the description of every parsed answer
     * and choice.
     */
    var questionType: String? = null
    /**
     * Filled from "questionImages" and "solutionImages" respectively, in array order.
     */
    var quesImgUrls: ArrayList<String> = arrayListOf()
    var answerImgUrls: ArrayList<String> = arrayListOf()
    var answers: ArrayList<Option> = arrayListOf()
    var choices: ArrayList<Option> = arrayListOf()
    var videoInfo: VideoInfo? = null
    var chapterInfo: QaitemChapterInfo? = null
    /**
     * True only when the "mistake" object has isInBook equal to 1; 0, any other number or a
     * missing field leaves it false.
     */
    var isAddedToMistakeList = false
    /**
     * parseQAItem never assigns this, so it stays null unless set elsewhere.
     */
    var historyId: String? = null
    var qaNote: QANote? = null
    var practice: Boolean? = false //是否属于练习题
    /**
     * Built from "aiAnswers", which may arrive as an array or as a string holding a JSON array.
     */
    var aiAnswers: ArrayList<QuestSolveAnswer> = arrayListOf() // AI快速解题答案
    var videoInfos: List<VideoItemInfo> = arrayListOf()
    var commentVideos: List<VideoItemInfo> = arrayListOf()

    /**
     * A "note" key whose imgList is empty or absent still counts as no note.
     */
    fun hasNote(): Boolean {
        if (qaNote != null && qaNote!!.imgList.isNotEmpty()) {
            return true
        }
        return false
    }

    fun setEvaluateInfo(evaluateInfo: VoteStats?) {
    }
    fun setKnowledgeKids(joKnowledgeKids: String?) {
    }

     /**
      * Holds note images as ImgObj pairs; equality and hashing go by imgList contents, and ImgObj
      * is a data class, so two notes with the same URLs and thumbnails in the same order are
      * equal.
      */
     class QANote(var imgList: MutableList<ImgObj> = arrayListOf()) {

         /**
          * Builds a new list on each access, in imgList order, so index i here matches index i in
          * thumbnails.
          */
         val imgUrls: ArrayList<String> get() {
             val list: ArrayList<String> = arrayListOf()
             imgList.forEach {
                 list.add(it.imgUrl)
             }
             return list
         }

         val thumbnails: List<String> get() {
             return imgList.map {
                 it.thumbnail
             }
         }

        /**
         * Appends to imgList rather than replacing it, so parsing twice duplicates the images; a
         * missing "imgList" leaves the list unchanged.
         */
        fun parseImgList(noteJObj: JSONObject) {
            noteJObj.optJSONArray("imgList")?.let { imgListJArr ->
                for (i in 0 until imgListJArr.length()) {
                    val imgObj = ImgObj()
                    imgObj.parseImg(imgListJArr.optJSONObject(i))
                    imgList.add(imgObj)
                }
            }
        }

        // Falls back to the thumbnail itself when no image matches it
        fun findImgUrlByThumbnail(thumbnail: String): String {
            // The first image with that thumbnail wins if several share it.
            imgList.forEach {
                if (it.thumbnail == thumbnail) return it.imgUrl
            }
            return thumbnail
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QANote) return false

            if (imgList != other.imgList) return false

            return true
        }

        override fun hashCode(): Int {
            return imgList.hashCode()
        }

        override fun toString(): String {
            return "QANote(imgList=$imgList)"
        }


        /**
         * parseImg overwrites both fields, and optString makes a missing key an empty string.
         */
        @DontProguardClass
        data class ImgObj (var imgUrl: String = "", var thumbnail: String = "") {
            fun parseImg(imgJObj: JSONObject) {
                imgUrl = imgJObj.optString("imgUrl")
                thumbnail = imgJObj.optString("thumbnail")
            }
        }


    }

    companion object {
        /**
         * Builds a new Gson on each call; a QAItem read through it comes from parseQAItem, so a
         * failed item becomes null instead of throwing.
         */
        fun getGson(): Gson {
            return GsonBuilder()
                .registerTypeAdapter(QAItem::class.java, QAItemDeserializer)
                .create()
        }
        fun parseQAItem(jsonObject: JSONObject): QAItem? {
            try {
                return QAItem().apply {
                    // optString turns a missing key into an empty string, so after parsing these
                    // fields are empty rather than null.
                    this.questionId = jsonObject.optString("questionId")
                    this.question = jsonObject.optString("question")
                    this.solution = jsonObject.optString("solution")
                    this.createTime = jsonObject.optString("createTime")
                    this.questionType = jsonObject.optString("questionStyle")
                    if (jsonObject.has("video")) {
                        val videoJO = jsonObject.optJSONObject("video")
                        this.videoInfo = VideoInfo.parseVideoInfo(videoJO)
                    }
                    if (jsonObject.has("answers")) {
                        jsonObject.optJSONArray("answers")?.let {
                            for (idx in 0 until it.length()) {
                                // A null from Option.parse is skipped, so answers can be shorter
                                // than the source array.
                                val option =
                                    Option.parse(
                                        it.optJSONObject(
                                            idx
                                        )
                                    )
                                option?.description = this.questionType
                                if (option != null) {
                                    this.answers.add(option)
                                }
                            }
                        }
                    }
                    if (jsonObject.has("choices")) {
                        jsonObject.optJSONArray("choices")?.let {
                            for (idx in 0 until it.length()) {
                                val option =
                                    Option.parse(
                                        it.optJSONObject(
                                            idx
                                        )
                                    )
                                option?.description = this.questionType
                                if (option != null) {
                                    this.choices.add(option)
                                }
                            }
                        }
                    }
                    if (jsonObject.has("questionImages")) {
                        jsonObject.optJSONArray("questionImages")?.let {
                            for (idx in 0 until it.length()) {
                                // optString converts non-string entries to text, so a number such
                                // as 5 is stored as "5".
                                this.quesImgUrls.add(
                                    it.optString(
                                        idx
                                    )
                                )
                            }
                        }
                    }
                    if (jsonObject.has("solutionImages")) {
                        jsonObject.optJSONArray("solutionImages")?.let {
                            for (idx in 0 until it.length()) {
                                this.answerImgUrls.add(
                                    it.optString(
                                        idx
                                    )
                                )
                            }
                        }
                    }

                    if (jsonObject.has("note")) {
                        // getJSONObject throws if "note" is not an object, and that aborts the
                        // whole item.
                        this.qaNote = QANote()
                        this.qaNote?.parseImgList(jsonObject.getJSONObject("note"))
                    }

                    if (jsonObject.has("mistake")) {
                        // getJSONObject throws on a non-object "mistake", which also discards the
                        // item.
                        this.isAddedToMistakeList =
                            jsonObject.getJSONObject("mistake")?.optInt("isInBook", 0) == 1
                    }

                    // Always assigned, so a missing key resets practice to false.
                    this.practice = jsonObject.optBoolean("practice", false)

                    if (jsonObject.has("aiAnswers")) {
                        // Failures here are printed and swallowed, so a malformed answer keeps the
                        // ones added before it and the rest of the item still parses.
                        try {
                            val aiAnswersText = jsonObject.optString("aiAnswers")
                            // For example, text holding an array of two objects adds two
                            // QuestSolveAnswer entries, each element re-parsed on its own by a
                            // plain Gson.
                            if (aiAnswersText.length > 0) {
                                val jsonArray = JSONArray(aiAnswersText)
                                for (i in 0 until jsonArray.length()){
                                    aiAnswers.add(Gson().fromJson(jsonArray.optString(i),
                                        QuestSolveAnswer::class.java))
                                }
                            }
                        } catch (e:Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (jsonObject.has("evaluateInfo")) {
                        setEvaluateInfo(VoteStats.parseJson(jsonObject.optJSONObject("evaluateInfo")))
                    }

                    if (jsonObject.has("knowledgeKids")) {
                        setKnowledgeKids(jsonObject.optString("knowledgeKids"))
                    }

                    if (jsonObject.has("videoInfos")) {
                        // The token keeps the ArrayList<VideoItemInfo> element type, which erasure
                        // would lose, so Gson builds VideoItemInfo objects rather than maps.
                        val type = VideoInfosTypeToken().type
                        this.videoInfos = Gson().fromJson<ArrayList<VideoItemInfo>>(jsonObject.optJSONArray("videoInfos").toString(), type)
                    }

                    if (jsonObject.has("chapterInfo")) {
                        val type = ChapterInfoTypeToken().type
                        this.chapterInfo = Gson().fromJson<QaitemChapterInfo>(jsonObject.optJSONObject("chapterInfo").toString(), type)
                    }

                    if (jsonObject.has("commentVideos")) {
                        val type = CommentVideosTypeToken().type
                        this.commentVideos = Gson().fromJson<ArrayList<VideoItemInfo>>(jsonObject.optJSONArray("commentVideos").toString(), type)
                    }

                }
            } catch (err: Exception) {
                // The log does not say which key failed; callers only see null.
                Logger.error("QAItem", err) { "[parseQAItem] error" }
                return null
            }
        }
    }

    override fun toString(): String {
        // Labels answers as "answer" and choices as "options", and works out hasNote at call time.
        return "QAItem(questionId=$questionId, solution=$solution, question=$question, " +
                "createTime=$createTime, questionType=$questionType, quesImgUrls=$quesImgUrls, " +
                "answerImgUrls=$answerImgUrls, answer=$answers, options=$choices, " +
                "videoInfo=$videoInfo, isAddedToMistakeList=$isAddedToMistakeList, " +
                "historyId=$historyId, qaNote=$qaNote, hasNote=${hasNote()})"
    }


}
