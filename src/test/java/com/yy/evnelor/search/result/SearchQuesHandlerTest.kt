/*
 * Calls SearchQuesHandler.uploadBySplitFiles directly, with no screen, and counts its callbacks.
 * Each upload must yield exactly one success, whether only the last piece or every piece gets a
 * final answer. A generated noisy photo gives a file that is uploaded in pieces. Answers records
 * callbacks under a lock on itself.
 */
package com.yy.evnelor.search.result

import android.graphics.Bitmap
import android.graphics.Color
import com.yy.evnelor.AppRule
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.search.result.model.OCRResult
import evnelor.config.ApiEndpoints
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchQuesHandlerTest {

    @get:Rule
    val app = AppRule()

    /** A red page photographed with some grain, large enough to go up in several pieces. */
    private fun grainyRedPage(): File {
        // A fixed seed produces the same file on every run.
        val random = Random(7)
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)
        for (y in 0 until 400) for (x in 0 until 600) {
            // Each channel varies by -4 to +4 around 211, 47, 47; nextInt(9) gives 0 to 8, minus
            // 4.
            bitmap.setPixel(x, y, Color.rgb(211 + random.nextInt(9) - 4, 47 + random.nextInt(9) - 4, 47 + random.nextInt(9) - 4))
        }
        val file = File(app.main.cacheDir, "grain.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Collects every success and failure in arrival order, each add guarded by synchronized(this).
     */
    private class Answers : ICallBack<String> {
        val answers = mutableListOf<String?>()
        val failures = mutableListOf<Throwable?>()
        override fun onSuccess(resultobj: String?) {
            synchronized(this) { answers.add(resultobj) }
        }

        override fun onFailure(e: Throwable?) {
            synchronized(this) { failures.add(e) }
        }
    }

    @Test
    fun splitUploadReportsTheFirstFinalAnswerOnly() {
        app.launch()
        val file = grainyRedPage()

        // Search pieces: each but the last is answered -4; the joined photo is recognised.
        val search = Answers()
        SearchQuesHandler.uploadBySplitFiles(1L, ApiEndpoints.instance.searchQuesUrl, file, search)
        app.waitUntil { search.answers.isNotEmpty() }
        // Settling for 1000 more gives late callbacks time to arrive, so a second answer would be
        // counted.
        app.settle(1000)
        assertEquals(1, search.answers.size)
        // The joined photo's answer parses to questions 301 and 302.
        assertEquals(listOf("301", "302"), OCRResult.parse(search.answers[0]!!)!!.qaList.map { it.questionId })

        // An endpoint answering every piece with a final answer: still reported once.
        val uploads = Answers()
        // The backend's /upload endpoint is given as the target, instead of the search URL.
        SearchQuesHandler.uploadBySplitFiles(2L, app.backend.baseUrl() + "/upload", file, uploads)
        app.waitUntil { uploads.answers.isNotEmpty() }
        app.settle(1000)
        assertEquals(1, uploads.answers.size)
        // A second final answer must be dropped, not turned into a failure.
        assertEquals(0, uploads.failures.size)
    }
}
