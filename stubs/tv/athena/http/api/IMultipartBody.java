// Stand-in for the athena SDK's multipart part: one file sent as a form-data part.
package tv.athena.http.api;

import java.io.File;

public interface IMultipartBody {
    String getMimeType();

    String getName();

    String getFileName();

    File getFile();
}
