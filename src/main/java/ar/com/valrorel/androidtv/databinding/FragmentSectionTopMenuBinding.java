/*
 * Wraps the fragment_section_top_menu layout, exposing a plain View and a ComposeView, and
 * provides static factories that inflate the layout or bind a view already inflated from it.
 * Overloads without a component forward with DataBindingUtil's default component. The overloads
 * that take a component pass the layout id to ViewDataBinding.inflateInternal or bind. A subclass
 * provides the binding behaviour and passes both views to the protected constructor.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

@SuppressWarnings("unchecked")
public abstract class FragmentSectionTopMenuBinding extends ViewDataBinding {
  @NonNull
  public final View dumbFocusView;

  @NonNull
  public final ComposeView topMenu;

  /**
   * Both views are assigned once to final fields and stay fixed afterwards; the order of the two
   * view arguments must match the field they fill.
   */
  protected FragmentSectionTopMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dumbFocusView, ComposeView topMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dumbFocusView = dumbFocusView;
    this.topMenu = topMenu;
  }

  @NonNull
  public static FragmentSectionTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which resource is inflated, and the type argument fixes the returned
    // binding type.
    return ViewDataBinding.<FragmentSectionTopMenuBinding>inflateInternal(inflater, R.layout.fragment_section_top_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectionTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the root view.
    return ViewDataBinding.<FragmentSectionTopMenuBinding>inflateInternal(inflater, R.layout.fragment_section_top_menu, null, false, component);
  }

  public static FragmentSectionTopMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSectionTopMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_section_top_menu for this cast to hold.
    return (FragmentSectionTopMenuBinding)bind(component, view, R.layout.fragment_section_top_menu);
  }
}
