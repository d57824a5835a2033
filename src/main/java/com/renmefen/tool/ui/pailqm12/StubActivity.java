/*
 * An Activity that only sets a fixed layout in onCreate, surrounded by helpers that share no
 * fields and do not call one another. Four methods throw a checked Exception wrapped in a
 * RuntimeException. Five methods compare successive clock readings and print one of three
 * messages. Five methods run empty ten-step loops, and one method returns a new Date.
 */
package com.renmefen.tool.ui.pailqm12;

import android.app.Activity;
import android.os.Bundle;

import com.gopxz.peedgj.R;

import java.util.Date;

public class StubActivity extends Activity {

  /**
   * This is one of four methods here with the same shape: the checked Exception is caught and
   * rethrown as the cause of a RuntimeException, so the call never returns normally.
   */
  void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockPair() {
        long start = System.currentTimeMillis();
        // start is taken first, and each test then takes its own reading. With start 3000, the
        // less-than branch needs a reading below 3000, which happens only if the wall clock is set
        // back.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Needs the third reading to equal start; a clock tick between the two tests sends
            // control to the forward message instead.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockTime() {
        long started = System.currentTimeMillis();
        // This method has the same logic as checkClockPair, checkClockOrder, checkClockTick and
        // checkClockSpan, with only the local variable name changed.
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrder() {
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated after super.onCreate, so the Activity is initialised before its
        // views exist.
        setContentView(R.layout.junk_com_renmefen_tool_ui_filler_activity_stub);
    }

    void checkClockTick() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSpan() {
      long before = System.currentTimeMillis();
      // If readings of 4000, 4000 and 4001 are taken in turn, the first test fails, the equality
      // test sees 4001, and the forward message prints.
      if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate() {
        // Returns a new Date set to the current time in milliseconds on each call.
        return new Date();
    }

    void runEmptyLoop() {
        // This is one of five loop methods here; each runs ten times with an empty body and
        // changes nothing.
        for (int i = 0; i < 10; i++) {
          // do nothing
        }
    }

    void runIdleLoop() {
        for (int tick = 0; tick < 10; tick++) {
          // do nothing
        }
    }

    void spinLoop() {
        for (int spin = 0; spin < 10; spin++) {
          // do nothing
        }
    }

    void countToTen() {
        for (int count = 0; count < 10; count++) {
          // do nothing
        }
    }

    void runCountLoop() {
        // step goes from 0 to 9 and is discarded, so the method returns without any effect.
        for (int step = 0; step < 10; step++) {
          // do nothing
        }
    }
}
