/*
 * A stateless class of standalone helpers that do not call one another. Six static methods print
 * the same "Hello" line. Instance methods return new Date objects, print how two clock readings
 * compare, or run empty ten-step loops.
 */
package com.renmefen.tool.ui.pailqm12;

import java.util.Date;

public class GreetingHelper {
    /**
     * args is ignored, and each of the six static greeting methods writes the identical line to
     * standard output.
     */
    public static void sayHelloBriefly(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloLoudly(String[] args) {
        System.out.println("Hello");
    }

    Date createDate() {
        // createDate, createTimestamp, makeDate and createNowDate all return a new Date for the
        // moment of the call, so two calls made a millisecond apart give different values.
        return new Date();
    }

    void checkClockDirection() {
        long start = System.currentTimeMillis();
        // The < and == tests read the clock separately, so a reading equal to start can still end
        // in the forward message if the clock advances before the second test.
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

    void checkClockTick() {
        long then = System.currentTimeMillis();
        // Reachable only when the wall clock is set backwards between the two readings, since
        // currentTimeMillis follows system time.
        if (System.currentTimeMillis() < then) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == then) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createTimestamp() {
        return new Date();
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    Date makeDate() {
        return new Date();
    }

    Date createNowDate() {
      return new Date();
    }

    public static void sayHelloQuietly(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSoftly(String[] args) {
        System.out.println("Hello");
    }

    void runEmptyLoop() {
        // Counts from 0 to 9 with no body, leaving all state unchanged.
        for (int i = 0; i < 10; i++) {
          // do nothing
        }
    }

    void runIdleLoop() {
        for (int i = 0; i < 10; i++) {
          // do nothing
        }
    }

}
