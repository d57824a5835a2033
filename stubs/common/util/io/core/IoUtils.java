// Stand-in for the stream helpers of the "common.util.io.core" library that M3u8Utils uses: copies
// a stream on the JDK.
package common.util.io.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {

    /**
     * Copies everything from in to out and closes in; out stays open, so several inputs can be
     * appended to it.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
