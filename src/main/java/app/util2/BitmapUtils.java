/*
 * Bitmap helpers for scaling, rotating, JPEG re-compression and memory-bounded decoding.
 * decodeSampledFile chains the others: decodeBounds reads only the image size, calculateSampleSize
 * picks a power-of-two reduction, and decodeFileWithRetry decodes, doubling the sample size after
 * each OutOfMemoryError up to 512. decodeByteArrayWithRetry applies the same retry to in-memory
 * data and also falls back to RGB_565.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * Shrinks to fit inside w by h, keeping the aspect ratio by using the smaller of the two
     * ratios. For example, 2000x1000 into 500x500 gives min(0.25, 0.5) = 0.25, so the result is
     * 500x250. The input is returned as is only when both targets exceed it.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int w, int h) {
        int picH = bitmap.getHeight();
        int picW = bitmap.getWidth();
        if (w > picW && h > picH) {
            return bitmap;
        }

        float scaleW = w * 1.0f / picW;
        float scaleH = h * 1.0f / picH;
        float scale = scaleW < scaleH ? scaleW : scaleH;
        Matrix matrix =new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, picW, picH, matrix, true);
    }

    /**
     * Lowers JPEG quality in steps of 10 from 100 until the encoded size is at most limited bytes
     * or quality reaches 10, so at most ten encodings run. The result is the decoded JPEG rather
     * than the input bitmap, and it may still exceed the limit.
     */
    public static Bitmap compressToSize(Bitmap bitmap, int limited) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length > limited && options > 10) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
        // 创建options对象用于处理bitmap的采样
        try {
            BitmapFactory.Options options = decodeBounds(path);
            // Both sides being -1 means the header could not be decoded; this exception is caught
            // below and rewrapped with the path.
            if (options.outWidth == -1 && options.outHeight == -1)
                throw new RuntimeException("File is not a picture");
            options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);

            return decodeFileWithRetry(path, options);
        } catch (Exception e) {
            throw new RuntimeException("Failed to load sampled bitmap: " + path + "\n" + e.getMessage(), e);
        }
    }

    public static Bitmap decodeByteArrayWithRetry(byte[] imageData, int offset, int length) {
        Bitmap bitmap = null;
        // 创建options对象用于处理bitmap的采样
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (true) {
            try {
                bitmap = BitmapFactory.decodeByteArray(imageData, offset, length, options);
            } catch (OutOfMemoryError e) {
                // On OutOfMemoryError the pixel cost is cut with RGB_565 and the sample size
                // doubles. Sizes 1 through 512 are tried, and reaching 1024 gives up with null.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inSampleSize *= 2;

                if (options.inSampleSize > 512) {
                    break;
                }
                continue;
            }
            // A null from decodeByteArray for undecodable data is returned as is, without a retry.
            return bitmap;
        }

        return null;
    }

    public static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled. The flag is reset
        // so the same options can decode pixels later.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        return options;
    }

    /**
     * Doubles the sample size while both scaled sides still exceed the request. It stops once
     * either side fits. Example: 4000x3000 with a 1000x1000 request gives 4, so the result is
     * 1000x750.
     */
    public static int calculateSampleSize(int outWidth, int outHeight, int reqWidth, int reqHeight) {
        // 计算采样大小
        int inSampleSize = 1;
        if (outHeight > reqHeight || outWidth > reqWidth) {
            // 按照2的次幂递增直到高或宽不大于设定值
            while ((outHeight / inSampleSize) > reqHeight
                    && (outWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Mutates the caller's options, so inSampleSize stays doubled after a retry. Unlike the
     * byte-array version, it keeps the pixel config and throws instead of returning null.
     */
    public static Bitmap decodeFileWithRetry(String path, BitmapFactory.Options options) {
        while (true) {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(path, options);
            } catch (OutOfMemoryError e) {
                options.inSampleSize *= 2;

                if (options.inSampleSize > 512) {
                    throw new RuntimeException("Failed to decode image: " + path);
                }
                continue;
            }
            return bitmap;
        }
    }

}
