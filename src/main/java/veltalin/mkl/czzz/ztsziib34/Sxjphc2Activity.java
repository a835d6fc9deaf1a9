/*
 * Android activity whose only lifecycle work is onCreate, which shows one layout. Every other
 * method stands alone: the static ones print fixed text, and the instance ones compare clock
 * readings, return new Date objects, run empty loops or throw. The class has no fields and no
 * method calls another, so they can run in any order.
 */
package veltalin.mkl.czzz.ztsziib34;

import android.app.Activity;
import android.os.Bundle;

import com.ym.screenrecorder.R;

import java.util.Date;

public class Sxjphc2Activity extends Activity
{
	
	/**
	 * Ignores args, which may be null, and prints Hello; printHelloTwo to printHelloFive do the
	 * same.
	 */
	public static void printHelloOne(String[] args){
		System.out.println("Hello");
	}
	
	public static void printHelloTwo(String[] args){
		System.out.println("Hello");
	}
	
	public static  void printHelloThree(String[] args){
		System.out.println("Hello");
	}
	
	public static  void printHelloFour(String[] args){
		System.out.println("Hello");
	}
	
	public static  void printHelloFive(String[] args){
		System.out.println("Hello");
	}
	
	/**
	 * Reads the clock up to three times: the first reading is now, and each branch test takes a
	 * fresh reading to compare with it.
	 */
	public void reportClockOne(){
		
        long now = System.currentTimeMillis();
        
        // currentTimeMillis follows the wall clock, so a clock set back between reads makes this
        // branch reachable.
        if (System.currentTimeMillis() < now) {
		   System.out.println ("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == now) {
		   // Needs the third reading to equal now as well: with now at 1000 and a second read of
		   // 1000, a third read of 1001 falls through to the last branch.
		   System.out.println ("Time stood still!");
		} else {
		   System.out.println ("Ok, time still moving forward");
		}
	}
	
	public void reportClockTwo(){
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
	 * Each call builds a new Date holding the time of the call, so one caller changing its
	 * instance does not affect another's.
	 */
	public Date currentDateOne(){
		Date date = new Date();
		return date;
	}
	
	/**
	 * Counts i from 0 to 9 with an empty body and leaves no state behind.
	 */
	public void idleLoopOne(){
		for (int i = 0; i < 10; i++) {}
	}
	
	/**
	 * Never returns normally: the checked Exception is wrapped, so callers see a RuntimeException
	 * whose cause carries the message Failed.
	 */
	public void throwFailureOne(){
		try {
		   throw new Exception("Failed");
		} catch (Exception ex) {
		   throw new RuntimeException(ex);
		}
}
	
	public void throwFailureTwo(){
		try {
		   throw new Exception("Failed");
		} catch (Exception ex) {
		   throw new RuntimeException(ex);
		}
}
public void throwFailureThree(){
	try {
	   throw new Exception("Failed");
	} catch (Exception ex) {
	   throw new RuntimeException(ex);
	}
}
public Date currentDateTwo(){
	Date date = new Date();
	return date;
}

public void reportClockThree(){
    long now = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < now) {
	   System.out.println ("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis() == now) {
	   System.out.println ("Time stood still!");
	} else {
	   System.out.println ("Ok, time still moving forward");
	}
}

public Date currentDateThree(){
	Date date = new Date();
	return date;
}

/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle)
  {
		// The super call runs first, as Android requires, before the content view is set.
		super.onCreate(icicle);
		// Inflates this activity's layout resource as the whole window content.
		setContentView(R.layout.veltalin_veltalin_mkl_czzz_ztsziib34_activity_sxjphc2);
  }


public void idleLoopTwo(){
	{for (int i = 0; i < 10; i++) {}}
}

public void throwFailureFour(){
	try {
	   throw new Exception("Failed");
	} catch (Exception ex) {
	   throw new RuntimeException(ex);
	}
}

public void throwFailureFive(){
	try {
	   throw new Exception("Failed");
	} catch (Exception ex) {
	   throw new RuntimeException(ex);
	}
}

public void idleLoopThree(){
	{for (int i = 0; i < 10; i++) {}}
}

public void throwFailureSix(){
	try {
	   throw new Exception("Failed");
	} catch (Exception ex) {
	   throw new RuntimeException(ex);
	}
}

public void idleLoopFour(){
	{for (int i = 0; i < 10; i++) {}}
}

public void idleLoopFive(){
	{for (int i = 0; i < 10; i++) {}}
}

/**
 * Same three-reading comparison as reportClockOne.
 */
public void reportClockFour(){
    long now = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < now) {
	   System.out.println ("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis() == now) {
	   System.out.println ("Time stood still!");
	} else {
	   System.out.println ("Ok, time still moving forward");
	}
}

public void idleLoopSix(){
	for (int i = 0; i < 10; i++) {}
}
public void throwFailureSeven(){
	try {
	   throw new Exception("Failed");
	} catch (Exception ex) {
	   throw new RuntimeException(ex);
	}
}
public Date currentDateFour(){
	Date date = new Date();
	return date;
}
public void reportClockFive(){
    long now = System.currentTimeMillis();
    
    if (System.currentTimeMillis() < now) {
	   System.out.println ("Time travelling, woo hoo!");
	} else if (System.currentTimeMillis() == now) {
	   System.out.println ("Time stood still!");
	} else {
	   System.out.println ("Ok, time still moving forward");
	}
}
public void reportClockSix(){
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
 * Like throwFailureOne, it throws on every call.
 */
public void throwFailureEight(){
	try {
	   throw new Exception("Failed");
	} catch (Exception ex) {
	   throw new RuntimeException(ex);
	}
}
/**
 * Same ten empty iterations as idleLoopOne.
 */
public void idleLoopSeven(){
	{for (int i = 0; i < 10; i++) {}}
}

}
