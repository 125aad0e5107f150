/*
 * Binds SelectFontType's RecyclerView field and clears it on unbind; the one-argument constructor
 * searches the dialog window's decor view, the same root ButterKnife.bind(this) uses for a dialog.
 */
package com.fenralia.pregnant.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralia.pregnant.R;

public class SelectFontType_ViewBinding implements Unbinder {
  private SelectFontType target;

  @UiThread
  public SelectFontType_ViewBinding(SelectFontType target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFontType_ViewBinding(SelectFontType target, View source) {
    this.target = target;

    target.mFontTypeRecycler = Utils.findRequiredViewAsType(source, R.id.fontTypeRecycler, "field 'mFontTypeRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFontType target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFontTypeRecycler = null;
  }
}
