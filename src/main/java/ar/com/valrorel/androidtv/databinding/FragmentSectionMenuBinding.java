/*
 * Holds typed references to the views of the fragment_section_menu layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads that
 * take one. Those overloads hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. This abstract class only stores the views; a subclass supplies the binding
 * behaviour and passes every view into the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;

@SuppressWarnings("unchecked")
public abstract class FragmentSectionMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSectionMenu;

  @NonNull
  public final TextView closeAppTxt;

  @NonNull
  public final TextView closeSessionTxt;

  @NonNull
  public final ConstraintLayout configsMenuContainer;

  @NonNull
  public final View dumbFocus;

  @NonNull
  public final ImageView logoMenu;

  @NonNull
  public final ImageView logoMenuF;

  @NonNull
  public final ImageView logoMenuL;

  @NonNull
  public final ImageView logoMenuW;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final View menuShadowOverlay;

  @NonNull
  public final TextView settingsTxt;

  @NonNull
  public final TextView subscriptionsTxt;

  @NonNull
  public final TextView unlinkTxt;

  @NonNull
  public final TextView userSurveyTxt;

  /**
   * Each view is stored once in a final field, so the references stay fixed for the life of the
   * binding; the fields are marked NonNull, but nothing here checks the arguments, so callers must
   * pass the matching views.
   */
  protected FragmentSectionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSectionMenu, TextView closeAppTxt, TextView closeSessionTxt,
      ConstraintLayout configsMenuContainer, View dumbFocus, ImageView logoMenu, ImageView logoMenuF,
      ImageView logoMenuL, ImageView logoMenuW, RecyclerView menuList, View menuShadowOverlay,
      TextView settingsTxt, TextView subscriptionsTxt, TextView unlinkTxt, TextView userSurveyTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSectionMenu = clSectionMenu;
    this.closeAppTxt = closeAppTxt;
    this.closeSessionTxt = closeSessionTxt;
    this.configsMenuContainer = configsMenuContainer;
    this.dumbFocus = dumbFocus;
    this.logoMenu = logoMenu;
    this.logoMenuF = logoMenuF;
    this.logoMenuL = logoMenuL;
    this.logoMenuW = logoMenuW;
    this.menuList = menuList;
    this.menuShadowOverlay = menuShadowOverlay;
    this.settingsTxt = settingsTxt;
    this.subscriptionsTxt = subscriptionsTxt;
    this.unlinkTxt = unlinkTxt;
    this.userSurveyTxt = userSurveyTxt;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the inflated view is not added
   * to it; with true, it is added and root's hierarchy holds it.
   */
  @NonNull
  public static FragmentSectionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id ties the result to
    // fragment_section_menu.
    return ViewDataBinding.<FragmentSectionMenuBinding>inflateInternal(inflater, R.layout.fragment_section_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSectionMenuBinding>inflateInternal(inflater, R.layout.fragment_section_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_section_menu instead of inflating a new one.
   */
  public static FragmentSectionMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSectionMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in must come
    // from fragment_section_menu.
    return (FragmentSectionMenuBinding)bind(component, view, R.layout.fragment_section_menu);
  }
}
