/*
 * Checks how TakePhotoSaveImgHelper writes a photo to disk, both synchronously and through a
 * callback: image format, longest side, and file size. busyPhoto builds a repeatable picture that
 * compresses poorly. bounds reads only a saved file's header through inJustDecodeBounds, so the
 * MIME type and size come out without decoding any pixels.
 */
package com.yy.evnelor.takephoto.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TakePhotoSaveImgHelperTest {

    /** A busy 1600x1200 photo (24 px squares of random colours), far above the size limits at high quality. */
    private fun busyPhoto(): Bitmap {
        // A fixed seed gives the same picture on every run.
        val random = Random(3)
        val bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // 1200 / 24 gives exactly 50 rows, while 1600 / 24 is about 66.7, so the last column of
        // squares is clipped at the bitmap's edge.
        for (y in 0 until 1200 step 24) for (x in 0 until 1600 step 24) {
            // Setting the top byte forces each random colour to be fully opaque.
            paint.color = random.nextInt() or 0xFF000000.toInt()
            canvas.drawRect(x.toFloat(), y.toFloat(), x + 24f, y + 24f, paint)
        }
        return bitmap
    }

    private fun bounds(path: String) = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, this)
    }

    @Test
    fun savedPhotosAreWebpWithin1000pxAndLoweredInQualityUnderTheirSize() {
        val helper = TakePhotoSaveImgHelper()
        val photo = busyPhoto()

        // At the first quality tried the photo is too large: the quality has to come down.
        val firstTry = ByteArrayOutputStream()
        // 1600x1200 scaled to a longest side of 1000 gives 1000x750. At quality 90 that is already
        // over 50 KB, so the helper must lower the quality.
        Bitmap.createScaledBitmap(photo, 1000, 750, true).compress(Bitmap.CompressFormat.WEBP, 90, firstTry)
        assertTrue(firstTry.size() > 50 * 1024)

        val path = helper.saveImgSync(photo)
        val sync = bounds(path)
        assertEquals("image/webp", sync.outMimeType)
        // The longest side comes out at exactly 1000.
        assertEquals(1000, maxOf(sync.outWidth, sync.outHeight))
        assertTrue(File(path).length() <= 50 * 1024)

        var saved: Pair<String, Bitmap>? = null
        helper.saveImgAsync(photo) { p, b -> saved = p to b }
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s in 20 ms sleeps. If the callback never runs, saved!! fails below.
        while (saved == null && System.currentTimeMillis() < end) Thread.sleep(20)
        val (asyncPath, scaled) = saved!!
        assertEquals("image/webp", bounds(asyncPath).outMimeType)
        assertTrue(maxOf(scaled.width, scaled.height) <= 1000)
        // The async save is held to a looser bound, under 200 KB.
        assertTrue(File(asyncPath).length() < 200 * 1024)
    }
}
