/*
 * Builds its page view in code rather than from a layout: a full-size ImageView inside a
 * FrameLayout. newInstance stores the resource ids of the colour and icon arrays in the arguments
 * Bundle. showPage reads both arrays again on each display and recycles them. The page counter is
 * a plain field that is not saved, so a recreated dialog starts again at page 0.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The welcome pages: page i shows icon i of the icon array on colour i of the colour array; a tap
 * turns to the next page and, after the last, closes the dialog.
 */
public class WelcomeDialog extends DialogFragment {
    public int page;

    /**
     * Both ids must name array resources; page i reads index i of each, so entries at the same
     * index belong together.
     */
    public static WelcomeDialog newInstance(int colorsRes, int iconsRes) {
        WelcomeDialog dialog = new WelcomeDialog();
        Bundle args = new Bundle();
        args.putInt("colors", colorsRes);
        args.putInt("icons", iconsRes);
        dialog.setArguments(args);
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, "WelcomeDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ImageView icon = new ImageView(inflater.getContext());
        root.addView(icon, new FrameLayout.LayoutParams(-1, -1));
        showPage(root, icon);
        // Each tap moves the page on first and then redraws; the tap after the last page makes
        // showPage dismiss the dialog.
        root.setOnClickListener(v -> {
            page++;
            showPage(root, icon);
        });
        return root;
    }

    private void showPage(View root, ImageView icon) {
        TypedArray colors = getResources().obtainTypedArray(requireArguments().getInt("colors"));
        TypedArray icons = getResources().obtainTypedArray(requireArguments().getInt("icons"));
        try {
            // The page count is the shorter array's length: with 4 colours and 3 icons, the tap
            // after page 2 closes the dialog. Empty arrays close it on first display.
            if (page >= Math.min(colors.length(), icons.length())) {
                // The AllowingStateLoss variant lets the dismiss go through even after the host's
                // state has been saved.
                dismissAllowingStateLoss();
                return;
            }
            // 0 is the fallback colour (fully transparent) used when entry page is not defined in
            // the array.
            root.setBackgroundColor(colors.getColor(page, 0));
            icon.setImageDrawable(icons.getDrawable(page));
        } finally {
            // Recycling sits in finally, so both TypedArrays are released on every path, including
            // the early dismiss.
            colors.recycle();
            icons.recycle();
        }
    }
}
