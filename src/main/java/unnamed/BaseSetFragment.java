/*
 * Base for a settings fragment that inflates the subclass's layout and keeps a handler for its
 * confirm action. The host activity is captured at attach time and the handler in onCreate, and
 * later calls reuse both. getSharedViewModel returns the ShellViewModel scoped to that activity,
 * so all pages of one activity share a single instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Settings page of the other app version's shell: shows the subclass's layout as contentView and
 * keeps the subclass's handler of the page's dialog buttons.
 */
public abstract class BaseSetFragment extends Fragment {
    public FragmentActivity activity;
    public View contentView;
    public ActionHandler actionHandler;

    public abstract int getLayoutResId();

    public abstract ActionHandler createActionHandler();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Captured here, so getSharedViewModel works from onAttach onward; before attach the field
        // is null.
        activity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionHandler = createActionHandler();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutResId(), container, false);
        return contentView;
    }

    public ShellViewModel getSharedViewModel() {
        return new ViewModelProvider(activity).get(ShellViewModel.class);
    }

    /**
     * An inner class, so each handler belongs to its fragment; the default confirm does nothing.
     */
    public class ActionHandler {
        public void onConfirmClick() {
        }
    }
}
