/*
 * Gives typed access to the views of the filter results layout and to the filters view model bound
 * to it. The views are an action bar holding filter and search buttons, containers, icons and
 * labels, a title, the applied filters list and the grid of filter sections. A concrete subclass
 * passes the looked-up views through the protected constructor and implements setViewmodel, which
 * stores the model in mViewmodel for getViewmodel. Instances come from inflating the layout
 * through an inflate overload, or from bind on a view already inflated from it. Each path resolves
 * the filter results layout resource through the data binding library.
 */
package ar.com.valrorel.androidtv.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.filters.FiltersViewModel;

@SuppressLint("RestrictedApi")
public abstract class FragmentFilterResultsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appliedFiltersList;

  @NonNull
  public final ConstraintLayout btnFilter;

  @NonNull
  public final ConstraintLayout btnSearch;

  @NonNull
  public final ConstraintLayout clActionBarFilters;

  @NonNull
  public final TextView filter;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final VerticalGridView filtersSectionsList;

  @NonNull
  public final TextView search;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView titleFilters;

  /**
   * Written by the subclass setter and returned by getViewmodel. It may be null until a model is
   * set.
   */
  @Bindable
  protected FiltersViewModel mViewmodel;

  /**
   * Takes the views in the declared field order. The subclass must match each view to its layout
   * slot, since every field is final and set only here.
   */
  protected FragmentFilterResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appliedFiltersList, ConstraintLayout btnFilter, ConstraintLayout btnSearch,
      ConstraintLayout clActionBarFilters, TextView filter, ConstraintLayout filterContainer,
      ImageView filterImg, VerticalGridView filtersSectionsList, TextView search,
      ConstraintLayout searchContainer, ImageView searchImg, TextView titleFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedFiltersList = appliedFiltersList;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.clActionBarFilters = clActionBarFilters;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterImg = filterImg;
    this.filtersSectionsList = filtersSectionsList;
    this.search = search;
    this.searchContainer = searchContainer;
    this.searchImg = searchImg;
    this.titleFilters = titleFilters;
  }

  public abstract void setViewmodel(@Nullable FiltersViewModel viewmodel);

  @Nullable
  public FiltersViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and attachToRoot decides
   * whether the new view is added to it.
   */
  @NonNull
  public static FragmentFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterResultsBinding>inflateInternal(inflater, R.layout.fragment_filter_results, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root view.
   */
  @NonNull
  public static FragmentFilterResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterResultsBinding>inflateInternal(inflater, R.layout.fragment_filter_results, null, false, component);
  }

  /**
   * Binds to an existing view inflated from the filter results layout, using the default
   * component.
   */
  public static FragmentFilterResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, which looks up the binding for the filter results layout.
   */
  @Deprecated
  public static FragmentFilterResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilterResultsBinding)bind(component, view, R.layout.fragment_filter_results);
  }
}
