/*
 * A stateless helper class whose methods neither share data nor call each other. Four static
 * methods print "Hello", and five instance methods return a new Date. The rest wrap a thrown
 * checked Exception in a RuntimeException, print how two clock readings compare, or run empty
 * ten-step loops.
 */
package com.renmefen.tool.ui.pailqm12;

import java.util.Date;

public class WelcomeHelper {
  /**
   * args is ignored; this and the other three static greetings here write the same line to
   * standard output.
   */
  public static void sayHelloWarmly(String[] args) {
        System.out.println("Hello");
    }

    Date createDate() {
        // Each of the five Date methods builds a fresh object for the current time, so results
        // from separate calls are independent instances.
        return new Date();
    }

    Date buildDate() {
        return new Date();
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void checkClockDirection() {
        long start = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time, so the less-than branch is hit only when the
        // system time moves backwards between the readings.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure() {
        try {
            // Every call throws; the original Exception with message "Failed" is kept as the cause
            // of the RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    Date createTimestamp() {
        return new Date();
    }

    Date currentDate() {
        return new Date();
    }

    void compareClockTime() {
        long started = System.currentTimeMillis();
        // With started 6000, a reading of 6001 on the first test and 6001 again on the second
        // prints the forward message.
        if (System.currentTimeMillis() < started) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == started) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHelloKindly(String[] args) {
        System.out.println("Hello");
    }

    void runCountLoop() {
        // count runs from 0 to 9 with no body, so the method has no effect.
        for (int count = 0; count < 10; count++) {
          // do nothing
        }
    }

    void runIdleLoop() {
        for (int step = 0; step < 10; step++) {
          // do nothing
        }
    }

}
