/*
 * Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the object lock and, on a full rebind, attaches one click listener
 * created in the constructor. That listener forwards to whatever mClick holds at the moment of the
 * click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.login.ui.safe.SafeCenterFragment;

/**
 * Binds safe_center_fragment. Dirty bits: 0x1 viewModel, 0x2 click handler, 0x4 full rebind.
 */
public class SafeCenterFragmentBindingImpl extends SafeCenterFragmentBinding {
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Starting at -1 sets every bit until invalidateAll in the constructor narrows the value to
     * 0x4; hasPendingBindings stays true until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public SafeCenterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from the layout. The private constructor clears the tag of
        // index 0 and uses index 1 as the logout TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SafeCenterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.logoutAccountView.setTag(null);
        this.setRootTag(root);
        // The handler is read at click time, so a null handler makes the click do nothing.
        clickListener = v -> {
            if (mClick != null) {
                mClick.onClick();
            }
        };
        // invalidateAll must follow the assignment of clickListener, because the rebind it
        // requests attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns true only for the two known ids, so a caller can tell when a variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((SafeCenterViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((SafeCenterFragment.SafeCenterClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SafeCenterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable SafeCenterFragment.SafeCenterClickHandler click) {
        this.mClick = click;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A setter that runs during binding
        // therefore leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is set only on a full rebind; a new handler is read at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logoutAccountView.setOnClickListener(clickListener);
        }
    }
}
