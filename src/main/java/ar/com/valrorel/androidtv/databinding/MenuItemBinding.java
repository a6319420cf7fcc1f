/*
 * Binds one menu_item layout to a MenuViewModel.MenuItemViewModel. The constructor fixes four view
 * references: the container, the image, the selector view and a text view. The nav item variable
 * is held in mNavItem, written through the abstract setNavItem and read through getNavItem. The
 * static inflate and bind overloads all go through ViewDataBinding with the menu_item layout id,
 * using DataBindingUtil's default component when none is given.
 */
package ar.com.valrorel.androidtv.databinding;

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

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.navPanel.MenuViewModel;

public abstract class MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final View selectorMenu;

  @NonNull
  public final TextView textView5;

  @Bindable
  protected MenuViewModel.MenuItemViewModel mNavItem;

  /**
   * Assigns the four final view fields once; none of them may be null.
   */
  protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout menuContainer, ImageView menuImg, View selectorMenu, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContainer = menuContainer;
    this.menuImg = menuImg;
    this.selectorMenu = selectorMenu;
    this.textView5 = textView5;
  }

  /**
   * Implemented by the concrete binding for menu_item; null is accepted, and the implementation
   * decides how the views react.
   */
  public abstract void setNavItem(@Nullable MenuViewModel.MenuItemViewModel NavItem);

  @Nullable
  public MenuViewModel.MenuItemViewModel getNavItem() {
    // Returns the last stored item, or null if none has been set yet.
    return mNavItem;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; attachToParent true adds the row to parent, as when building a
    // menu list.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths fix the layout id to menu_item, which the subclass relies on when it
    // casts its views.
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, parent, attachToParent, component);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters until a container adds it.
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, null, false, component);
  }

  public static MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated menu_item layout; the result is cast to this
    // class.
    return (MenuItemBinding)bind(component, view, R.layout.menu_item);
  }
}
