/*
 * Player lifecycle callbacks; onResume alone returns a boolean, and the rest return nothing.
 */
package unnamed;

public interface PlayerListener {
   void onCreate();

   void onDestroy();

   void onPause();

   boolean onResume();

   void onStop();

   void onReady();
}
