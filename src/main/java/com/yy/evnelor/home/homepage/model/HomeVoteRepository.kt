/*
 * Talks to the home vote endpoints: requestVote posts the grade, the user and any stored vote id,
 * parses the reply off the main thread into VoteQuestion objects and hands them to onSucc on the
 * main thread, while submitAnswer posts one chosen option for a question. The vote id in each
 * reply is written to shared preferences as a LocalSavePracticeId by saveVoteId, and loadVoteId
 * reads it back for the next requestVote, so the two requests are linked through that stored
 * value. clearVoteId empties it. Both error callbacks take a flag that is true when a reply
 * arrived but could not be used and false when the request itself failed.
 */
package com.yy.evnelor.home.homepage.model

import app.login.LoginUidStore
import app.answercard.AnswerComparator
import app.evnelor.text.util.log.Logger
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.home.vote.VoteListData
import app.home.vote.VoteQuestion
import evnelor.http.gson.KoBeanParser
import app.util2.DateUtils2
import app.util2.SharedPrefsManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.QAItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.StringReader
import org.json.JSONObject

class HomeVoteRepository {

    fun requestVote(
        grade: Int,
        onSucc: (VoteListData) -> Unit,
        onError: ((tips: Boolean) -> Unit)?
    ) {
        val body = JSONObject()
        body.put("logId", MicrosClock.instance.currentMicros())
        body.put("uid", LoginUidStore.getLastUid())
        body.put("grade", grade)
        // Adds the id stored from an earlier reply when loadVoteId finds one for today, this grade
        // and this user.
        loadVoteId(grade)?.let {
            body.put("userVoteId", it)
        }
        KoHttp.postString(
            ApiEndpoints.instance.voteQuesInfoUrl,
            body,
            object : ICallBack<String> {
                override fun onSuccess(resp: String?) {
                    // A missing body counts as an unusable reply, hence true rather than the false
                    // used in onFailure.
                    if (resp == null) {
                        onError?.invoke(true)
                        return
                    }
                    // Parsing and the Gson map conversion run in a GlobalScope coroutine on the
                    // default dispatcher; only onSucc is switched back to the main thread below.
                    GlobalScope.launch {
                        try {
                            val gson = QAItem.getGson()
                            val data: KoBean<RespVoteListData>
                            val quesInfos: List<RespVoteQues>
                            val userVoteId: String
                            val questions: MutableList<VoteQuestion>
                            data = KoBeanParser.parseKoBeanWith(gson, StringReader(resp), RespVoteListData::class.java)
                            quesInfos = data.result.quesInfos
                            userVoteId = data.result.userVoteId
                            // The id is stored before the questions are built, so it is kept even
                            // if a later question fails to parse and the catch reports an error.
                            saveVoteId(userVoteId, grade)
                            questions = ArrayList()
                            for (question in quesInfos) {
                                // voteInfo is a JSON object of string keys to counts, so
                                // {"A":3,"B":5} becomes a map of A to 3 and B to 5, while null or
                                // empty gives an empty map.
                                val voteResultOptions = if (question.voteInfo.isNullOrEmpty()) {
                                    mutableMapOf()
                                } else {
                                    Gson().fromJson<MutableMap<String, Int>>(
                                        question.voteInfo,
                                        object : TypeToken<MutableMap<String, Int>>() {}.type
                                    )
                                }
                                // Entries with no question object, or whose questionType is not
                                // "1", are skipped; return@let leaves only this entry's let block,
                                // so the loop goes on.
                                question.quesInfo.question?.let {
                                    if (it.questionType != "1") {
                                        return@let
                                    }
                                val isRight = question.quesInfo.isRight
                                val userChoice = question.quesInfo.userChoice
                                questions.add(
                                    VoteQuestion(
                                        it,
                                        isRight,
                                        userChoice,
                                        userVoteId,
                                        voteResultOptions,
                                        question.totalNum
                                    )
                                )
                                }
                            }
                            // onSucc gets the filtered list, which is empty if no entry had type
                            // "1".
                            withContext(Dispatchers.Main) {
                                onSucc(VoteListData(questions))
                            }
                        } catch (e: Exception) {
                            // Any exception while parsing, such as a missing result field, drops
                            // the whole reply and reports it as unusable with true.
                            Logger.error("HomeVoteRepository", e)
                            onError?.invoke(true)
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    onError?.invoke(false)
                }

            })
    }

    fun submitAnswer(
        quesId: String,
        option: Option,
        allOptions: List<Option>,
        votePracticeId: String,
        onSucc: () -> Unit,
        onError: (tips: Boolean) -> Unit
    ) {
        val body = JSONObject()
        body.put("logId", MicrosClock.instance.currentMicros())
        body.put("uid", LoginUidStore.getLastUid())
        // votePracticeId is sent as userVoteId, the same key under which requestVote sends and
        // receives the vote id.
        body.put("userVoteId", votePracticeId)
        val answer = JSONObject()
        body.put("answer", answer.apply {
            put("questionId", quesId)
            put("choice", option.label)
            // Correctness is worked out on the client by AnswerComparator from all options and a
            // one-element list holding the chosen option, and sent with the chosen label.
            put("isRight", AnswerComparator.compareOptions(allOptions, listOf(option)))
        })
        KoHttp.postBaseBean(
            ApiEndpoints.instance.saveVoteQuesInfoUrl,
            body,
            object : ICallBack<BaseBean> {
                override fun onSuccess(data: BaseBean?) {
                    // Only a non-null bean with code 0 is success; a null bean or any other code
                    // gives onError(true), a failed request onError(false).
                    if (data != null && data.code == 0) {
                        onSucc()
                    } else {
                        onError(true)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    onError(false)
                }

            })
    }

    companion object {
        /**
         * Overwrites HOME_VOTE_ID with JSON holding today's day number from DateUtils2.dayOf, the
         * grade, the current uid and the id, which loadVoteId compares later.
         */
        private fun saveVoteId(voteId: String, grade: Int) {
            val localSavePracticeId = Gson().toJson(
                LocalSavePracticeId(
                    DateUtils2.dayOf(System.currentTimeMillis()),
                    grade,
                    LoginUidStore.getLastUid(),
                    voteId
                )
            )
            SharedPrefsManager.getDefaultPrefs().edit().putString(
                "HOME_VOTE_ID",
                localSavePracticeId
            ).apply()
        }

        fun clearVoteId() {
            // An empty string is what loadVoteId treats as nothing stored, so it returns the empty
            // string until a new reply is saved.
            SharedPrefsManager.getDefaultPrefs().edit().putString("HOME_VOTE_ID", "").apply()
        }

        // The saved id is only reused on the same day, for the same grade and user.
        private fun loadVoteId(grade: Int): String {
            val old = SharedPrefsManager.getDefaultPrefs().getString("HOME_VOTE_ID", "")
            if (!old.isNullOrEmpty()) {
                // Malformed stored JSON is logged and falls through to the empty result instead of
                // failing the request.
                try {
                    val data = Gson().fromJson(
                        old,
                        LocalSavePracticeId::class.java
                    )

                    // All three must match: an id saved on an earlier day, for grade 2 when grade
                    // 3 is asked, or under another uid gives the empty string.
                    if (data.day == DateUtils2.dayOf(System.currentTimeMillis())
                        && data.grade == grade && data.uid == LoginUidStore.getLastUid()
                    ) {
                        return data.id
                    }
                } catch (e: Exception) {
                    Logger.error("HomeVoteRepository", e)
                }
            }
            return ""
        }
    }
}
