// Stand-in for the FFmpeg wrapper library (com.frank.ffmpeg): instead of a bundled native ffmpeg it
// runs the machine's ffmpeg program (Debian package) and reads progress from ffmpeg's own output.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    /**
     * The handler is not used: everything is reported through the listener given to executeSync.
     */
    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs the command, split on spaces as the caller builds it (a leading "ffmpeg" names the
     * program), and blocks until ffmpeg ends. Calls onBegin, onMsg for each output line, onProgress
     * for each "time=" line once the input's "Duration:" is known, then onEnd with the exit code
     * (-1 when ffmpeg could not be run).
     */
    public void executeSync(String cmd, OnHandleListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList(cmd.trim().split("\\s+")));
        if ("ffmpeg".equals(args.get(0))) {
            args.remove(0);
        }
        args.add(0, "ffmpeg");
        listener.onBegin();
        int resultCode;
        String resultMsg = "";
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            process.getOutputStream().close();
            long durationMs = 0;
            // Progress lines end with '\r', the others with '\n'.
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                resultMsg = text;
                listener.onMsg(text);
                Matcher m = DURATION.matcher(text);
                if (durationMs == 0 && m.find()) {
                    durationMs = toMillis(m);
                }
                m = TIME.matcher(text);
                if (durationMs > 0 && m.find()) {
                    int progress = (int) Math.min(100, toMillis(m) * 100 / durationMs);
                    listener.onProgress(progress, (int) (durationMs / 1000));
                }
            }
            if (line.length() > 0) {
                resultMsg = line.toString();
                listener.onMsg(resultMsg);
            }
            resultCode = process.waitFor();
        } catch (IOException e) {
            resultCode = -1;
            resultMsg = e.toString();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            resultCode = -1;
            resultMsg = e.toString();
        }
        listener.onEnd(resultCode, resultMsg);
    }

    private static long toMillis(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
    }
}
