/*
 * Gives typed access to the five views of the still_watching layout and holds one bindable
 * PlayerViewModel. Instances come from inflating R.layout.still_watching or from binding an
 * existing view of it. Every factory overload reaches ViewDataBinding's inflateInternal or bind,
 * and the non-deprecated ones pass DataBindingUtil's default component. The concrete subclass's
 * setViewmodel supplies the view model, and getViewmodel reads it back from the protected field.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

public abstract class StillWatchingBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelStillWatching;

  @NonNull
  public final ConstraintLayout stillWatchingContainer;

  @NonNull
  public final TextView stillWatchingContentText;

  @NonNull
  public final TextView stillWatchingContinue;

  @NonNull
  public final TextView stillWatchingText;

  @Bindable
  protected PlayerViewModel mViewmodel;

  /**
   * Views arrive already resolved from the concrete subclass and are stored unchanged.
   */
  protected StillWatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelStillWatching, ConstraintLayout stillWatchingContainer,
      TextView stillWatchingContentText, TextView stillWatchingContinue,
      TextView stillWatchingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelStillWatching = cancelStillWatching;
    this.stillWatchingContainer = stillWatchingContainer;
    this.stillWatchingContentText = stillWatchingContentText;
    this.stillWatchingContinue = stillWatchingContinue;
    this.stillWatchingText = stillWatchingText;
  }

  /**
   * Left abstract, so the concrete binding decides how the value is stored and applied to the
   * views.
   */
  public abstract void setViewmodel(@Nullable PlayerViewModel viewmodel);

  @Nullable
  public PlayerViewModel getViewmodel() {
    // Returns null until a view model has been assigned.
    return mViewmodel;
  }

  @NonNull
  public static StillWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StillWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component overrides the default that the shorter overload passes.
    return ViewDataBinding.<StillWatchingBinding>inflateInternal(inflater, R.layout.still_watching, root, attachToRoot, component);
  }

  @NonNull
  public static StillWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StillWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<StillWatchingBinding>inflateInternal(inflater, R.layout.still_watching, null, false, component);
  }

  @NonNull
  public static StillWatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StillWatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.still_watching through the library and casts it to this
    // type.
    return (StillWatchingBinding)bind(component, view, R.layout.still_watching);
  }
}
