/*
 * Holds typed references to the views of the fragment_email_number_otp layout and a bindable
 * LoginOtpViewModel slot, and offers static factories that inflate or bind that layout. The
 * factory overloads that take no component fill in DataBindingUtil's default component. Each then
 * ends in the base class's inflateInternal or bind, keyed on R.layout.fragment_email_number_otp.
 * The concrete subclass receives the resolved views through the constructor and implements
 * setViewmodel, while getViewmodel reads the shared mViewmodel field.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.base.view.CustomSpinnerView;
import ar.com.valrorel.androidtv.login.LoginOtpViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEmailNumberOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendCodeLoginOtp;

  @NonNull
  public final TextInputEditText etEmailLoginOtp;

  /**
   * This is a nested binding for an included layout, not a view. The keyboard's own views and
   * pending bindings are reached through it.
   */
  @NonNull
  public final KeyboardSlideBinding keyboardLoginOtp;

  @NonNull
  public final TextInputLayout layoutEtEmailLoginOtp;

  @NonNull
  public final CoordinatorLayout loginOtpContainer;

  @NonNull
  public final CustomSpinnerView spinnerLoginOtp;

  @NonNull
  public final TextView subtitleLoginOtp;

  @NonNull
  public final TextView titleLoginOtp;

  /**
   * The subclass's click, text and focus callbacks read this field when an event fires. It may be
   * null, in which case those events do nothing.
   */
  @Bindable
  protected LoginOtpViewModel mViewmodel;

  /**
   * _localFieldCount sets the size of the base class's table of observed objects; the subclass
   * passes 1, for the keyboard binding. Every view field is final and assigned only here.
   */
  protected FragmentEmailNumberOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendCodeLoginOtp, TextInputEditText etEmailLoginOtp,
      KeyboardSlideBinding keyboardLoginOtp, TextInputLayout layoutEtEmailLoginOtp,
      CoordinatorLayout loginOtpContainer, CustomSpinnerView spinnerLoginOtp,
      TextView subtitleLoginOtp, TextView titleLoginOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendCodeLoginOtp = btnSendCodeLoginOtp;
    this.etEmailLoginOtp = etEmailLoginOtp;
    this.keyboardLoginOtp = keyboardLoginOtp;
    this.layoutEtEmailLoginOtp = layoutEtEmailLoginOtp;
    this.loginOtpContainer = loginOtpContainer;
    this.spinnerLoginOtp = spinnerLoginOtp;
    this.subtitleLoginOtp = subtitleLoginOtp;
    this.titleLoginOtp = titleLoginOtp;
  }

  /**
   * Abstract so the concrete binding can set its dirty bit, notify property observers and schedule
   * a rebind whenever the model is assigned.
   */
  public abstract void setViewmodel(@Nullable LoginOtpViewModel viewmodel);

  @Nullable
  public LoginOtpViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEmailNumberOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload that passes a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailNumberOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component argument is filled in here; root and attachToRoot are passed through
    // unchanged to the LayoutInflater-based inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailNumberOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // abstract class.
    return ViewDataBinding.<FragmentEmailNumberOtpBinding>inflateInternal(inflater, R.layout.fragment_email_number_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEmailNumberOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false, so the caller
    // must attach the returned root view.
    return ViewDataBinding.<FragmentEmailNumberOtpBinding>inflateInternal(inflater, R.layout.fragment_email_number_otp, null, false, component);
  }

  @NonNull
  public static FragmentEmailNumberOtpBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; it is expected to be the root of a
    // fragment_email_number_otp inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailNumberOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast narrows its result to this
    // type.
    return (FragmentEmailNumberOtpBinding)bind(component, view, R.layout.fragment_email_number_otp);
  }
}
