/*
 * Checks that UploadImageUtil uploads a photo to the local backend, which BackendServer starts on
 * its default port before each test and stops after it. The listener's callbacks complete a
 * future, either with the URL or with the failure message. The test then downloads that URL and
 * compares the bytes with the file.
 */
package com.evnelor.camera.oss

import backend.BackendServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UploadImageUtilTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun startBackend() {
        BackendServer.start(BackendServer.DEFAULT_PORT)
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun photoUploadGoesToTheUploadHostAndIsServedBackAtItsUrl() {
        // Bytes 0 to 255 repeated eight times, as toByte wraps 256 back to 0.
        val photo = folder.newFile("question.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val answer = CompletableFuture<String>()
        UploadImageUtil.upload(RuntimeEnvironment.getApplication(), photo, object : UploadImageUtil.UploadListener {
            override fun onSuccess(url: String) {
                answer.complete(url)
            }

            override fun onFail(msg: String) {
                // The failure message comes back from get inside an ExecutionException.
                answer.completeExceptionally(IllegalStateException(msg))
            }
        })
        // A TimeoutException ends the test if neither callback runs within 20 seconds.
        val url = answer.get(20, TimeUnit.SECONDS)
        // The URL is the failure message.
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/evnelor/") && url.endsWith("/question.jpg"))
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.bytes()
        assertArrayEquals(photo.readBytes(), served)
    }
}
