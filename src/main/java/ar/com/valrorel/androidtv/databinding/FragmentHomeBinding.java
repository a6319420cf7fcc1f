/*
 * Declares the typed view fields and viewmodel slot for the home layout, along with the static
 * factories that create them. Callers either inflate fragment_home through inflateInternal or bind
 * an already inflated root. Both paths return a concrete subclass whose constructor fills the
 * final fields, while setViewmodel is left for that subclass to implement.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.home.HomeViewModel;

/**
 * Binding for the home screen: the stripes grid, the action bar with its title and the included
 * empty state, bound to a HomeViewModel.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActionBarHome;

  /**
   * A nested binding for the included empty-state layout, not a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final HomeEmptyStateBinding containerEmptyState;

  @NonNull
  public final FrameLayout gradientTop;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final VerticalGridView stripeHomeRecyclerView;

  @NonNull
  public final TextView titleHome;

  /**
   * Returned as is by getViewmodel, so it reads null until assigned.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clActionBarHome, HomeEmptyStateBinding containerEmptyState, FrameLayout gradientTop, ConstraintLayout homeContainer, VerticalGridView stripeHomeRecyclerView, TextView titleHome) {
    // The superclass gets the component, root and local field count; the view arguments are then
    // kept in the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clActionBarHome = clActionBarHome;
    this.containerEmptyState = containerEmptyState;
    this.gradientTop = gradientTop;
    this.homeContainer = homeContainer;
    this.stripeHomeRecyclerView = stripeHomeRecyclerView;
    this.titleHome = titleHome;
  }

  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the root is attached to the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_home layout, since binding is done against that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
