/*
 * Declares the splash layout's single Lottie animation view and its SplashViewModel slot, plus
 * static factories that inflate fragment_splash or bind an existing root. Each factory goes
 * through ViewDataBinding and returns the concrete subclass. That subclass's constructor passes
 * the animation view to the protected constructor here, and the subclass implements setViewmodel.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.splash.SplashViewModel;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the splash screen and its animated logo, with SplashViewModel as viewmodel.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView logoSplash;

  /**
   * Returned as is by getViewmodel; null until assigned.
   */
  @Bindable
  protected SplashViewModel mViewmodel;

  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView logoSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoSplash = logoSplash;
  }

  public abstract void setViewmodel(@Nullable SplashViewModel viewmodel);

  @Nullable
  public SplashViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root and it gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    // Expects the root of an inflated fragment_splash layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by the fragment_splash layout id.
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
