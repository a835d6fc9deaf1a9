/*
 * Tracks what changed in dirtyFlags and applies it in executeBindings. setViewModel sets 0x2, and
 * a change in the observed adEnabled LiveData reaches onFieldChange and sets 0x1. Each rebind
 * re-registers the observer on the current adEnabled, so replacing the view model moves the
 * subscription. Flags are read and written under the binding's own lock, because LiveData changes
 * and binding runs may come from different calls.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * Binds individuality_setting_fragment. Dirty bits: 0x1 viewModel.adEnabled, 0x2 viewModel,
 * 0x4 full rebind.
 */
public class AdSettingBindingImpl extends AdSettingBinding {
    /**
     * -1 sets every bit, so anything that runs before the constructor's invalidateAll still sees
     * pending work.
     */
    public long dirtyFlags = -1L;

    public AdSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into 2 slots: 0 is the root view and 1 is the switch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the single watched field, adEnabled, at local field id 0.
        super(bindingComponent, root, 1, (CompoundButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tags that layout inflation left on views are cleared here, so they don't linger on them.
        this.adSwitch.setTag(null);
        this.setRootTag(root);
        // This schedules the first full bind, so the switch reflects the view model as soon as one
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any earlier bits are replaced by the full-rebind
            // bit, which covers them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means work is waiting, including the -1 set before the first
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted; a false return tells the framework this binding
        // has no variable with that id.
        if (BR.viewModel == variableId) {
            setViewModel((AdSettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AdSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock before the rebind is requested, so executeBindings
            // sees it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // A rebind is requested even when the same view model is set again; the bind then repeats
        // with the same values.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of field 0 (the adEnabled LiveData) marks the binding dirty;
        // any other id returns false, so the framework does not rebind for it.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the same lock they are read under, so a change that
            // arrives during the bind sets fresh bits and gets its own rebind.
            this.dirtyFlags = 0;
        }
        AdSettingViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so the switch is rebound when the LiveData changes, when the
        // view model changes, or on a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> adEnabled = viewModel == null ? null : viewModel.adEnabled;
            // This moves the observer from the old LiveData to the current one; with a null view
            // model it passes null and the binding stops watching.
            updateLiveDataRegistration(0, adEnabled);
            Boolean enabled = adEnabled == null ? null : adEnabled.getValue();
            // safeUnbox turns null into false, so with no view model or no value yet, the switch
            // shows unchecked.
            CompoundButtonBindingAdapter.setChecked(this.adSwitch, ViewDataBinding.safeUnbox(enabled));
        }
    }
}
