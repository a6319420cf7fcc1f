/*
 * Gives typed access to the views of the custom_spinner_view layout: the container
 * ConstraintLayout, an icon ImageView, a Lottie animation view and a message TextView. The
 * constructor stores them as final fields. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap a view that is already inflated through bind. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), and every overload
 * uses the same layout id.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The layout declares no variables, so there are no setters or getters beside the view fields.
 */
public abstract class CustomSpinnerViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customSpinnerContainer;

  @NonNull
  public final ImageView iconFlowApp;

  /**
   * A LottieAnimationView rather than an ImageView, so whatever uses this binding controls
   * playback through the Lottie API.
   */
  @NonNull
  public final LottieAnimationView imageCustomSpinner;

  @NonNull
  public final TextView messageCustomSpinner;

  /**
   * Views are passed in the order container, icon, animation, message, and each can be set only
   * here because the fields are final.
   */
  protected CustomSpinnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout customSpinnerContainer, ImageView iconFlowApp,
      LottieAnimationView imageCustomSpinner, TextView messageCustomSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customSpinnerContainer = customSpinnerContainer;
    this.iconFlowApp = iconFlowApp;
    this.imageCustomSpinner = imageCustomSpinner;
    this.messageCustomSpinner = messageCustomSpinner;
  }

  @NonNull
  public static CustomSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Continues in the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the returned root is attached to root depends on attachToRoot. The layout id is
    // fixed.
    return ViewDataBinding.<CustomSpinnerViewBinding>inflateInternal(inflater, R.layout.custom_spinner_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view and give it layout
    // params.
    return ViewDataBinding.<CustomSpinnerViewBinding>inflateInternal(inflater, R.layout.custom_spinner_view, null, false, component);
  }

  public static CustomSpinnerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSpinnerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for a view that was inflated from custom_spinner_view.
    return (CustomSpinnerViewBinding)bind(component, view, R.layout.custom_spinner_view);
  }
}
