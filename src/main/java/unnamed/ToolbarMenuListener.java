/*
 * Passes each toolbar menu click to the fragment's onMenuItemSelected and returns false, reporting
 * the click as not handled.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.galvonor.libbase.BaseFragment;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final BaseFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.fragment.onMenuItemSelected(menuItem);
        return false;
    }

    public ToolbarMenuListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }
}
