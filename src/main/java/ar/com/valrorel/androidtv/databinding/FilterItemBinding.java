/*
 * Wraps the filter_item layout so callers get a typed handle to its single title TextView. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.filter_item, and each
 * bind overload attaches a binding to a view that is already inflated. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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

import ar.com.valrorel.androidtv.R;

public abstract class FilterItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the binding found in the layout, and never
   * reassigned.
   */
  @NonNull
  public final TextView filterTitle;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTitle = filterTitle;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass straight through to the inflater, so with attachToRoot false
    // the parent only supplies layout parameters.
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view comes back detached.
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.filter_item, null, false, component);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is resolved for R.layout.filter_item, the layout this
    // class represents.
    return (FilterItemBinding)bind(component, view, R.layout.filter_item);
  }
}
