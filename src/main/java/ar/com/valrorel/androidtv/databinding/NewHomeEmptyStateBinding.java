/*
 * Declares the binding for the new_home_empty_state layout: it exposes the two shimmer views and
 * holds the SectionViewModel variable, while a subclass supplies setViewmodel and the binding
 * logic. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id, using the default binding component unless one is passed.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.section.SectionViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NewHomeEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final View containerShimmer;

  @NonNull
  public final ShimmerFrameLayout homeShimmer;

  @Bindable
  protected SectionViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected NewHomeEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View containerShimmer, ShimmerFrameLayout homeShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerShimmer = containerShimmer;
    this.homeShimmer = homeShimmer;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable SectionViewModel viewmodel);

  @Nullable
  public SectionViewModel getViewmodel() {
    // Returns the last model set, or null before any was set.
    return mViewmodel;
  }

  @NonNull
  public static NewHomeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated views are added to root or root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewHomeEmptyStateBinding>inflateInternal(inflater, R.layout.new_home_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static NewHomeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<NewHomeEmptyStateBinding>inflateInternal(inflater, R.layout.new_home_empty_state, null, false, component);
  }

  public static NewHomeEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHomeEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view coming from
    // new_home_empty_state.
    return (NewHomeEmptyStateBinding)bind(component, view, R.layout.new_home_empty_state);
  }
}
