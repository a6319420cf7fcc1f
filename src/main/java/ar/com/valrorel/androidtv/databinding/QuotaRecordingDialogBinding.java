/*
 * Gives typed access to the seven views of the quota_recording_dialog layout through final fields.
 * It declares no bindable variables, so it offers no setters, observers or rebind logic. The
 * static inflate and bind overloads all pass R.layout.quota_recording_dialog to ViewDataBinding,
 * either to inflate new views or to wrap an existing hierarchy. Callers use the fields to attach
 * their own listeners and text.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class QuotaRecordingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView deleteRecordingBttn;

  @NonNull
  public final TextView goToRecordingBttn;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView pressBackTxt;

  @NonNull
  public final TextView quotaErrorSub;

  @NonNull
  public final TextView quotaErrorTitle;

  /**
   * Called with views already found in the layout. Each field is assigned once in parameter order
   * and cannot change afterwards.
   */
  protected QuotaRecordingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView deleteRecordingBttn, TextView goToRecordingBttn,
      LinearLayout llButtons, TextView pressBackTxt, TextView quotaErrorSub,
      TextView quotaErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.deleteRecordingBttn = deleteRecordingBttn;
    this.goToRecordingBttn = goToRecordingBttn;
    this.llButtons = llButtons;
    this.pressBackTxt = pressBackTxt;
    this.quotaErrorSub = quotaErrorSub;
    this.quotaErrorTitle = quotaErrorTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the result is not added to root.
   */
  @NonNull
  public static QuotaRecordingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static QuotaRecordingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuotaRecordingDialogBinding>inflateInternal(inflater, R.layout.quota_recording_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static QuotaRecordingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static QuotaRecordingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuotaRecordingDialogBinding>inflateInternal(inflater, R.layout.quota_recording_dialog, null, false, component);
  }

  /**
   * Wraps an existing view inflated from quota_recording_dialog, using the default binding
   * component, instead of inflating a new one.
   */
  public static QuotaRecordingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static QuotaRecordingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuotaRecordingDialogBinding)bind(component, view, R.layout.quota_recording_dialog);
  }
}
