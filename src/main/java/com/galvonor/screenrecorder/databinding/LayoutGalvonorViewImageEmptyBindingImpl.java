/*
 * Binds the image empty-state layout. Setters for visibility, action visibility, message text and
 * click handler store the value, set one dirty bit and request a rebind. executeBindings then
 * applies only the changed values to the root layout, action button and message view. Clicks on
 * the action button go to onItemClick, which checks storage permissions through the handler's
 * fragment and either loads images or requests them. The synchronized dirtyFlags field carries
 * pending changes from the setters to the binding pass.
 */
package com.galvonor.screenrecorder.databinding;

import android.content.pm.PackageManager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.ImageFragment;

import unnamed.PositionClickListener;
import unnamed.PreviewDirections;

public class LayoutGalvonorViewImageEmptyBindingImpl extends LayoutGalvonorViewImageEmptyBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // listener
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 visible, 0x2 showAction, 0x4 handler, 0x8 text, 0x10 full invalidation. The
     * constructor's invalidateAll overwrites the -1 start value with 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        idIndexMap.put(R.id.iv_empty, 3);
    }

    public LayoutGalvonorViewImageEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // Slot 0 is the root and slot 3 is iv_empty from idIndexMap; the super constructor stores
        // slot 2 as actionButton and slot 1 as messageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
    }

    private LayoutGalvonorViewImageEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.messageView.setTag(null);
        this.setRootTag(root);

        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock, so bits set by a concurrent setter survive for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visibleGetVisible = visible;
        boolean showActionGetShowAction = showAction;
        String textGetText = text;

        if ((dirtyFlags & 0x11L) != 0) {
            PreviewDirections.setVisible(this.rootLayout, visibleGetVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        // Example: setShowAction alone leaves 0x2, and 0x2 & 0x12 is nonzero, so only the button's
        // visibility is updated in this pass.
        if ((dirtyFlags & 0x12L) != 0) {
            PreviewDirections.setVisible(this.actionButton, showActionGetShowAction);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, textGetText);
        }
    }

    @Override
    public final void onItemClick(int pos, View itemView) {
        // Read when clicked, which is why bit 0x4 has no branch in executeBindings; with no
        // handler set, the click does nothing.
        ImageFragment.BindingHandler clickHandler = this.handler;
        boolean clickHandlerJavaLangObjectNull =
                (clickHandler != null);
        if (clickHandlerJavaLangObjectNull) {

            ImageFragment handler = clickHandler.fragment;
            String tag = ImageFragment.TAG;
            // Images load only when both storage permissions are granted; otherwise both are
            // requested with code 101.
            if (ContextCompat.checkSelfPermission(handler.hostActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(handler.hostActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                handler.loadImages();
            } else {
                handler.requestPermissions(new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 101);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits rather than adding to them; 0x10 is in every branch mask, so
            // all views are rebound.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        // Each setter stores its value, sets its bit, notifies observers with the id setVariable
        // maps to it (10 here), then requests a rebind.
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ImageFragment.BindingHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Ids 10 and 11 need a non-null Boolean because the cast unboxes; unknown ids return
        // false.
        if (10 == variableId) {
            setVisible((boolean) value);
        } else if (11 == variableId) {
            setShowAction((boolean) value);
        } else if (2 == variableId) {
            setHandler((ImageFragment.BindingHandler) value);
        } else if (4 == variableId) {
            setText((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }
}
