/*
 * Checks M3u8Utils against a local HttpServer. parseM3u8 must follow a master playlist to its
 * nested variant and set the base path to that variant's folder. It must read #EXTINF durations,
 * including those with titles. It must return null on a 404. getLimitTsList is checked on five
 * 1-second segments: valid limits keep an inclusive slice, and open or out-of-range limits give
 * back the very same list.
 */
package com.vallavel.m3u8.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;
import com.vallavel.m3u8.model.M3u8Playlist;
import com.vallavel.m3u8.model.TsSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class M3u8UtilsTest {

    @Test
    public void parseReadsDurationsWithTitlesAndFollowsNestedPlaylist() throws Exception {
        // Port 0 lets the system pick a free port, and the loopback address keeps the server
        // local.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The master lists the variant by a relative path, so the parser has to resolve it
            // against the master's URL.
            String body = path.equals("/a/master.m3u8") ? "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\nlow/index.m3u8\n"
                    : path.equals("/a/low/index.m3u8") ? "#EXTM3U\n#EXTINF:9.5,\n1.ts\n2.ts\n#EXTINF:4,Intro\nhttp://cdn.example/x/3.ts\n" : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // Unknown paths get 404 with length -1, which means no response body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        InetSocketAddress bound = server.getAddress();
        String base = new URI("http", null, bound.getAddress().getHostAddress(), bound.getPort(), null, null, null).toString();
        try {
            M3u8Playlist playlist = M3u8Utils.parseM3u8(base + "/a/master.m3u8");
            // The base path ends at the nested playlist's folder, which shows the variant line was
            // followed.
            assertEquals(base + "/a/low/", playlist.getBasePath());
            List<TsSegment> list = playlist.getTsList();
            assertEquals(3, list.size());
            assertEquals("1.ts", list.get(0).getUrl());
            assertEquals(9.5f, list.get(0).getDuration(), 0f);
            // A segment line without its own #EXTINF gets 0, not the previous tag's 9.5.
            assertEquals(0f, list.get(1).getDuration(), 0f); // no tag of its own
            assertEquals("http://cdn.example/x/3.ts", list.get(2).getUrl());
            // A titled tag ("4,Intro") still yields the number before the comma.
            assertEquals(4f, list.get(2).getDuration(), 0f);

            assertNull(M3u8Utils.parseM3u8(base + "/a/missing.m3u8"));
        } finally {
            // The server stops in finally, so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    /** Segments 1.ts .. 5.ts with the given limits. */
    private static M3u8Playlist limited(long start, long end) {
        // An anonymous subclass fixes the two limits without needing setters on the playlist.
        M3u8Playlist playlist = new M3u8Playlist() {
            @Override
            public long getLimitStartTime() {
                return start;
            }

            @Override
            public long getLimitEndTime() {
                return end;
            }
        };
        for (int i = 1; i <= 5; i++) {
            playlist.addTs(new TsSegment(i + ".ts", 1f));
        }
        return playlist;
    }

    @Test
    public void limitsKeepInclusiveRangeElseWholeList() {
        // With 1-second segments, limits 2 and 4 keep segments 2 through 4, both ends included.
        assertEquals(List.of("2.ts", "3.ts", "4.ts"),
                M3u8Utils.getLimitTsList(limited(2, 4)).stream().map(TsSegment::getUrl).collect(Collectors.toList()));
        // start left open: up to the end limit
        assertEquals(List.of("1.ts", "2.ts", "3.ts"),
                M3u8Utils.getLimitTsList(limited(-1, 3)).stream().map(TsSegment::getUrl).collect(Collectors.toList()));
        // both open (the app's case), end past the last segment, end before start
        for (long[] limits : new long[][]{{-1, -1}, {2, 6}, {4, 2}}) {
            M3u8Playlist playlist = limited(limits[0], limits[1]);
            // assertSame shows that the original list object is returned, not a copy.
            assertSame(playlist.getTsList(), M3u8Utils.getLimitTsList(playlist));
        }
    }
}
