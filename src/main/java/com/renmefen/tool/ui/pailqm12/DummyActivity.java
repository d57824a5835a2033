/*
 * An Activity that only sets a fixed layout in onCreate, plus helpers that hold no state and do
 * not call each other. Static methods print "Hello", and instance methods return a fresh Date,
 * throw a wrapped RuntimeException, compare successive clock readings or count through ten empty
 * iterations.
 */
package com.renmefen.tool.ui.pailqm12;

import android.app.Activity;
import android.os.Bundle;

import com.gopxz.peedgj.R;

import java.util.Date;

public class DummyActivity extends Activity {
  /**
   * This is one of four static greeting methods here that behave alike: args is ignored and
   * "Hello" goes to standard output.
   */
  public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    Date createDate() {
      // Each call builds a new Date holding the current time to the millisecond, so every caller
      // gets its own mutable instance.
      return new Date();
    }

    void checkClockDirection() {
        long start = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, so this branch is reached only if the
        // time is set back between the two readings.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    Date makeDate() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            // The wrapped Exception leaves the method only as the cause of the RuntimeException,
            // so callers see an unchecked exception with message "Failed" on its cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayHelloLoudly(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource is inflated only after super.onCreate has run.
        setContentView(R.layout.junk_com_renmefen_tool_ui_filler_activity_dummy);
    }

    Date createNowDate() {
      return new Date();
    }

    void throwRuntimeFailure() {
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

    void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
          // do nothing
        }
    }

    public static void sayHelloQuietly(String[] args) {
        System.out.println("Hello");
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
