package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Stand-in for the androidx.databinding adapters (databinding-adapters), which no registry here
 * serves: sets a bound checked state only when it differs from the shown one.
 */
public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
