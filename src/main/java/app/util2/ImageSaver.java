/*
 * Saves a bitmap as a PNG into the given directory under a timestamped name and returns the full
 * path, or "" on an I/O error.
 */
package app.util2;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {
	static {
		Environment.getExternalStorageDirectory();
	};

    public static String savePicture(String path, Bitmap mBitmap) {
		long time = System.currentTimeMillis();
		// Gives "<path>/picture_<millis>.png"; two saves in the same millisecond produce the same
		// name.
		String strFileName = path + File.separator +"picture_" + time + ".png";
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(strFileName);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			// PNG is lossless, so the quality value 100 has no effect.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

			bos.flush();
			bos.close();
			return strFileName;
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
