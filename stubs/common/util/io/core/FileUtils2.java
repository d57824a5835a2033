// Stand-in for the file helpers of the "common.util.io.core" library that M3u8Utils uses: copies
// a file on the JDK.
package common.util.io.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils2 {

    /**
     * Copies source to sink, replacing sink if it exists.
     */
    public static void copyFile(File source, File sink) throws IOException {
        Files.copy(source.toPath(), sink.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
