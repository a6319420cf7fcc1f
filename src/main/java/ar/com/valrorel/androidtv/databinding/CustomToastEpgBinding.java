/*
 * Gives typed access to the custom_toast_epg layout's container and left and right arrow images.
 * The constructor assigns them once as final fields. The static factories inflate the layout
 * through ViewDataBinding.inflateInternal or bind an existing view, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The layout has no bindable variables, so
 * callers work with the views directly.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class CustomToastEpgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customToastContainer;

  @NonNull
  public final ImageView leftArrowEpg;

  @NonNull
  public final ImageView rightArrowEpg;

  /**
   * Views arrive as container, left arrow, right arrow, and cannot be replaced afterward.
   */
  protected CustomToastEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout customToastContainer, ImageView leftArrowEpg, ImageView rightArrowEpg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToastContainer = customToastContainer;
    this.leftArrowEpg = leftArrowEpg;
    this.rightArrowEpg = rightArrowEpg;
  }

  @NonNull
  public static CustomToastEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Continues in the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated root is added to root or only sized by
    // it.
    return ViewDataBinding.<CustomToastEpgBinding>inflateInternal(inflater, R.layout.custom_toast_epg, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToastEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attaching the root is up to the caller.
    return ViewDataBinding.<CustomToastEpgBinding>inflateInternal(inflater, R.layout.custom_toast_epg, null, false, component);
  }

  public static CustomToastEpgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastEpgBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for a view that was inflated from custom_toast_epg.
    return (CustomToastEpgBinding)bind(component, view, R.layout.custom_toast_epg);
  }
}
