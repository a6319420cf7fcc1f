/*
 * Holds typed, final references to the views of the subscription landing layout, from its
 * background layers to the QR image and back button, so a screen can reach them without lookups by
 * id. The static inflate and bind overloads all resolve to the data binding library with the
 * fragment_subscription_landing layout id. The library returns the concrete subclass, which fills
 * these fields once through the protected constructor. The root container is both a field and the
 * view returned by the binding.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the fragment_subscription_landing layout: a pack's landing with its QR. It declares no variables.
 */
public abstract class FragmentSubscriptionLandingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Typed as a plain View, so only View methods are available on the shade without a cast.
   */
  @NonNull
  public final View backgroundImageShade;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView footer;

  /**
   * Parameters follow the slot order the subclass maps them in, with the root container first.
   * Each is assigned by position, so the views must arrive in exactly this sequence.
   */
  protected FragmentSubscriptionLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundContainer,
      ImageView backgroundImage,
      View backgroundImageShade,
      TextView title,
      TextView description,
      ImageView qrImage,
      Button btnBack,
      TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundContainer = backgroundContainer;
    this.backgroundImage = backgroundImage;
    this.backgroundImageShade = backgroundImageShade;
    this.title = title;
    this.description = description;
    this.qrImage = qrImage;
    this.btnBack = btnBack;
    this.footer = footer;
  }

  /**
   * Default-component overload. attachToRoot true adds the inflated tree to root, but the binding,
   * not root, is returned.
   */
  @NonNull
  public static FragmentSubscriptionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionLandingBinding>inflateInternal(inflater, R.layout.fragment_subscription_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching. The caller adds getRoot() to a container
   * itself, and the root's layout_ attributes are not applied.
   */
  @NonNull
  @Deprecated
  public static FragmentSubscriptionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionLandingBinding>inflateInternal(inflater, R.layout.fragment_subscription_landing, null, false, component);
  }

  /**
   * Wraps an existing root view. The layout id passed on decides which binding is built, so a view
   * from another layout will not yield this type.
   */
  public static FragmentSubscriptionLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubscriptionLandingBinding)bind(component, view, R.layout.fragment_subscription_landing);
  }
}
