/*
 * Gives typed access to the six views of the section_menu_item layout and creates binding
 * instances, either by inflating that layout or by attaching to an existing view of it. Every
 * factory method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.section_menu_item, so the data binding library chooses the concrete subclass. The
 * non-deprecated overloads only fill in DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class SectionMenuItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout animationContainer;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final View selectorMenu;

  /**
   * _localFieldCount goes straight to the base class, and each view is stored as given by the
   * concrete subclass.
   */
  protected SectionMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout animationContainer, ConstraintLayout itemContainer, ImageView menuImg,
      TextView menuTitle, ImageView profileImg, View selectorMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationContainer = animationContainer;
    this.itemContainer = itemContainer;
    this.menuImg = menuImg;
    this.menuTitle = menuTitle;
    this.profileImg = profileImg;
    this.selectorMenu = selectorMenu;
  }

  @NonNull
  public static SectionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root, though root still supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component overrides the default that the non-deprecated overload passes.
    return ViewDataBinding.<SectionMenuItemBinding>inflateInternal(inflater, R.layout.section_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no layout parameters come from a container and nothing is attached.
    return ViewDataBinding.<SectionMenuItemBinding>inflateInternal(inflater, R.layout.section_menu_item, null, false, component);
  }

  @NonNull
  public static SectionMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout through the library and casts the result to this type.
    return (SectionMenuItemBinding)bind(component, view, R.layout.section_menu_item);
  }
}
