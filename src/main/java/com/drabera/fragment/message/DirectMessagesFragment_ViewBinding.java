/*
 * Copies the fragment's recycler view out of an inflated view into its field and nulls it on
 * unbind.
 */
package com.drabera.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DirectMessagesFragment_ViewBinding implements Unbinder {
  private DirectMessagesFragment target;

  @UiThread
  public DirectMessagesFragment_ViewBinding(DirectMessagesFragment target, View source) {
    this.target = target;

    // Fails if recyclervie is missing from the layout or is not a RecyclerView.
    target.recyclervie = Utils.findRequiredViewAsType(source, R.id.recyclervie, "field 'recyclervie'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectMessagesFragment target = this.target;
    // Unbind works only once, because the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclervie = null;
  }
}
