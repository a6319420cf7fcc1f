/*
 * Declares typed handles for the views of the activity_base layout, plus the static factories that
 * build a binding for them. A subclass does the view lookup and binding work, and it is reached
 * through inflateInternal and bind. The constructor receives every view already located, stores
 * each in a final field, and registers the spinner's nested binding with this one. The view model
 * lives in the @Bindable field mViewmodel: getViewmodel reads it and the abstract setViewmodel
 * writes it, so the subclass decides how a new value schedules a rebind.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.base.view.BaseActivityViewModel;

/**
 * Binding for activity_base: the activity's containers (navigation host, menus, top menu, radio),
 * the clock and logo, the channel number being typed, the snack bar and the spinner (an included
 * fragment_spinner), with BaseActivityViewModel as viewmodel.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseLayoutContainer;

  @NonNull
  public final TextView channelNumberTuneTxt;

  @NonNull
  public final ConstraintLayout clockLogoContainer;

  @NonNull
  public final FragmentContainerView menuContainer;

  @NonNull
  public final View menuShadowOverlay;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FragmentContainerView radioContainer;

  @NonNull
  public final ComposeView snackBarCompose;

  /**
   * Holds the binding of the included spinner layout rather than a plain view, so the spinner's
   * own views are reached through that binding's fields.
   */
  @NonNull
  public final FragmentSpinnerBinding spinner;

  @NonNull
  public final FragmentContainerView topMenuContainer;

  @NonNull
  public final FrameLayout tuneInChannelGradient;

  @Bindable
  protected BaseActivityViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will watch. Each
   * view arrives already cast to its type.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseLayoutContainer, TextView channelNumberTuneTxt,
      ConstraintLayout clockLogoContainer, FragmentContainerView menuContainer, View menuShadowOverlay,
      FragmentContainerView navHostFragment, FragmentContainerView radioContainer,
      ComposeView snackBarCompose, FragmentSpinnerBinding spinner,
      FragmentContainerView topMenuContainer, FrameLayout tuneInChannelGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayoutContainer = baseLayoutContainer;
    this.channelNumberTuneTxt = channelNumberTuneTxt;
    this.clockLogoContainer = clockLogoContainer;
    this.menuContainer = menuContainer;
    this.menuShadowOverlay = menuShadowOverlay;
    this.navHostFragment = navHostFragment;
    this.radioContainer = radioContainer;
    this.snackBarCompose = snackBarCompose;
    this.spinner = spinner;
    // Marks the spinner binding as contained in this one. It comes after the assignment because it
    // is given the field's value.
    setContainedBinding(this.spinner);
    this.topMenuContainer = topMenuContainer;
    this.tuneInChannelGradient = tuneInChannelGradient;
  }

  /**
   * Abstract so the subclass can record what changed and request a rebind when the view model is
   * replaced; null is accepted.
   */
  public abstract void setViewmodel(@Nullable BaseActivityViewModel viewmodel);

  @Nullable
  public BaseActivityViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates activity_base under the given parent with the default binding component. When
   * attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_base; the base bind result for that layout id is
   * cast to this class.
   */
  public static ActivityBaseBinding bind(@NonNull View view) {
    return (ActivityBaseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_base);
  }
}
