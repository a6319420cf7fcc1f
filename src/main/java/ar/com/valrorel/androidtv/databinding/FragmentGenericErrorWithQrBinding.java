/*
 * Declares typed references to the views of the error layout that shows a QR code, plus inflate
 * and bind factories that create it through ViewDataBinding. No bindable variable is declared, so
 * ivQr, the texts and btnAction are reached only through the public final fields once an instance
 * exists.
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

public abstract class FragmentGenericErrorWithQrBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned in parameter order; three TextViews and two ImageViews share types, so
   * out-of-order arguments would compile yet wire the wrong views.
   */
  protected FragmentGenericErrorWithQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAction, ImageView ivLogo, ImageView ivQr,
      TextView tvBottomText, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivLogo = ivLogo;
    this.ivQr = ivQr;
    this.tvBottomText = tvBottomText;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentGenericErrorWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so every inflate overload ends in inflateInternal with
    // R.layout.fragment_generic_error_with_qr.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGenericErrorWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericErrorWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still gives the root view layout params suited to that
    // parent.
    return ViewDataBinding.<FragmentGenericErrorWithQrBinding>inflateInternal(inflater, R.layout.fragment_generic_error_with_qr, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGenericErrorWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericErrorWithQrBinding>inflateInternal(inflater, R.layout.fragment_generic_error_with_qr, null, false, component);
  }

  @NonNull
  public static FragmentGenericErrorWithQrBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_generic_error_with_qr, since the overload below casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericErrorWithQrBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding class is constructed over view.
    return (FragmentGenericErrorWithQrBinding)bind(component, view, R.layout.fragment_generic_error_with_qr);
  }
}
