/*
 * Runs KoHttp and DecryptInterceptor against the local BackendServer, which is started before and
 * stopped after each test on its default port. Callback results go through a CompletableFuture,
 * and await pumps the main looper until the future is done. The tests cover parsing of the
 * response envelope, an upload round trip, and a plain body passing through the interceptor.
 */
package com.yy.evnelor.http

import android.os.Looper
import backend.BackendServer
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.my.model.ProfileEntity
import evnelor.config.ApiEndpoints
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KoHttpTest {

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

    /** The answers reach their callbacks on the main thread: run it until the answer is there. */
    private fun <T> await(answer: CompletableFuture<T>): T {
        // The deadline is 10 s of wall-clock time. The network runs on other threads, so each pass
        // idles the main looper and then sleeps 10 ms to let work arrive.
        val deadline = System.currentTimeMillis() + 10_000
        while (!answer.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // With a zero timeout, get throws TimeoutException if the deadline passed first, or
        // ExecutionException if the callback failed.
        return answer.get(0, TimeUnit.SECONDS)
    }

    private fun userInfo(uid: Long): KoBean<ProfileEntity>? {
        val answer = CompletableFuture<KoBean<ProfileEntity>?>()
        KoHttp.postKoBean(ApiEndpoints.instance.getUserInfoUrl(), mapOf("uid" to uid), ProfileEntity::class.java,
            object : ICallBack<KoBean<ProfileEntity>> {
                override fun onSuccess(t: KoBean<ProfileEntity>?) {
                    answer.complete(t)
                }

                override fun onFailure(e: Throwable?) {
                    // A null error is replaced so that the future still completes exceptionally
                    // and does not hang until the deadline.
                    answer.completeExceptionally(e ?: IllegalStateException())
                }
            })
        return await(answer)
    }

    @Test
    fun postKoBeanReachesTheLocalBackendAndParsesTheEnvelope() {
        val known = userInfo(10001)!!
        assertEquals(0, known.code)
        assertEquals("Asha", known.result!!.nickName)

        val unknown = userInfo(99999)!!
        // An unknown uid still gets a parsed envelope, with code 3 instead of 0.
        assertEquals(3, unknown.code)
    }

    @Test
    fun uploadedFileIsStoredAndServedBack() {
        val file = folder.newFile("photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val answer = CompletableFuture<String?>()
        KoHttp.postFile(BackendServer.current().baseUrl() + "/upload", file, hashMapOf("kind" to "avatar"),
            object : ICallBack<String> {
                override fun onSuccess(t: String?) {
                    answer.complete(t)
                }

                override fun onFailure(e: Throwable?) {
                    answer.completeExceptionally(e ?: IllegalStateException())
                }
            })
        // The upload callback gets the raw response text, which is parsed for result.url.
        val url = JSONObject(await(answer)!!).getJSONObject("result").getString("url")
        // The file is fetched with a separate plain OkHttpClient, outside KoHttp.
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.bytes()
        assertArrayEquals(file.readBytes(), served)
    }

    @Test
    fun decryptInterceptorPassesAPlainBodyThrough() {
        // A client carrying only the interceptor, so any change to the response comes from
        // DecryptInterceptor.
        val client = OkHttpClient.Builder().addInterceptor(DecryptInterceptor()).build()
        val body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), """{"uid":10002}""")
        val request = Request.Builder().url(ApiEndpoints.instance.getUserInfoUrl()).post(body).build()
        val json = JSONObject(client.newCall(request).execute().body()!!.string())
        assertEquals(0, json.getInt("code"))
        assertEquals("Ravi", json.getJSONObject("result").getString("nickName"))
    }
}
