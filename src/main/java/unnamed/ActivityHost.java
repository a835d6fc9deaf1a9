/*
 * Keeps a reference to the framework content frame after a layout is inflated, so fragments can
 * look up views the activity holds.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.view.View;

/**
 * An activity of the other app version that keeps its content view, where its fragments find
 * views it holds (the player view of the player module).
 */
public abstract class ActivityHost extends AppCompatActivity {
    public View contentView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This runs after super, so the inflated layout is already inside the frame. Only the
        // resource-id overload is overridden, so setContentView(View) leaves contentView as it
        // was.
        contentView = findViewById(android.R.id.content);
    }
}
