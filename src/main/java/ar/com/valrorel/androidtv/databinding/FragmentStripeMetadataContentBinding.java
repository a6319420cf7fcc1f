/*
 * Gives typed access to the views of fragment_stripe_metadata_content: four text views and the
 * vertical container that holds them. An instance comes either from inflating the layout through
 * one of the inflate overloads or from wrapping an already inflated root with bind. Every path
 * ends in the data binding library, which builds the concrete subclass and passes the views into
 * the protected constructor. The layout id is the only link between this type and its XML, so
 * renaming the layout means changing each call that passes it.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * Binding for the texts under a poster: title, type, duration and description. No variables.
 */
public abstract class FragmentStripeMetadataContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView stripeContentDurationTxt;

  @NonNull
  public final TextView stripeContentTypeTxt;

  @NonNull
  public final TextView stripeDescription;

  @NonNull
  public final LinearLayout stripeMetadataVertical;

  @NonNull
  public final TextView stripeTitleTxt;

  /**
   * The view parameters follow name order, not layout order. Each is assigned by position, so the
   * subclass must pass the views in exactly this sequence.
   */
  protected FragmentStripeMetadataContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView stripeContentDurationTxt, TextView stripeContentTypeTxt, TextView stripeDescription, LinearLayout stripeMetadataVertical, TextView stripeTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stripeContentDurationTxt = stripeContentDurationTxt;
    this.stripeContentTypeTxt = stripeContentTypeTxt;
    this.stripeDescription = stripeDescription;
    this.stripeMetadataVertical = stripeMetadataVertical;
    this.stripeTitleTxt = stripeTitleTxt;
  }

  /**
   * Uses the default component held by DataBindingUtil, which may be null. With attachToRoot true
   * the inflated views are added to root, and the binding is still what gets returned.
   */
  @NonNull
  public static FragmentStripeMetadataContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStripeMetadataContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStripeMetadataContentBinding>inflateInternal(inflater, R.layout.fragment_stripe_metadata_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have nothing to resolve against,
   * and the views stay detached until a caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentStripeMetadataContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStripeMetadataContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStripeMetadataContentBinding>inflateInternal(inflater, R.layout.fragment_stripe_metadata_content, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_stripe_metadata_content, because the lookup
   * goes by that layout id.
   */
  public static FragmentStripeMetadataContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStripeMetadataContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStripeMetadataContentBinding)bind(component, view, R.layout.fragment_stripe_metadata_content);
  }
}
