/*
 * Gives a typed handle to the fragment_account_new_activation layout and exposes sixteen of its
 * views. These are a logo, a QR image, a banner, a back button, a three-part back row, two
 * ConstraintLayout containers, and two sets of title, description and contact texts, one set with
 * Uy-suffixed names. The class holds references only; nothing here chooses which set or container
 * is shown. The inflate overloads end in inflateInternal with
 * R.layout.fragment_account_new_activation, and the bind overloads wrap a view already inflated
 * from it. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentAccountNewActivationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ConstraintLayout clStandardContainer;

  @NonNull
  public final ConstraintLayout clTextPressBack;

  @NonNull
  public final ConstraintLayout clUyContainer;

  @NonNull
  public final ImageView ivBackSecond;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivFlowLogo;

  @NonNull
  public final ImageView ivQrActivation;

  @NonNull
  public final TextView tvBackFirst;

  @NonNull
  public final TextView tvBackThird;

  @NonNull
  public final TextView tvContactUsActivation;

  @NonNull
  public final TextView tvContactUsActivationUy;

  @NonNull
  public final TextView tvDescriptionActivation;

  @NonNull
  public final TextView tvDescriptionActivationUy;

  @NonNull
  public final TextView tvTitleActivation;

  @NonNull
  public final TextView tvTitleActivationUy;

  /**
   * Parameters come in alphabetical field order, and FragmentAccountNewActivationBindingImpl
   * follows that order when it picks each view out of its bindings array.
   */
  protected FragmentAccountNewActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBack, ConstraintLayout clStandardContainer,
      ConstraintLayout clTextPressBack, ConstraintLayout clUyContainer, ImageView ivBackSecond,
      ImageView ivBanner, ImageView ivFlowLogo, ImageView ivQrActivation, TextView tvBackFirst,
      TextView tvBackThird, TextView tvContactUsActivation, TextView tvContactUsActivationUy,
      TextView tvDescriptionActivation, TextView tvDescriptionActivationUy,
      TextView tvTitleActivation, TextView tvTitleActivationUy) {
    // Every field is final and assigned only here, so each field keeps pointing at the same view
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.clStandardContainer = clStandardContainer;
    this.clTextPressBack = clTextPressBack;
    this.clUyContainer = clUyContainer;
    this.ivBackSecond = ivBackSecond;
    this.ivBanner = ivBanner;
    this.ivFlowLogo = ivFlowLogo;
    this.ivQrActivation = ivQrActivation;
    this.tvBackFirst = tvBackFirst;
    this.tvBackThird = tvBackThird;
    this.tvContactUsActivation = tvContactUsActivation;
    this.tvContactUsActivationUy = tvContactUsActivationUy;
    this.tvDescriptionActivation = tvDescriptionActivation;
    this.tvDescriptionActivationUy = tvDescriptionActivationUy;
    this.tvTitleActivation = tvTitleActivation;
    this.tvTitleActivationUy = tvTitleActivationUy;
  }

  @NonNull
  public static FragmentAccountNewActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountNewActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot go straight to the inflater; with attachToRoot false the parent
    // only contributes layout parameters.
    return ViewDataBinding.<FragmentAccountNewActivationBinding>inflateInternal(inflater, R.layout.fragment_account_new_activation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountNewActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountNewActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentAccountNewActivationBinding>inflateInternal(inflater, R.layout.fragment_account_new_activation, null, false, component);
  }

  @NonNull
  public static FragmentAccountNewActivationBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountNewActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed to R.layout.fragment_account_new_activation.
    return (FragmentAccountNewActivationBinding)bind(component, view, R.layout.fragment_account_new_activation);
  }
}
