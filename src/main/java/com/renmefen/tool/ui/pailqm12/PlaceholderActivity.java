/*
 * An Activity whose onCreate only inflates a fixed layout, alongside helpers that neither share
 * fields nor call each other. It has three static methods that print "Hello", seven methods that
 * each return a new Date, two methods that compare clock readings, and three methods that always
 * throw a wrapped RuntimeException.
 */
package com.renmefen.tool.ui.pailqm12;

import android.app.Activity;
import android.os.Bundle;

import com.gopxz.peedgj.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {

  public static void sayHello(String[] args) {
    // args is not read; the effect is one "Hello" line on standard output, the same as the other
    // two static greetings here.
    System.out.println("Hello");
  }

  public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloLoudly(String[] args) {
        System.out.println("Hello");
    }

    void checkClockNow() {
        long before = System.currentTimeMillis();
        // Each branch test re-reads the clock. With before 2000, readings of 2000 and then 2000
        // print the still message, while 2000 and then 2001 print the forward message.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate() {
        // This is one of seven methods here that return a new Date for the moment of the call;
        // none of them caches the result.
        return new Date();
    }

    Date makeDate() {
        return new Date();
    }

    Date createNowDate() {
        return new Date();
    }

    Date createTimestamp() {
        return new Date();
    }

    Date currentDate() {
        return new Date();
    }

    Date buildDate() {
        return new Date();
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

    void throwWrapped() {
        try {
            // The checked Exception is wrapped so the method needs no throws clause, and every
            // call ends by throwing.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view after super.onCreate, as Activity setup requires.
        setContentView(R.layout.junk_com_renmefen_tool_ui_filler_activity_placeholder);
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date buildNowDate() {
        return new Date();
    }

    void throwAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
