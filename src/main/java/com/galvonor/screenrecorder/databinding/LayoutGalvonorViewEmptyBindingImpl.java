/*
 * Binds an empty-state layout for the video list. Four variables (show-empty flag, show-action
 * flag, empty text and click handler) are each stored by a setter that sets one dirty bit and
 * requests a rebind. executeBindings later pushes only the changed values onto the root layout,
 * title view and message view. A click on the title view reaches onItemClick, which checks storage
 * permissions through the handler's fragment and then either loads local videos or asks for the
 * permissions. dirtyFlags, guarded by synchronized(this), is the state the setters and the binding
 * pass share.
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
import com.galvonor.screenrecorder.ui.video.VideoFragment;

import unnamed.PositionClickListener;
import unnamed.PreviewDirections;

public class LayoutGalvonorViewEmptyBindingImpl extends LayoutGalvonorViewEmptyBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps layout ids to binding slots for views that are found by id; only iv_empty is looked up
     * this way, and it lands in slot 3.
     */
    @Nullable
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listener
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Bit layout: 0x1 showEmpty, 0x2 showAction, 0x4 clickHandler, 0x8 emptyText, 0x10 full
     * invalidation. The constructor's invalidateAll replaces the -1 start value with 0x10, so the
     * first pass still takes every branch.
     */
    public long dirtyFlags = -1L;

    static {
        idIndexMap.put(R.id.iv_empty, 3);
    }


    public LayoutGalvonorViewEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // Four slots: slot 0 is the root and slot 3 comes from idIndexMap. mapBindings fills slots
        // 1 and 2 from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
    }

    private LayoutGalvonorViewEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags now that the views are resolved; setRootTag then ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int pos, View itemView) {
        // The handler is read when the click happens, so a null handler makes the click do
        // nothing.
        VideoFragment.BindingHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull =
                (clickHandler != null);
        if (clickHandlerJavaLangObjectNull) {

            VideoFragment handler = clickHandler.fragment;
            String tag = VideoFragment.TAG6;
            // Both READ and WRITE external storage must be granted. If either is denied, both are
            // requested together with request code 101, and the result goes to the fragment.
            if (ContextCompat.checkSelfPermission(handler.hostActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(handler.hostActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                handler.loadLocalVideos();
            } else {
                handler.requestPermissions(new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 101);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showEmptyGetShowEmpty = mShowEmpty;
        String emptyTextGetEmptyText = mEmptyText;
        boolean showActionGetShowAction = mShowAction;

        // Each mask is one variable's bit or'ed with 0x10. Example: after only setEmptyText,
        // dirtyFlags is 0x8; 0x11, 0x12 and 0x10 each give 0, so only the 0x18 branch updates the
        // message text.
        if ((dirtyFlags & 0x11L) != 0) {
            PreviewDirections.setVisible(this.rootLayout, showEmptyGetShowEmpty);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            PreviewDirections.setVisible(this.titleView, showActionGetShowAction);
        }
        // Bit 0x4 from setClickHandler has no branch because onItemClick reads the handler at
        // click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, emptyTextGetEmptyText);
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
            // An assignment, not an or: pending bits are replaced by 0x10, which every branch mask
            // contains.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setShowEmpty(boolean showEmpty) {
        // Store the value, set bit 0x1, notify observers with id 10 (the id setVariable maps
        // here), then request a rebind; the other setters follow this pattern with their own bit
        // and id.
        this.mShowEmpty = showEmpty;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setShowAction(boolean showAction) {
        this.mShowAction = showAction;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable VideoFragment.BindingHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEmptyText(@Nullable String emptyText) {
        this.mEmptyText = emptyText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Ids 10 and 11 unbox the value, so they need a non-null Boolean; a value of the wrong
        // type throws ClassCastException. Any other id returns false and changes nothing.
        if (10 == variableId) {
            setShowEmpty((boolean) value);
        } else if (11 == variableId) {
            setShowAction((boolean) value);
        } else if (2 == variableId) {
            setClickHandler((VideoFragment.BindingHandler) value);
        } else if (4 == variableId) {
            setEmptyText((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given a local field count of 0, so no observable fields are
        // tracked and there is nothing to handle.
        return false;
    }


}
