/*
 * Declares the typed fields for the login layout: the email and password inputs with their
 * layouts, the helper and error texts, the login container and the included slide keyboard, plus a
 * LoginViewModel slot. Instances come from the static inflate and bind methods, which go through
 * ViewDataBinding and return a concrete subclass. That subclass's constructor passes every view
 * into the protected constructor here and implements setViewmodel.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.login.LoginViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the email and password login screen with its slide-up keyboard, bound to a
 * LoginViewModel.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundGot;

  @NonNull
  public final ConstraintLayout clMainLogin;

  @NonNull
  public final TextView emailNumHint;

  @NonNull
  public final TextInputEditText emailTxt;

  @NonNull
  public final TextView errorLoginTxt;

  @NonNull
  public final EditText falseFocus;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Guideline guidelineVer05;

  @NonNull
  public final TextView helperCenter;

  @NonNull
  public final CoordinatorLayout loginContainer;

  @NonNull
  public final TextView loginContainerButton;

  /**
   * A nested binding for the included keyboard layout; its views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final KeyboardSlideBinding loginKeyboardSlide;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextInputEditText passwordTxt;

  @NonNull
  public final TextView togglePassword;

  @NonNull
  public final TextInputLayout txtEmailLayout;

  @NonNull
  public final TextInputLayout txtPasswordLayout;

  /**
   * Exposed through getViewmodel; null until assigned.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundGot, ConstraintLayout clMainLogin, TextView emailNumHint, TextInputEditText emailTxt, TextView errorLoginTxt, EditText falseFocus, TextView forgotPassword, Guideline guidelineVer05, TextView helperCenter, CoordinatorLayout loginContainer, TextView loginContainerButton, KeyboardSlideBinding loginKeyboardSlide, ImageView loginLogo, TextInputEditText passwordTxt, TextView togglePassword, TextInputLayout txtEmailLayout, TextInputLayout txtPasswordLayout) {
    // Java requires this call first; it records the component, root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundGot = backgroundGot;
    this.clMainLogin = clMainLogin;
    this.emailNumHint = emailNumHint;
    this.emailTxt = emailTxt;
    this.errorLoginTxt = errorLoginTxt;
    this.falseFocus = falseFocus;
    this.forgotPassword = forgotPassword;
    this.guidelineVer05 = guidelineVer05;
    this.helperCenter = helperCenter;
    this.loginContainer = loginContainer;
    this.loginContainerButton = loginContainerButton;
    this.loginKeyboardSlide = loginKeyboardSlide;
    this.loginLogo = loginLogo;
    this.passwordTxt = passwordTxt;
    this.togglePassword = togglePassword;
    this.txtEmailLayout = txtEmailLayout;
    this.txtPasswordLayout = txtPasswordLayout;
  }

  /**
   * Left to the concrete subclass; this class only declares it and exposes mViewmodel through
   * getViewmodel.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated path: fills in the default component and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_login and returns its binding; with attachToRoot false, the root
    // still takes layout params from root when root is given.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout params from a parent and must be
    // added to a hierarchy by the caller.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_login; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by the fragment_login layout id.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
