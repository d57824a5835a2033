/*
 * An Activity that only inflates one layout in onCreate, plus standalone helpers that touch no
 * fields and call none of each other. The helpers print Hello, compare clock readings, build Date
 * objects set to the current time, throw a RuntimeException that wraps a checked Exception, or run
 * an empty loop ten times.
 */
package com.renmefen.tool.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import com.gopxz.peedgj.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {
    /**
     * args is ignored; sayHello prints the same line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The three readings may differ. If the clock is moved back between the first two, the first
     * branch runs. A reading in the same millisecond as t1 lets the second test pass, but only if
     * the third read is also in that millisecond.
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


    /**
     * Each call returns a new Date holding the time of that call, so two calls give separate
     * objects; now, currentDate and today do the same.
     */
    Date getCurrentDate() {
        Date date = new Date(); // This object contains the current date value
        return date;
    }

    Date now() {
        return new Date();
    }

    /**
     * The checked Exception is caught right away and rethrown as its cause, so this method,
     * throwFailureAgain and failImmediately always end with a RuntimeException.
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
        // The base Activity must be created before setContentView attaches the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_com_renmefen_tool_ui_knqjqb1_activity_zbwutj9);
    }

    Date currentDate() {
        return new Date();
    }

    void failImmediately() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date today() {
        return new Date();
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

    void idleLoop() {
        // Ten passes with i from 0 to 9; continue is the whole body, so nothing changes.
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
}
