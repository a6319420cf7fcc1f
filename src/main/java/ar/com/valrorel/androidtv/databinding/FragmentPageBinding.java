/*
 * Gives typed access to the fragment_page layout: an action bar container, a top gradient, a title
 * and a Leanback VerticalGridView for rows. It also holds an included empty-state layout as a
 * HomeEmptyStateBinding, plus a @Bindable HomeViewModel slot. Static inflate and bind overloads
 * build or attach the binding for R.layout.fragment_page. The variants without a component
 * argument use DataBindingUtil's default component, and the constructor only stores the
 * references.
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

public abstract class FragmentPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActionBarPage;

  /**
   * A nested binding for the included empty-state layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final HomeEmptyStateBinding containerEmptyState;

  @NonNull
  public final FrameLayout gradientTop;

  @NonNull
  public final VerticalGridView stripePageRecyclerView;

  @NonNull
  public final TextView titlePage;

  /**
   * Null until setViewmodel is called on a concrete subclass; getViewmodel returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  protected FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clActionBarPage, HomeEmptyStateBinding containerEmptyState,
      FrameLayout gradientTop, VerticalGridView stripePageRecyclerView, TextView titlePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActionBarPage = clActionBarPage;
    this.containerEmptyState = containerEmptyState;
    this.gradientTop = gradientTop;
    this.stripePageRecyclerView = stripePageRecyclerView;
    this.titlePage = titlePage;
  }

  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_page and builds the binding together with its included
    // empty-state binding.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, null, false, component);
  }

  public static FragmentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root inflated from fragment_page.
    return (FragmentPageBinding)bind(component, view, R.layout.fragment_page);
  }
}
