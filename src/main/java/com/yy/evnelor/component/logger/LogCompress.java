/*
 * Contract for compressing or decompressing a directory, either of which can throw `IOException`.
 */
package com.yy.evnelor.component.logger;

import java.io.File;
import java.io.IOException;

/**
 * 日志压缩、解压接口
 */
public interface LogCompress {

    void compress(File dir) throws IOException;

    void decompress(File dir) throws IOException;
}
