/*
 * Abstract binding for the filter_delete_filters_item layout. It exposes two final fields, a
 * ConstraintLayout named clFilterApplied and an itemName TextView, which the concrete subclass
 * fills through the protected constructor. Instances come from inflate, attached under a parent or
 * detached, or from bind on a view already inflated from that layout. Overloads without a
 * component forward to the deprecated ones with DataBindingUtil's default component.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class FilterDeleteFiltersItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFilterApplied;

  @NonNull
  public final TextView itemName;

  /**
   * Stores the two views the subclass mapped; _localFieldCount sets the parent's observable slot
   * count.
   */
  protected FilterDeleteFiltersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFilterApplied, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFilterApplied = clFilterApplied;
    this.itemName = itemName;
  }

  @NonNull
  public static FilterDeleteFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is non-null it supplies layout params, and
    // attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterDeleteFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates filter_delete_filters_item through ViewDataBinding so its binding is built with the
    // views.
    return ViewDataBinding.<FilterDeleteFiltersItemBinding>inflateInternal(inflater, R.layout.filter_delete_filters_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterDeleteFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterDeleteFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<FilterDeleteFiltersItemBinding>inflateInternal(inflater, R.layout.filter_delete_filters_item, null, false, component);
  }

  public static FilterDeleteFiltersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterDeleteFiltersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from filter_delete_filters_item.
    return (FilterDeleteFiltersItemBinding)bind(component, view, R.layout.filter_delete_filters_item);
  }
}
