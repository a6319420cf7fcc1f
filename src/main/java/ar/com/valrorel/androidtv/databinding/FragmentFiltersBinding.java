/*
 * Gives typed access to the views of the filters layout and to the filters view model bound to it.
 * The views are an action bar with a title, an apply-filters button with its container and label,
 * a filter icon, the applied filters list, noFiltersAppliedTxt and the grid of filter sections.
 * The concrete subclass provides the views through the protected constructor and implements
 * setViewmodel to fill mViewmodel, which getViewmodel returns. Callers get an instance by
 * inflating the layout with one of the inflate overloads, or by calling bind on a view already
 * inflated from the filters layout.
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
public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appliedFiltersList;

  @NonNull
  public final TextView applyFilters;

  @NonNull
  public final ConstraintLayout applyFiltersContainer;

  @NonNull
  public final ConstraintLayout btnApplyFilters;

  @NonNull
  public final ConstraintLayout clActionBarFilters;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final VerticalGridView filtersSectionsList;

  @NonNull
  public final TextView noFiltersAppliedTxt;

  @NonNull
  public final TextView titleFilters;

  /**
   * Holds the same view model type as the filter results binding. It stays null until the subclass
   * setter stores a model.
   */
  @Bindable
  protected FiltersViewModel mViewmodel;

  /**
   * Views arrive in the declared field order. The local field count sets how many observable slots
   * the base class tracks.
   */
  protected FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appliedFiltersList, TextView applyFilters, ConstraintLayout applyFiltersContainer,
      ConstraintLayout btnApplyFilters, ConstraintLayout clActionBarFilters, ImageView filterImg,
      VerticalGridView filtersSectionsList, TextView noFiltersAppliedTxt, TextView titleFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedFiltersList = appliedFiltersList;
    this.applyFilters = applyFilters;
    this.applyFiltersContainer = applyFiltersContainer;
    this.btnApplyFilters = btnApplyFilters;
    this.clActionBarFilters = clActionBarFilters;
    this.filterImg = filterImg;
    this.filtersSectionsList = filtersSectionsList;
    this.noFiltersAppliedTxt = noFiltersAppliedTxt;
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
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root view.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, null, false, component);
  }

  /**
   * Binds to an existing view inflated from the filters layout instead of inflating a new one.
   */
  public static FragmentFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; the one-argument bind forwards here with the default
   * component.
   */
  @Deprecated
  public static FragmentFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFiltersBinding)bind(component, view, R.layout.fragment_filters);
  }
}
