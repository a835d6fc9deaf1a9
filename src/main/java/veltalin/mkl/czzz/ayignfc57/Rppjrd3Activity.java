/*
 * Defines an Android Activity that inflates its own layout when created and otherwise offers
 * standalone public methods with no shared state. There are eight static greeting methods that
 * print Hello. Instance methods return a fresh current Date, sample System.currentTimeMillis and
 * print one of three verdicts, spin a ten-step empty loop, or throw a RuntimeException around a
 * checked Exception. Because nothing is stored between calls, the methods keep no ordering rules
 * beyond the normal Activity lifecycle for onCreate.
 */
package veltalin.mkl.czzz.ayignfc57;

import android.app.Activity;
import android.os.Bundle;

import com.ym.screenrecorder.R;

import java.util.Date;

public class Rppjrd3Activity extends Activity {

    /**
     * Ignores its args parameter; like the other seven static greeting methods it only prints
     * Hello followed by a line break.
     */
    public static void sayHi(String[] args) {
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

    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }
    /**
     * The wrapping constructor copies the cause's toString as the detail message, so getMessage on
     * the thrown exception returns java.lang.Exception: Failed and getCause returns the inner
     * Exception.
     */
    public void throwFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void raiseError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    /**
     * Returns a new Date on every call, holding the milliseconds since the epoch at the moment of
     * construction.
     */
    public Date currentDate() {
        return new Date();
    }
    public void failWithException() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        // Readings come in whole milliseconds, so back-to-back calls often match: if start and the
        // next two readings are all 5000, the first test fails, the equality test passes and Time
        // stood still! prints.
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
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void idleWait() {
        // The counter is local and the body is empty, so the method just returns after n reaches
        // 10.
        for (int n = 0; n < 10; n++) { }
    }
    public void spinOnce() {
        for (int n = 0; n < 10; n++) { }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On first creation savedInstanceState is null; it is passed on unchanged so the
        // superclass can restore any saved view state.
        super.onCreate(savedInstanceState);
        // The layout id comes from the imported R class of another package, so renaming the layout
        // resource changes this constant and must be mirrored here.
        setContentView(R.layout.veltalin_veltalin_mkl_czzz_ayignfc57_activity_rppjrd3);
    }
    public Date nowTimestamp() {
        return new Date();
    }
    public void triggerFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void pauseLoop() {
        for (int n = 0; n < 10; n++) { }
    }
    public Date createDate() {
        return new Date();
    }
    public void busyWait() {
        for (int n = 0; n < 10; n++) { }
    }
    public void countTen() {
        for (int n = 0; n < 10; n++) { }
    }
    public void verifyTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void waitTicks() {
        for (int n = 0; n < 10; n++) { }
    }
    public void raiseFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
    public void watchClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void loopOnce() {
        for (int n = 0; n < 10; n++) { }
    }
    public Date todayDate() {
        return new Date();
    }
    public void spinTicks() {
        for (int n = 0; n < 10; n++) { }
    }
}
