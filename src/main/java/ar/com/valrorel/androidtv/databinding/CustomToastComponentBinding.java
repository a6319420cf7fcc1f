/*
 * Gives typed access to the custom_toast_component layout's icon, message text and container as
 * final fields that the constructor sets once. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id, and bind attaches to a view that is already
 * inflated. Overloads that omit the component use DataBindingUtil's default. There are no bindable
 * variables, so the views are changed directly through these fields.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class CustomToastComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customToastIcon;

  @NonNull
  public final TextView customToastMessage;

  @NonNull
  public final ConstraintLayout toastContainer;

  /**
   * Receives the views in the order icon, message, container and fixes them for the binding's
   * lifetime.
   */
  protected CustomToastComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customToastIcon, TextView customToastMessage, ConstraintLayout toastContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToastIcon = customToastIcon;
    this.customToastMessage = customToastMessage;
    this.toastContainer = toastContainer;
  }

  @NonNull
  public static CustomToastComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and continues in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the toast root to root. With false, root only shapes the
    // layout params.
    return ViewDataBinding.<CustomToastComponentBinding>inflateInternal(inflater, R.layout.custom_toast_component, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToastComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent and must be added by the caller.
    return ViewDataBinding.<CustomToastComponentBinding>inflateInternal(inflater, R.layout.custom_toast_component, null, false, component);
  }

  public static CustomToastComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding found or created for a view from custom_toast_component.
    return (CustomToastComponentBinding)bind(component, view, R.layout.custom_toast_component);
  }
}
