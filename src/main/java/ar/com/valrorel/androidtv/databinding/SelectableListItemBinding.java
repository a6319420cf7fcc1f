/*
 * Gives typed access to the two views of the selectable_list_item layout, an ImageView and a
 * TextView. It creates the binding either by inflating that layout or by binding an existing view.
 * All four inflate overloads and both bind overloads end in ViewDataBinding's inflateInternal or
 * bind with R.layout.selectable_list_item, and the non-deprecated ones supply DataBindingUtil's
 * default component. No bindable variable is declared, so callers set view content directly
 * through the two public fields.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class SelectableListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView checkItemSelectable;

  @NonNull
  public final TextView titleItemSelectable;

  /**
   * Both views are supplied by the concrete subclass once the layout has been mapped.
   */
  protected SelectableListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkItemSelectable, TextView titleItemSelectable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItemSelectable = checkItemSelectable;
    this.titleItemSelectable = titleItemSelectable;
  }

  @NonNull
  public static SelectableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component overrides the default passed by the shorter overload.
    return ViewDataBinding.<SelectableListItemBinding>inflateInternal(inflater, R.layout.selectable_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<SelectableListItemBinding>inflateInternal(inflater, R.layout.selectable_list_item, null, false, component);
  }

  @NonNull
  public static SelectableListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the library and casts it to this type.
    return (SelectableListItemBinding)bind(component, view, R.layout.selectable_list_item);
  }
}
