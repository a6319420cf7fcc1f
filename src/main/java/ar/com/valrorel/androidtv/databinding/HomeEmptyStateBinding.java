/*
 * Gives typed access to the views of home_empty_state, plus one bindable HomeViewModel variable.
 * The layout is a shimmer frame holding several placeholder containers and a row of placeholder
 * stripes. The inflate and bind factories delegate to the data binding library with the
 * home_empty_state layout id. The library returns the concrete subclass, which fills the view
 * fields through the protected constructor and implements setViewmodel. The view fields are final
 * and set once, so the view model is the only state that can change after creation.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.home.HomeViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for the shimmering placeholder shown while the home stripes load, bound to a
 * HomeViewModel.
 */
public abstract class HomeEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final View containerShimmer;

  @NonNull
  public final View containerShimmer2;

  @NonNull
  public final View containerShimmerStripe;

  @NonNull
  public final View containerShimmerStripe2;

  @NonNull
  public final View containerShimmerStripe3;

  @NonNull
  public final View containerShimmerStripe4;

  @NonNull
  public final View containerShimmerStripe5;

  @NonNull
  public final View containerShimmerStripe6;

  @NonNull
  public final View containerShimmerStripe7;

  @NonNull
  public final ShimmerFrameLayout homeShimmer;

  @NonNull
  public final LinearLayout llShimmerStripe;

  /**
   * Protected, so the concrete subclass can store the value here. It is null until a view model is
   * set, and getViewmodel returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  /**
   * The eleven views are assigned by position, so the subclass must pass them in this exact order:
   * the nine containers, then the shimmer frame, then the stripe row.
   */
  protected HomeEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, View containerShimmer, View containerShimmer2, View containerShimmerStripe, View containerShimmerStripe2, View containerShimmerStripe3, View containerShimmerStripe4, View containerShimmerStripe5, View containerShimmerStripe6, View containerShimmerStripe7, ShimmerFrameLayout homeShimmer, LinearLayout llShimmerStripe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerShimmer = containerShimmer;
    this.containerShimmer2 = containerShimmer2;
    this.containerShimmerStripe = containerShimmerStripe;
    this.containerShimmerStripe2 = containerShimmerStripe2;
    this.containerShimmerStripe3 = containerShimmerStripe3;
    this.containerShimmerStripe4 = containerShimmerStripe4;
    this.containerShimmerStripe5 = containerShimmerStripe5;
    this.containerShimmerStripe6 = containerShimmerStripe6;
    this.containerShimmerStripe7 = containerShimmerStripe7;
    this.homeShimmer = homeShimmer;
    this.llShimmerStripe = llShimmerStripe;
  }

  /**
   * Implemented by the concrete subclass, and null is an accepted argument.
   */
  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  /**
   * Returns null when no view model has been stored.
   */
  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static HomeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload. With attachToRoot true the tree is added to root, and the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEmptyStateBinding>inflateInternal(inflater, R.layout.home_empty_state, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() itself and the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static HomeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeEmptyStateBinding>inflateInternal(inflater, R.layout.home_empty_state, null, false, component);
  }

  /**
   * Expects the root of a home_empty_state inflation, since the library matches the view to that
   * layout id.
   */
  public static HomeEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeEmptyStateBinding)bind(component, view, R.layout.home_empty_state);
  }
}
