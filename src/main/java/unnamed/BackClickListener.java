/*
 * Click listener that sends the given fragment's navigation one level up through the NavController
 * found for that fragment.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.libbase.BaseFragment;

public final class BackClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public BackClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        // The boolean from navigateUp, false when nothing could be popped, is ignored.
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
