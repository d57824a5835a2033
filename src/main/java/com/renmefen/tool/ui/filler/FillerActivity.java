/*
 * An Activity whose only lifecycle work is inflating one layout in onCreate. The other methods
 * stand alone: they share no fields and call none of each other. Each one prints a fixed line,
 * reads the wall clock, returns a new Date, throws a wrapped exception, or runs an empty ten-pass
 * loop.
 */
package com.renmefen.tool.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import com.gopxz.peedgj.R;

import java.util.Date;

public class FillerActivity extends Activity {
    /**
     * Ignores args and prints Hello; the next three static methods have the same body.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each comparison takes a fresh clock reading, so the branches test different samples. With t1
     * = 1000, a second read of 1000 skips the first branch, but a third read of 1001 still lands
     * in the last branch.
     */
    void checkClockDirection() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    Date getCurrentDate() {
        Date date = new Date(); // This object contains the current date value
        return date;
    }

    /**
     * Always throws. Wrapping the checked Exception avoids a throws clause, so callers get a
     * RuntimeException whose cause has the message Failed.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView so the Activity is set up before its layout is
        // inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_com_renmefen_tool_ui_knqjqb1_activity_yuqoia0);
    }

    void checkClockDirectionAgain() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }    }

    Date now() {
        return new Date();
    }

    void idleLoop() {
        // i runs from 0 to 9 and continue skips nothing, so the loop has no effect; the loop
        // methods below repeat this body.
        for(int i=0;i<10;i++) {
            continue;
        }
    }

    void emptyLoop() {
        for(int i=0;i<10;i++) {
            continue;
        }
    }

    void spinLoop() {
        for(int i=0;i<10;i++) {
            continue;
        }
    }

    void countToTen() {
        for(int i=0;i<10;i++) {
            continue;
        }
    }

    void loopTenTimes() {
        for(int i=0;i<10;i++) {
            continue;
        }
    }
}
