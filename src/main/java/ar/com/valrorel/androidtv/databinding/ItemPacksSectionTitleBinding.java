/*
 * Exposes the item_packs_section_title layout's one TextView as packSectionTitleItem. Static
 * inflate and bind overloads pass R.layout.item_packs_section_title to the base class, using
 * DataBindingUtil's default component unless one is given.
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

public abstract class ItemPacksSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView packSectionTitleItem;

  /**
   * The TextView reference is final, so it stays the same for the binding's whole life. The field
   * count goes to the base class unchanged.
   */
  protected ItemPacksSectionTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView packSectionTitleItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packSectionTitleItem = packSectionTitleItem;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, or whether root only supplies
   * layout params.
   */
  @NonNull
  public static ItemPacksSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPacksSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPacksSectionTitleBinding>inflateInternal(inflater, R.layout.item_packs_section_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPacksSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned view is left unattached.
   */
  @NonNull
  @Deprecated
  public static ItemPacksSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPacksSectionTitleBinding>inflateInternal(inflater, R.layout.item_packs_section_title, null, false, component);
  }

  /**
   * Binds a view that is already the root of this layout, using the default component.
   */
  public static ItemPacksSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base result is cast to this type for the layout resource named here.
   */
  @Deprecated
  public static ItemPacksSectionTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPacksSectionTitleBinding)bind(component, view, R.layout.item_packs_section_title);
  }
}
