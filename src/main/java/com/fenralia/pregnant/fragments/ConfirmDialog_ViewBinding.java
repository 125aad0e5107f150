/*
 * Looks up ConfirmDialog's two button views and assigns them to its fields; unbind() clears them
 * again. Each instance can be unbound once, and a second call throws.
 */
package com.fenralia.pregnant.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralia.pregnant.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    public ConfirmDialog_ViewBinding(ConfirmDialog target) {
        // Searches the window's decor view, so the dialog's content must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
        this.target = target;

        target.lCancel = Utils.findRequiredViewAsType(source, R.id.lCancel_confirm_dialog, "field 'lCancel'", LinearLayout.class);
        target.lSubmit = Utils.findRequiredViewAsType(source, R.id.lSubmit_confirm_dialog, "field 'lSubmit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConfirmDialog target = this.target;
        // Nulling target marks this binding as used, which is what makes a repeated unbind() fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lCancel = null;
        target.lSubmit = null;
    }
}
