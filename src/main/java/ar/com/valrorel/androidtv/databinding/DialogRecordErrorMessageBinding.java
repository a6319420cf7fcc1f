/*
 * Binds the dialog_record_error_message layout's title, description and back control text views
 * and a FrameLayout to final typed fields. The inflate and bind overloads that take no component
 * use DataBindingUtil's default and forward to the overloads that take one. Those end in
 * inflateInternal or the base bind with this layout's id.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class DialogRecordErrorMessageBinding extends ViewDataBinding {
  /**
   * backBtn is a TextView, not a Button, so clicks are wired through ordinary View listeners.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  /**
   * frameLayout is typed as FrameLayout, so only FrameLayout and ViewGroup methods are available
   * on it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  protected DialogRecordErrorMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backBtn, TextView dialogDescription, TextView dialogTitle,
      FrameLayout frameLayout) {
    // The superclass takes the component, root and field count before the four final fields are
    // assigned once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static DialogRecordErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogRecordErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is created detached and root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogRecordErrorMessageBinding>inflateInternal(inflater, R.layout.dialog_record_error_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogRecordErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the created root has no parent layout parameters.
    return ViewDataBinding.<DialogRecordErrorMessageBinding>inflateInternal(inflater, R.layout.dialog_record_error_message, null, false, component);
  }

  public static DialogRecordErrorMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogRecordErrorMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from dialog_record_error_message, as the layout id decides
    // which binding is made.
    return (DialogRecordErrorMessageBinding)bind(component, view, R.layout.dialog_record_error_message);
  }
}
