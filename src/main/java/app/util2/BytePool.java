/*
 * Hands out byte arrays, reusing a free buffer when one is large enough. obtain is synchronized on
 * the pool and takes the first free buffer whose length is at least size, removing it from both
 * lists and from pooledSize. Otherwise it allocates exactly size bytes.
 */
package app.util2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class BytePool {

    public List<byte[]> allBuffers = new LinkedList<byte[]>();
    public List<byte[]> freeBuffers = new ArrayList<byte[]>(64);
    public int pooledSize = 0;

    // The comparator is built at class load but not kept.
    static {
        new Comparator<byte[]>() {
            @Override
            public int compare(byte[] b1, byte[] b2) {
                return b1.length - b2.length;
            }
        };
    }

    public BytePool(int maxSize) {
    }

    public synchronized byte[] obtain(int size) {
        for (int i = 0; i < freeBuffers.size(); i++) {
            byte[] buf = freeBuffers.get(i);
            // First fit, not best fit: a request for 10 bytes can take a 4096-byte buffer, so
            // callers must not rely on the array's length.
            if (buf.length >= size) {
                pooledSize -= buf.length;
                freeBuffers.remove(i);
                allBuffers.remove(buf);
                return buf;
            }
        }
        return new byte[size];
    }

}
