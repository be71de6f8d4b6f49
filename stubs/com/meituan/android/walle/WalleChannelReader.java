// Stand-in for the Walle channel reader: reads the channel written into the APK signing block (id 0x71777777, JSON {"channel": ...}).
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Finds the channel by scanning the last 64 KiB plus 22 bytes for the zip end-of-central-directory
 * record, following its central directory offset back to the APK signing block footer and magic,
 * then walking the block's length-prefixed id-value pairs for id 0x71777777 and reading that
 * value's "channel" key as JSON. A missing context, path or file, absent record, bad length or
 * parse error gives null.
 */
public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private WalleChannelReader() {
    }

    /**
     * The channel of the installed APK, or null when the APK carries none or cannot be read.
     */
    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null) {
            return null;
        }
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        File apk = new File(apkPath);
        if (!apk.isFile()) {
            return null;
        }
        try {
            String json = readChannelBlock(apk);
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            if (length < EOCD_MIN_SIZE) {
                return null;
            }
            int maxCommentSize = (int) Math.min(0xffff, length - EOCD_MIN_SIZE);
            ByteBuffer tail = ByteBuffer.allocate(maxCommentSize + EOCD_MIN_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(length - tail.capacity());
            file.readFully(tail.array());
            int eocd = -1;
            for (int pos = tail.capacity() - EOCD_MIN_SIZE; pos >= 0; pos--) {
                if (tail.getInt(pos) == EOCD_SIGNATURE
                        && (tail.getShort(pos + 20) & 0xffff) == tail.capacity() - EOCD_MIN_SIZE - pos) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long centralDirOffset = tail.getInt(eocd + 16) & 0xffffffffL;
            if (centralDirOffset < 32) {
                return null;
            }
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(centralDirOffset - 24);
            file.readFully(footer.array());
            if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            ByteBuffer pairs = ByteBuffer.allocate((int) (blockSize - 24)).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(blockStart + 8);
            file.readFully(pairs.array());
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                if (pairLength < 4 || pairLength > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                int valueLength = (int) (pairLength - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        }
    }
}
