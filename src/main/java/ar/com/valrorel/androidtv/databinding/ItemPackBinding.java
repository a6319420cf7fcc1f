/*
 * Exposes the item_pack layout's single PacksCardView as packItem. Static inflate and bind
 * overloads turn into base class calls with R.layout.item_pack, using DataBindingUtil's default
 * component unless a component is given.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PacksCardView;

public abstract class ItemPackBinding extends ViewDataBinding {
  @NonNull
  public final PacksCardView packItem;

  /**
   * packItem is the only view reference, and it is fixed once the constructor sets it.
   */
  protected ItemPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PacksCardView packItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packItem = packItem;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; when false, root, if given,
   * only supplies layout params.
   */
  @NonNull
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPackBinding>inflateInternal(inflater, R.layout.item_pack, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ItemPackBinding>inflateInternal(inflater, R.layout.item_pack, null, false, component);
  }

  /**
   * Binds a view that is already the root of an item_pack layout, using the default component.
   */
  public static ItemPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPackBinding)bind(component, view, R.layout.item_pack);
  }
}
