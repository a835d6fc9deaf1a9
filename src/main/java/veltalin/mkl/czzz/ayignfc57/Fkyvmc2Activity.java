/*
 * Shows an Android screen whose only lifecycle work is to inflate one layout in onCreate. The
 * other methods do not touch it. The static methods print a fixed greeting, the Date methods
 * return the current time, and the clock methods compare wall-clock readings and print which way
 * time moved. The loop methods run ten empty passes, and the failure methods always throw an
 * unchecked exception. The class has no fields, so no call depends on another and they can run in
 * any order.
 */
package veltalin.mkl.czzz.ayignfc57;

import android.app.Activity;
import android.os.Bundle;

import com.ym.screenrecorder.R;

import java.util.Date;

public class Fkyvmc2Activity extends Activity {

    /**
     * The args array is never read, so null, empty and full arrays behave the same; each of the
     * six static greeting methods writes the single line Hello to standard output.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Each call builds a new Date stamped with the current millisecond time, so a caller that
     * mutates its copy affects no other caller.
     */
    public Date currentDate() {
        return new Date();
    }
    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        // The clock is read again in each branch test, so one call can take up to three readings:
        // with start 1000, a second reading of 1000 fails the less-than test, then a third reading
        // of 1001 fails the equality test and the moving-forward message prints.
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void throwFailure() {
        // The checked Exception is wrapped at once so the method needs no throws clause; callers
        // get a RuntimeException whose cause holds the message Failed.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void checkClockMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public Date nowTimestamp() {
        return new Date();
    }
    public Date createDate() {
        return new Date();
    }
    public Date todayDate() {
        return new Date();
    }
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void idleWait() {
        // Ten passes with n from 0 to 9 and an empty body, leaving no state behind.
        for (int n = 0; n < 10; n++) { }
    }
    public void spinOnce() {
        for (int n = 0; n < 10; n++) { }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come before setContentView, and Android throws if an Activity's
        // onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.veltalin_veltalin_mkl_czzz_ayignfc57_activity_fkyvmc2);
    }
    public void raiseError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public Date snapshotDate() {
        return new Date();
    }
    public void failWithException() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public Date fetchDate() {
        return new Date();
    }
    public void verifyTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void pauseLoop() {
        for (int n = 0; n < 10; n++) { }
    }
    public void watchClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void busyWait() {
        for (int n = 0; n < 10; n++) { }
    }
    public Date generateDate() {
        return new Date();
    }
    public Date makeDate() {
        return new Date();
    }
    public void countTen() {
        for (int n = 0; n < 10; n++) { }
    }
    public void triggerFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void waitTicks() {
        for (int n = 0; n < 10; n++) { }
    }
    public Date dateNow() {
        return new Date();
    }
}
