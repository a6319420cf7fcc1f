/*
 * Gives a typed handle to the filter_section_item layout: a section title, a RecyclerView for the
 * section's filters, an arrow view and two separator views. The inflate overloads all end in
 * inflateInternal with R.layout.filter_section_item, and the bind overloads wrap an existing view
 * of that layout. The overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * constructor only stores view references; nothing here sets an adapter or changes visibility.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;

public abstract class FilterSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final View arrowFilters;

  @NonNull
  public final TextView filterSectionTitle;

  /**
   * Exposed as a bare RecyclerView; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final View separatorFilters;

  @NonNull
  public final View separatorFiltersTop;

  protected FilterSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arrowFilters, TextView filterSectionTitle, RecyclerView filtersList,
      View separatorFilters, View separatorFiltersTop) {
    // The local field count goes to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowFilters = arrowFilters;
    this.filterSectionTitle = filterSectionTitle;
    this.filtersList = filtersList;
    this.separatorFilters = separatorFilters;
    this.separatorFiltersTop = separatorFiltersTop;
  }

  @NonNull
  public static FilterSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are forwarded unchanged to the inflater.
    return ViewDataBinding.<FilterSectionItemBinding>inflateInternal(inflater, R.layout.filter_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<FilterSectionItemBinding>inflateInternal(inflater, R.layout.filter_section_item, null, false, component);
  }

  @NonNull
  public static FilterSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed to R.layout.filter_section_item.
    return (FilterSectionItemBinding)bind(component, view, R.layout.filter_section_item);
  }
}
