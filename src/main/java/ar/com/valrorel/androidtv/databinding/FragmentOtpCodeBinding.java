/*
 * Holds typed references to the OTP code screen's views, including an included keyboard layout
 * held as its own KeyboardSlideBinding, plus a @Bindable OtpCodeViewModel slot. Static inflate and
 * bind factories create the binding for R.layout.fragment_otp_code. The overloads that take no
 * component argument delegate with DataBindingUtil's default component. The constructor only
 * stores what it is given, while FragmentOtpCodeBindingImpl supplies the views and implements
 * setViewmodel.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.base.view.CustomSpinnerView;
import ar.com.valrorel.androidtv.login.OtpCodeViewModel;

public abstract class FragmentOtpCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirmOtpCode;

  @NonNull
  public final TextView btnFallback;

  @NonNull
  public final TextView btnResendOtpCode;

  /**
   * The only editable field here. The Impl attaches a text-changed callback to it that forwards
   * the text and the inserted count to the view model.
   */
  @NonNull
  public final EditText codeOtp;

  @NonNull
  public final TextView errorCodeOtp;

  /**
   * firstEtOtp through sixEtOtp are plain TextViews, not EditTexts, and no binding expression in
   * the Impl writes to them.
   */
  @NonNull
  public final TextView firstEtOtp;

  @NonNull
  public final TextView fiveEtOtp;

  @NonNull
  public final TextView fourthEtOtp;

  /**
   * A nested binding for the included keyboard_slide layout rather than a view. The Impl forwards
   * invalidation, pending-binding checks, the lifecycle owner and rebinding to it.
   */
  @NonNull
  public final KeyboardSlideBinding keyboardLoginOtp;

  @NonNull
  public final LinearLayout layoutCodeOtp;

  @NonNull
  public final CoordinatorLayout otpCodeContainer;

  @NonNull
  public final TextView secondEtOtp;

  @NonNull
  public final TextView sixEtOtp;

  @NonNull
  public final CustomSpinnerView spinnerOtpCode;

  @NonNull
  public final TextView thirdEtOtp;

  @NonNull
  public final TextView titleOtpCode;

  @NonNull
  public final TextView titleWrongEmailNumber;

  /**
   * The Impl's click and text callbacks read this when they fire, so swapping the model redirects
   * events without re-registering any listener.
   */
  @Bindable
  protected OtpCodeViewModel mViewmodel;

  /**
   * The Impl passes 1 for _localFieldCount, the slot it uses for the included keyboard binding.
   */
  protected FragmentOtpCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirmOtpCode, TextView btnFallback, TextView btnResendOtpCode, EditText codeOtp,
      TextView errorCodeOtp, TextView firstEtOtp, TextView fiveEtOtp, TextView fourthEtOtp,
      KeyboardSlideBinding keyboardLoginOtp, LinearLayout layoutCodeOtp,
      CoordinatorLayout otpCodeContainer, TextView secondEtOtp, TextView sixEtOtp,
      CustomSpinnerView spinnerOtpCode, TextView thirdEtOtp, TextView titleOtpCode,
      TextView titleWrongEmailNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmOtpCode = btnConfirmOtpCode;
    this.btnFallback = btnFallback;
    this.btnResendOtpCode = btnResendOtpCode;
    this.codeOtp = codeOtp;
    this.errorCodeOtp = errorCodeOtp;
    this.firstEtOtp = firstEtOtp;
    this.fiveEtOtp = fiveEtOtp;
    this.fourthEtOtp = fourthEtOtp;
    this.keyboardLoginOtp = keyboardLoginOtp;
    this.layoutCodeOtp = layoutCodeOtp;
    this.otpCodeContainer = otpCodeContainer;
    this.secondEtOtp = secondEtOtp;
    this.sixEtOtp = sixEtOtp;
    this.spinnerOtpCode = spinnerOtpCode;
    this.thirdEtOtp = thirdEtOtp;
    this.titleOtpCode = titleOtpCode;
    this.titleWrongEmailNumber = titleWrongEmailNumber;
  }

  /**
   * The Impl stores the model and requests a rebind, but listeners are not reattached, because
   * they read the model lazily.
   */
  public abstract void setViewmodel(@Nullable OtpCodeViewModel viewmodel);

  @Nullable
  public OtpCodeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_otp_code and builds the matching binding, including the nested
    // keyboard binding, in one call.
    return ViewDataBinding.<FragmentOtpCodeBinding>inflateInternal(inflater, R.layout.fragment_otp_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentOtpCodeBinding>inflateInternal(inflater, R.layout.fragment_otp_code, null, false, component);
  }

  public static FragmentOtpCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_otp_code.
    return (FragmentOtpCodeBinding)bind(component, view, R.layout.fragment_otp_code);
  }
}
