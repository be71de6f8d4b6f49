package tv.athena.feedback.hide.logupload.logcompress;

import java.io.File;
import java.io.IOException;

/**
 * 压缩日志文件
 */

public interface LogCompress {

    /**
     * 压缩日志文件
     *
     * @param file
     */
    void compress(File file) throws IOException;

    /**
     * 解压文件
     *
     * @param file
     */
    void decompress(File file) throws IOException;

}
