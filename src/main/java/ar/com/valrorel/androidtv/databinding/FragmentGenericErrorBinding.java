/*
 * Holds typed references to the views of the generic error layout and offers inflate and bind ways
 * to create it through ViewDataBinding. No bindable variable is declared, so the subclass has no
 * model to push into the views. Content for the icon, image, texts and buttons has to go through
 * the public view fields.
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

public abstract class FragmentGenericErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCodError;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored as received; several share the TextView type, so a swapped argument would
   * still compile but wire the wrong view.
   */
  protected FragmentGenericErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, ImageView ivIcon, ImageView ivImage,
      TextView tvCodError, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.tvCodError = tvCodError;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot true adds the inflated view to root, and false
    // uses root only for those params.
    return ViewDataBinding.<FragmentGenericErrorBinding>inflateInternal(inflater, R.layout.fragment_generic_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is not attached anywhere.
    return ViewDataBinding.<FragmentGenericErrorBinding>inflateInternal(inflater, R.layout.fragment_generic_error, null, false, component);
  }

  @NonNull
  public static FragmentGenericErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that ViewDataBinding builds over the existing view.
    return (FragmentGenericErrorBinding)bind(component, view, R.layout.fragment_generic_error);
  }
}
