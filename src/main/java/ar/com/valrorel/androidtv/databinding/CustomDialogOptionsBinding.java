/*
 * Declares the binding type for the custom_dialog_options layout: it exposes the accept and cancel
 * buttons, a Guideline and the textConfirmLogout text, and holds one MenuViewModel set through
 * setViewmodel. The inflate and bind overloads end in inflateInternal or bind with
 * R.layout.custom_dialog_options, using DataBindingUtil's default component when none is passed.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.navPanel.MenuViewModel;

public abstract class CustomDialogOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * A ConstraintLayout Guideline, exposed so positions can be adjusted from code.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textConfirmLogout;

  /**
   * Stored by setViewmodel in CustomDialogOptionsBindingImpl, and nothing in these bindings reads
   * it back apart from getViewmodel.
   */
  @Bindable
  protected MenuViewModel mViewmodel;

  /**
   * CustomDialogOptionsBindingImpl passes 0 observed fields.
   */
  protected CustomDialogOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptButton, TextView cancelButton, Guideline guideline,
      TextView textConfirmLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.guideline = guideline;
    this.textConfirmLogout = textConfirmLogout;
  }

  public abstract void setViewmodel(@Nullable MenuViewModel Viewmodel);

  @Nullable
  public MenuViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static CustomDialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the view is added to root or only takes
    // layout parameters from it.
    return ViewDataBinding.<CustomDialogOptionsBinding>inflateInternal(inflater, R.layout.custom_dialog_options, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached.
    return ViewDataBinding.<CustomDialogOptionsBinding>inflateInternal(inflater, R.layout.custom_dialog_options, null, false, component);
  }

  public static CustomDialogOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, with the layout id selecting the binding class.
    return (CustomDialogOptionsBinding)bind(component, view, R.layout.custom_dialog_options);
  }
}
