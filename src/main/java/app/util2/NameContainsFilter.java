/*
 * Accepts file names that contain a keyword, ignoring the case of the name.
 */
package app.util2;

import java.io.File;
import java.io.FilenameFilter;

public final class NameContainsFilter implements FilenameFilter {
	public String keyword;

	@Override
	public boolean accept(File dir, String filename) {
		String name = filename.toLowerCase();
		// Only the name is lowercased, so keyword must be non-null and lowercase to match.
		return name.indexOf(keyword) != -1;
	}
};
