/*
 * Backs an Android screen that sets its content from one layout resource in onCreate and carries
 * many independent helper methods. Four static methods print a greeting. Eight clock methods read
 * System.currentTimeMillis repeatedly and print whether time went backward, stayed put or moved
 * on. Nine failure methods each throw a RuntimeException wrapping an Exception with the message
 * Failed, three return the current Date, and six loop ten times over an empty body. No fields
 * exist, so each method works only with locals and the system clock.
 */
package veltalin.mkl.czzz.bqltymb38;

import android.app.Activity;
import android.os.Bundle;

import com.ym.screenrecorder.R;

import java.util.Date;

public class Jphchb1Activity extends Activity {

    /**
     * Prints Hello to standard output and never reads args, so the method accepts null safely as
     * far as its own body goes.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }
    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, so this first branch prints only when a
        // later reading comes back smaller, which can happen if the system time is set back
        // between reads.
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void checkClockMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void throwFailure() {
        // Catching the freshly thrown Exception and rethrowing it wrapped turns a checked failure
        // into an unchecked one, so every caller sees the same RuntimeException type with the
        // original as its cause.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void raiseError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void verifyTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void failWithException() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void triggerFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void watchClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void triggerError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void pollClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout named by this R constant; it has to run after super.onCreate so the
        // window is ready.
        setContentView(R.layout.veltalin_veltalin_mkl_czzz_bqltymb38_activity_jphchb1);
    }
    public void sampleClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void readClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void idleWait() {
        // Loops with n taking the values 0 to 9, ten passes, and performs no work in the body, so
        // the call has no effect visible to other code.
        for (int n = 0; n < 10; n++) { }
    }
    public void spinOnce() {
        for (int n = 0; n < 10; n++) { }
    }
    public void pauseLoop() {
        for (int n = 0; n < 10; n++) { }
    }
    public Date currentDate() {
        // Creates a Date from the current time on each call; two calls in the same millisecond
        // give equal but distinct objects.
        return new Date();
    }
    public void failNow() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void busyWait() {
        for (int n = 0; n < 10; n++) { }
    }
    public void raiseFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void countTen() {
        for (int n = 0; n < 10; n++) { }
    }
    public void throwError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public Date nowTimestamp() {
        return new Date();
    }
    public void waitTicks() {
        for (int n = 0; n < 10; n++) { }
    }
    public void triggerException() {
        // Shares its behaviour with the eight other failure methods here: each throws on every
        // call and none can return normally.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public Date createDate() {
        return new Date();
    }
}
