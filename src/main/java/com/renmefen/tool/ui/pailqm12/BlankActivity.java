/*
 * A plain Activity whose onCreate only sets a fixed layout; the other methods are standalone
 * helpers. They share no fields and do not call one another. They either print "Hello" from a
 * static method, return a new Date, throw a checked Exception wrapped in a RuntimeException, print
 * how two clock readings compare, or run an empty ten-step loop.
 */
package com.renmefen.tool.ui.pailqm12;

import android.app.Activity;
import android.os.Bundle;

import com.gopxz.peedgj.R;

import java.util.Date;

public class BlankActivity extends Activity {

  /**
   * args is never read, so any array or null works; the only effect is one line written to
   * standard output.
   */
  public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedFailure() {
        try {
            // The checked Exception is caught at once and rethrown as the cause of a
            // RuntimeException, so the method always ends by throwing and needs no throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate() {
        return new Date();
    }

    void checkClockDirection() {
        long start = System.currentTimeMillis();
        // Each test takes a fresh clock reading, so the two tests can see different times. For
        // example, with start 1000, a reading of 1000 fails the < test and a later reading of 1001
        // fails the == test, so the forward message prints.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
        // super.onCreate runs first so the Activity is initialised before its content view is
        // inflated from the layout resource.
        setContentView(R.layout.junk_com_renmefen_tool_ui_filler_activity_blank);
    }

    void throwAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    Date createNowDate() {
      return new Date();
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date makeDate() {
        return new Date();
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void runEmptyLoop() {
        // Ten iterations with an empty body; nothing is read, changed or returned.
        for (int i = 0; i < 10; i++) {
          // do nothing
        }
    }

    void runIdleLoop() {
        for (int i = 0; i < 10; i++) {
          // do nothing
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
          // do nothing
        }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {
          // do nothing
        }
    }
}
