/*
 * Declares the typed view holder for the prelogin layout. It holds one final reference per exposed
 * view, plus a bindable PreLoginViewModel slot whose setter a concrete subclass supplies.
 * Instances come from the static inflate and bind methods, which all go through ViewDataBinding
 * with R.layout.fragment_prelogin; the forms without a component argument pass DataBindingUtil's
 * default component. The constructor only stores the views it is handed.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.login.PreLoginViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentPreloginBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAccountActivate;

  @NonNull
  public final TextView btnCloseFlow;

  @NonNull
  public final TextView btnOtpLogin;

  @NonNull
  public final TextView btnQrLogin;

  @NonNull
  public final TextView btnRegisterAccount;

  @NonNull
  public final TextView btnShowLogins;

  @NonNull
  public final LinearLayoutCompat btnsContainer;

  @NonNull
  public final ConstraintLayout clContainerLoadingLogin;

  @NonNull
  public final ConstraintLayout clContainerNewPreLogin;

  @NonNull
  public final ConstraintLayout clContainerPreLogin;

  @NonNull
  public final Guideline guidelinePrelogin;

  @NonNull
  public final ImageView icArrowCloseFlow;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView imageViewPreloginLogo;

  @NonNull
  public final ImageView imageViewPreloginLogoDisney;

  @NonNull
  public final ImageView imageViewPreloginLogoFutbol;

  @NonNull
  public final ImageView imageViewPreloginLogoHbo;

  @NonNull
  public final ImageView imageViewPreloginLogoParamout;

  @NonNull
  public final ImageView imageViewPreloginLogoUniversal;

  @NonNull
  public final LinearLayout llAccountActivate;

  @NonNull
  public final LinearLayout llCloseFlow;

  @NonNull
  public final LottieAnimationView logoSplash;

  @NonNull
  public final TextView newBtnRegisterAccount;

  @NonNull
  public final TextView textViewPreloginDescription;

  @NonNull
  public final TextView tvQuestionRegisterAccount;

  @NonNull
  public final TextView tvSelectLogin;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeSubtitle;

  @NonNull
  public final View viewPrelogin;

  @Bindable
  protected PreLoginViewModel mViewmodel;

  /**
   * Called by the concrete binding with views it has already located. _localFieldCount goes to the
   * base class as the number of observable slots that the subclass tracks.
   */
  protected FragmentPreloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccountActivate, TextView btnCloseFlow, TextView btnOtpLogin, TextView btnQrLogin,
      TextView btnRegisterAccount, TextView btnShowLogins, LinearLayoutCompat btnsContainer,
      ConstraintLayout clContainerLoadingLogin, ConstraintLayout clContainerNewPreLogin,
      ConstraintLayout clContainerPreLogin, Guideline guidelinePrelogin, ImageView icArrowCloseFlow,
      ImageView icLogo, ImageView imageViewPreloginLogo, ImageView imageViewPreloginLogoDisney,
      ImageView imageViewPreloginLogoFutbol, ImageView imageViewPreloginLogoHbo,
      ImageView imageViewPreloginLogoParamout, ImageView imageViewPreloginLogoUniversal,
      LinearLayout llAccountActivate, LinearLayout llCloseFlow, LottieAnimationView logoSplash,
      TextView newBtnRegisterAccount, TextView textViewPreloginDescription,
      TextView tvQuestionRegisterAccount, TextView tvSelectLogin, TextView tvWelcome,
      TextView tvWelcomeSubtitle, View viewPrelogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountActivate = btnAccountActivate;
    this.btnCloseFlow = btnCloseFlow;
    this.btnOtpLogin = btnOtpLogin;
    this.btnQrLogin = btnQrLogin;
    this.btnRegisterAccount = btnRegisterAccount;
    this.btnShowLogins = btnShowLogins;
    this.btnsContainer = btnsContainer;
    this.clContainerLoadingLogin = clContainerLoadingLogin;
    this.clContainerNewPreLogin = clContainerNewPreLogin;
    this.clContainerPreLogin = clContainerPreLogin;
    this.guidelinePrelogin = guidelinePrelogin;
    this.icArrowCloseFlow = icArrowCloseFlow;
    this.icLogo = icLogo;
    this.imageViewPreloginLogo = imageViewPreloginLogo;
    this.imageViewPreloginLogoDisney = imageViewPreloginLogoDisney;
    this.imageViewPreloginLogoFutbol = imageViewPreloginLogoFutbol;
    this.imageViewPreloginLogoHbo = imageViewPreloginLogoHbo;
    this.imageViewPreloginLogoParamout = imageViewPreloginLogoParamout;
    this.imageViewPreloginLogoUniversal = imageViewPreloginLogoUniversal;
    this.llAccountActivate = llAccountActivate;
    this.llCloseFlow = llCloseFlow;
    this.logoSplash = logoSplash;
    this.newBtnRegisterAccount = newBtnRegisterAccount;
    this.textViewPreloginDescription = textViewPreloginDescription;
    this.tvQuestionRegisterAccount = tvQuestionRegisterAccount;
    this.tvSelectLogin = tvSelectLogin;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeSubtitle = tvWelcomeSubtitle;
    this.viewPrelogin = viewPrelogin;
  }

  /**
   * Abstract, so the concrete subclass decides how a new view model is stored and applied. This
   * class only exposes the field through getViewmodel.
   */
  public abstract void setViewmodel(@Nullable PreLoginViewModel viewmodel);

  @Nullable
  public PreLoginViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates fragment_prelogin with root as parent and attaches the result only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentPreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an untyped component. inflateInternal inflates the layout resource and
   * returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static FragmentPreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreloginBinding>inflateInternal(inflater, R.layout.fragment_prelogin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentPreloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreloginBinding>inflateInternal(inflater, R.layout.fragment_prelogin, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The layout id is passed along so the base class can
   * build the binding for fragment_prelogin.
   */
  public static FragmentPreloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreloginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_prelogin. A view from another layout yields a
    // binding of a different type, and the cast then fails.
    return (FragmentPreloginBinding)bind(component, view, R.layout.fragment_prelogin);
  }
}
