/*
 * Checks six activity classes from two packages and their static print methods. Each screen is
 * built through Robolectric's create-start-resume lifecycle, and the first child of its layout
 * must be a TextView reading "Hello". Then fourteen static methods are called with null while
 * System.out points at an in-memory buffer, and every captured line must be "Hello". The finally
 * block restores the real stream, so a failing call cannot leave later tests printing into the
 * buffer.
 */
package com.renmefen.tool.ui.filler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmefen.tool.ui.pailqm12.BlankActivity;
import com.renmefen.tool.ui.pailqm12.DummyActivity;
import com.renmefen.tool.ui.pailqm12.StubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

/** The six filler screens open with their layouts; their static printers print "Hello". */
@RunWith(RobolectricTestRunner.class)
public class FillerActivityTest {

    @Test
    public void eachFillerScreenOpensWithItsLayoutAndItsPrintersPrintHello() {
        // Both packages declare a PlaceholderActivity, so the second one is written fully
        // qualified to keep the list unambiguous.
        List<Class<? extends Activity>> screens = Arrays.asList(FillerActivity.class, PlaceholderActivity.class,
                BlankActivity.class, DummyActivity.class,
                com.renmefen.tool.ui.pailqm12.PlaceholderActivity.class, StubActivity.class);
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // android.R.id.content is the frame that holds the inflated layout. Its first child is
            // the layout root, and that root's first child must be the TextView, or the cast
            // fails.
            ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(screen.getName(), "Hello", ((TextView) layout.getChildAt(0)).getText().toString());
        }

        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once, before the stream is swapped
        // back.
        System.setOut(new PrintStream(captured, true));
        try {
            FillerActivity.printHello(null);
            FillerActivity.sayHello(null);
            FillerActivity.greet(null);
            FillerActivity.printGreeting(null);
            PlaceholderActivity.printHello(null);
            PlaceholderActivity.sayHello(null);
            BlankActivity.sayHello(null);
            DummyActivity.sayHello(null);
            DummyActivity.sayHelloAgain(null);
            DummyActivity.sayHelloLoudly(null);
            DummyActivity.sayHelloQuietly(null);
            com.renmefen.tool.ui.pailqm12.PlaceholderActivity.sayHello(null);
            com.renmefen.tool.ui.pailqm12.PlaceholderActivity.sayHelloAgain(null);
            com.renmefen.tool.ui.pailqm12.PlaceholderActivity.sayHelloLoudly(null);
        } finally {
            System.setOut(out);
        }
        // \R matches any line break, so \n and \r\n both split. split drops trailing empty
        // strings, so 14 printed lines give exactly 14 entries.
        String[] lines = captured.toString().split("\\R");
        // There is one line per call above. A method that prints twice, prints nothing or prints
        // without a newline changes this count.
        assertEquals(14, lines.length);
        for (String line : lines) {
            assertEquals("Hello", line);
        }
    }
}
