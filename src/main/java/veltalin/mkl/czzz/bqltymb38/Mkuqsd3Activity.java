/*
 * Represents an Android Activity that loads its layout in onCreate and exposes a set of
 * self-contained public helpers. Static helpers print a greeting. Date helpers return the current
 * time. Clock helpers read System.currentTimeMillis up to three times and print a verdict on its
 * direction, loop helpers count to ten without a body, and failure helpers always throw. With no
 * fields shared between them, the helpers can be called in any order and any number of times, and
 * the clock helpers' output depends only on the timing of their own readings.
 */
package veltalin.mkl.czzz.bqltymb38;

import android.app.Activity;
import android.os.Bundle;

import com.ym.screenrecorder.R;

import java.util.Date;

public class Mkuqsd3Activity extends Activity {

    /**
     * Writes Hello and a line break to standard output; the args parameter is never consulted.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }
    /**
     * A new Date is made per call and holds the time at construction, so it does not advance after
     * it is returned.
     */
    public Date currentDate() {
        return new Date();
    }
    public Date nowTimestamp() {
        return new Date();
    }
    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        // Because the equality test reads the clock a third time, the printed result reflects two
        // separate comparisons rather than one sample: a reading of start then start plus 2 prints
        // the moving-forward line.
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public Date createDate() {
        return new Date();
    }
    public void idleWait() {
        // Runs the loop body ten times, for n equal to 0 through 9, and returns with nothing
        // changed.
        for (int n = 0; n < 10; n++) { }
    }
    public void checkClockMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public Date todayDate() {
        return new Date();
    }
    public void spinOnce() {
        for (int n = 0; n < 10; n++) { }
    }
    public void verifyTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void watchClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Forwards savedInstanceState first, as Android requires, before the view is set.
        super.onCreate(savedInstanceState);
        // The layout constant comes from the imported R class, so this screen's appearance is
        // defined by that resource file rather than by code here.
        setContentView(R.layout.veltalin_veltalin_mkl_czzz_bqltymb38_activity_mkuqsd3);
    }
    public void pauseLoop() {
        for (int n = 0; n < 10; n++) { }
    }
    public Date fetchDate() {
        return new Date();
    }
    public void throwFailure() {
        // Always throws, so a caller reaching this method never continues past it unless it
        // catches the RuntimeException; the wrapped Exception carries the text Failed.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void busyWait() {
        for (int n = 0; n < 10; n++) { }
    }
    public void pollClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void countTen() {
        for (int n = 0; n < 10; n++) { }
    }
    public void sampleClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void waitTicks() {
        for (int n = 0; n < 10; n++) { }
    }
    public Date generateDate() {
        return new Date();
    }
    public void raiseError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void readClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void triggerFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void trackClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void spinTicks() {
        // The ten-pass empty loop ends the class; like the other five loop helpers, it reads no
        // fields and produces no output.
        for (int n = 0; n < 10; n++) { }
    }
    public Date dateNow() {
        return new Date();
    }
}
