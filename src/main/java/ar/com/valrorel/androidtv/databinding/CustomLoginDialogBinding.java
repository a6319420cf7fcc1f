/*
 * Binds the custom_login_dialog layout and exposes its three text views and its image view as
 * public final fields. The inflate overloads create a new view tree from that layout. bind wraps a
 * view tree that has already been inflated. Each overload without a component argument forwards
 * the result of DataBindingUtil.getDefaultComponent().
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class CustomLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView customDialogBackButton;

  @NonNull
  public final TextView customDialogMsg;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final ImageView imgCode;

  /**
   * The caller passes in the views it has already located; _localFieldCount goes to
   * ViewDataBinding, which sizes its per-field observer slots from it.
   */
  protected CustomLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customDialogBackButton, TextView customDialogMsg, TextView customDialogTitle,
      ImageView imgCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customDialogBackButton = customDialogBackButton;
    this.customDialogMsg = customDialogMsg;
    this.customDialogTitle = customDialogTitle;
    this.imgCode = imgCode;
  }

  @NonNull
  public static CustomLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that don't customise adapters never have to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CustomLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root, otherwise root only supplies layout
    // parameters; a null root gives neither.
    return ViewDataBinding.<CustomLoginDialogBinding>inflateInternal(inflater, R.layout.custom_login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater,  DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CustomLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<CustomLoginDialogBinding>inflateInternal(inflater, R.layout.custom_login_dialog, null, false, component);
  }

  public static CustomLoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CustomLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view under this layout's id; the cast assumes the view was inflated
    // from custom_login_dialog.
    return (CustomLoginDialogBinding)bind(component, view, R.layout.custom_login_dialog);
  }
}
