/*
 * Abstract binding for the divider layout that holds no view references; its constructor only
 * passes the binding component, root and field count to ViewDataBinding.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorViewDividerSetBinding extends ViewDataBinding {

    public LayoutGalvonorViewDividerSetBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
