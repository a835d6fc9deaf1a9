/*
 * Binding for a layout holding one RecyclerView, which is found by id in the root when the binding
 * is built. bind does nothing, so setting a variable updates no view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;

/**
 * Binding of tutorial_fragment: the list of tutorials. Its view model variable binds no view.
 */
public class TutorialBinding extends RecorderBinding {
    public final RecyclerView recyclerView;

    public TutorialBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    protected void bind() {
    }
}
