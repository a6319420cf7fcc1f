/*
 * Declares typed references to the views of the error layout showing two QR codes, each with its
 * own title, plus a shared title, description, logo and action button. Instances come from the
 * inflate overloads, which inflate R.layout.fragment_generic_error_with_two_qr, or from bind over
 * a view already inflated from it. All four inflate paths meet in inflateInternal. No bindable
 * variable exists, so content reaches the views only through the public fields.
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

public abstract class FragmentGenericErrorWithTwoQrBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnActionTwoQr;

  @NonNull
  public final ImageView ivFirstQr;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSecondQr;

  @NonNull
  public final TextView tvDescriptionTwoQr;

  @NonNull
  public final TextView tvTitleFirstQr;

  @NonNull
  public final TextView tvTitleSecondQr;

  @NonNull
  public final TextView tvTitleTwoQr;

  /**
   * Parameters come in alphabetical order of the field names; four TextViews and three ImageViews
   * share types, so the subclass must keep this order exactly.
   */
  protected FragmentGenericErrorWithTwoQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnActionTwoQr, ImageView ivFirstQr, ImageView ivLogo,
      ImageView ivSecondQr, TextView tvDescriptionTwoQr, TextView tvTitleFirstQr,
      TextView tvTitleSecondQr, TextView tvTitleTwoQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionTwoQr = btnActionTwoQr;
    this.ivFirstQr = ivFirstQr;
    this.ivLogo = ivLogo;
    this.ivSecondQr = ivSecondQr;
    this.tvDescriptionTwoQr = tvDescriptionTwoQr;
    this.tvTitleFirstQr = tvTitleFirstQr;
    this.tvTitleSecondQr = tvTitleSecondQr;
    this.tvTitleTwoQr = tvTitleTwoQr;
  }

  @NonNull
  public static FragmentGenericErrorWithTwoQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGenericErrorWithTwoQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericErrorWithTwoQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentGenericErrorWithTwoQrBinding>inflateInternal(inflater, R.layout.fragment_generic_error_with_two_qr, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGenericErrorWithTwoQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned view is detached and must be added by the caller.
    return ViewDataBinding.<FragmentGenericErrorWithTwoQrBinding>inflateInternal(inflater, R.layout.fragment_generic_error_with_two_qr, null, false, component);
  }

  @NonNull
  public static FragmentGenericErrorWithTwoQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericErrorWithTwoQrBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view came from fragment_generic_error_with_two_qr, the layout id given
    // for the lookup.
    return (FragmentGenericErrorWithTwoQrBinding)bind(component, view, R.layout.fragment_generic_error_with_two_qr);
  }
}
