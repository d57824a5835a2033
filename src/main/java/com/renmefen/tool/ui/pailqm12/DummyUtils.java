/*
 * A plain class of helpers with no fields, so every instance behaves the same. Static methods
 * print "Hello". Instance methods return new Date objects, wrap a thrown checked Exception in a
 * RuntimeException, print how successive clock readings compare, or run empty ten-step loops. None
 * of the methods calls another.
 */
package com.renmefen.tool.ui.pailqm12;

import java.util.Date;

public class DummyUtils {
  /**
   * Static, so it can be called without an instance; args is never read, so even null is accepted.
   */
  public static void sayHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        try {
            // The throw is caught immediately and rethrown as an unchecked exception, so this
            // method cannot return normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate() {
        return new Date();
    }

    Date buildDate() {
        return new Date();
    }

    void checkClockDirection() {
        long start = System.currentTimeMillis();
        // Up to three clock readings happen: start, one for the < test and a fresh one for the ==
        // test. With start 500, the still message prints only if both later readings are also 500.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createNowDate() {
    return new Date();
  }

    void throwAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockTime() {
        long started = System.currentTimeMillis();
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date makeDate() {
        return new Date();
    }

    void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
          // do nothing
        }
    }

    void runIdleLoop() {
        // step only counts from 0 to 9, and with an empty body the method has no observable
        // effect.
        for (int step = 0; step < 10; step++) {
          // do nothing
        }
    }

    void spinLoop() {
        for (int spin = 0; spin < 10; spin++) {
          // do nothing
        }
    }

    void runCountLoop() {
        for (int count = 0; count < 10; count++) {
          // do nothing
        }
    }

}
