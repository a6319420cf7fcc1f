/*
 * Exposes the two Lottie animation views and the container of the fragment_spinner layout, plus a
 * bindable nullable Boolean, and provides static factories that inflate the layout or bind an
 * existing view of it. A subclass implements setShowSpinner. Overloads without a component forward
 * with DataBindingUtil's default component. The overloads that take one pass the layout id to
 * ViewDataBinding.inflateInternal or bind.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("unchecked")
public abstract class FragmentSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView imageSpinner;

  @NonNull
  public final LottieAnimationView logoStartDelay;

  @NonNull
  public final ConstraintLayout spinnerContainer;

  /**
   * Nullable Boolean, so it can be true, false or unset; only the subclass's setShowSpinner
   * assigns it.
   */
  @Bindable
  protected Boolean mShowSpinner;

  /**
   * The three views are stored once in final fields and stay fixed for the life of the binding.
   */
  protected FragmentSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView imageSpinner, LottieAnimationView logoStartDelay,
      ConstraintLayout spinnerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSpinner = imageSpinner;
    this.logoStartDelay = logoStartDelay;
    this.spinnerContainer = spinnerContainer;
  }

  /**
   * The subclass decides what storing the value does beyond making it readable through
   * getShowSpinner.
   */
  public abstract void setShowSpinner(@Nullable Boolean showSpinner);

  /**
   * Returns null until setShowSpinner has been called with a value.
   */
  @Nullable
  public Boolean getShowSpinner() {
    return mShowSpinner;
  }

  @NonNull
  public static FragmentSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentSpinnerBinding>inflateInternal(inflater, R.layout.fragment_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpinnerBinding>inflateInternal(inflater, R.layout.fragment_spinner, null, false, component);
  }

  public static FragmentSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_spinner.
    return (FragmentSpinnerBinding)bind(component, view, R.layout.fragment_spinner);
  }
}
