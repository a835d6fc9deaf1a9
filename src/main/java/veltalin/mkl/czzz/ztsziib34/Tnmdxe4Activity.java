/*
 * Android activity that shows its own layout on creation and otherwise holds independent methods.
 * The static ones print Hello, and the instance ones compare clock readings, return fresh Date
 * objects, run empty loops or throw wrapped exceptions. It has no fields and no method calls
 * another, so nothing depends on call order.
 */
package veltalin.mkl.czzz.ztsziib34;

import android.app.Activity;
import android.os.Bundle;

import com.ym.screenrecorder.R;

import java.util.Date;

public class Tnmdxe4Activity extends Activity
{
	
	/**
	 * args is never read, so any array or null works; the output goes to System.out.
	 */
	public static void printHelloSix(String[] args){
		System.out.println("Hello");
	}
	
	public static void printHelloSeven(String[] args){
		System.out.println("Hello");
	}
	
	public static  void printHelloEight(String[] args){
		System.out.println("Hello");
	}
	
	public static  void printHelloNine(String[] args){
		System.out.println("Hello");
	}
	
	/**
	 * Prints which of three timing cases held; the result is only printed, never returned.
	 */
	public void reportClockSeven(){
        // Later tests each call currentTimeMillis again rather than reusing this value, which is
        // what lets the branches differ.
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
		   // Reached when a later reading is below now, such as after the wall clock is set back.
		   System.out.println ("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == now) {
		   System.out.println ("Time stood still!");
		} else {
		   // Reached when the third reading differs from now after the second was not below it,
		   // for example now 1000, then 1000, then 1001.
		   System.out.println ("Ok, time still moving forward");
		}
	}
	
	/**
	 * Runs ten empty iterations inside an extra block; the braces change nothing.
	 */
	public void idleLoopEight(){
	{	for (int i = 0; i < 10; i++) {}}
	}
	
	public void idleLoopNine(){
{for (int i = 0; i < 10; i++) {}}
	}
	
	public void idleLoopTen(){
{for (int i = 0; i < 10; i++) {}}
	}
	
	/**
	 * Creates and catches a checked Exception only to rethrow it unchecked, so the method needs no
	 * throws clause yet fails on every call.
	 */
	public void throwFailureNine(){
		try {
		   throw new Exception("Failed");
		} catch (Exception ex) {
		   throw new RuntimeException(ex);
		}
	}
	
	public void throwFailureTen(){
		try {
		   throw new Exception("Failed");
		} catch (Exception ex) {
		   throw new RuntimeException(ex);
		}
	}
	
	public void idleLoopEleven(){
	{for (int i = 0; i < 10; i++) {}}
	}
	
	public void idleLoopTwelve(){
	{for (int i = 0; i < 10; i++) {}}
	}
	
	public void reportClockThirteen(){
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
		   System.out.println ("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == now) {
		   System.out.println ("Time stood still!");
		} else {
		   System.out.println ("Ok, time still moving forward");
		}
	}
	
	/**
	 * getCause() on the thrown RuntimeException returns the original Exception with message
	 * Failed.
	 */
	public void throwFailureEleven(){
		try {
		   throw new Exception("Failed");
		} catch (Exception ex) {
		   throw new RuntimeException(ex);
		}
		}
	
	public void reportClockEight(){
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
		   System.out.println ("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == now) {
		   System.out.println ("Time stood still!");
		} else {
		   System.out.println ("Ok, time still moving forward");
		}
	}
	/**
	 * Returns a new Date for each call, holding the time of the call; the caller owns it and may
	 * mutate it.
	 */
	public Date currentDateFive(){
		Date date = new Date();
		return date;
	}
	
	public Date currentDateSix(){
		Date date = new Date();
		return date;
	}
	
	public Date currentDateSeven(){
		Date date = new Date();
		return date;
	}
	
	public void idleLoopThirteen(){
		for (int i = 0; i < 10; i++) {}
	}
	
	public void idleLoopFourteen(){
	{for (int i = 0; i < 10; i++) {}}
	}
	public Date currentDateEight(){
		Date date = new Date();
		return date;
	}
	
	public void throwFailureTwelve(){
		try {
		   throw new Exception("Failed");
		} catch (Exception ex) {
		   throw new RuntimeException(ex);
		}
}
	public void throwFailureThirteen(){
		try {
		   throw new Exception("Failed");
		} catch (Exception ex) {
		   throw new RuntimeException(ex);
		}
	}
	public void reportClockNine(){
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
		   System.out.println ("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == now) {
		   System.out.println ("Time stood still!");
		} else {
		   System.out.println ("Ok, time still moving forward");
		}
	}
	/**
	 * Throws on every call as well, so a caller that must continue has to catch RuntimeException.
	 */
	public void throwFailureFourteen(){
		try {
		   throw new Exception("Failed");
		} catch (Exception ex) {
		   throw new RuntimeException(ex);
		}
}
	public void throwFailureFifteen(){
		try {
		   throw new Exception("Failed");
		} catch (Exception ex) {
		   throw new RuntimeException(ex);
		}
	}
	public void idleLoopFifteen(){
	{for (int i = 0; i < 10; i++) {}}
	}
	public void reportClockTen(){
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
		   System.out.println ("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == now) {
		   System.out.println ("Time stood still!");
		} else {
		   System.out.println ("Ok, time still moving forward");
		}
	}
	public void reportClockEleven(){
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
		   System.out.println ("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == now) {
		   System.out.println ("Time stood still!");
		} else {
		   System.out.println ("Ok, time still moving forward");
		}
	}
	public void reportClockTwelve(){
        long now = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < now) {
		   System.out.println ("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == now) {
		   System.out.println ("Time stood still!");
		} else {
		   System.out.println ("Ok, time still moving forward");
		}
	}
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle)
  {
		// Must run before setContentView so the base Activity can restore state from icicle, which
		// is null on a fresh start.
		super.onCreate(icicle);
		// Sets this activity's layout resource as its window content.
		setContentView(R.layout.veltalin_veltalin_mkl_czzz_ztsziib34_activity_tnmdxe4);
  }
}
