/*
 * Declares a FileUtils subclass holding an empty nested Constants class.
 */
package app.util2;

import java.util.regex.Pattern;

public class MediaFileTypes extends FileUtils {
	public static class Constants {
	}

	static {
		String[] fileExtensions = new String[] { ".aac", ".wav", ".m4a",
				".rec", ".mp4", ".rec2" };
		Pattern.compile("[^A-Za-z0-9]");
	}

    
}
