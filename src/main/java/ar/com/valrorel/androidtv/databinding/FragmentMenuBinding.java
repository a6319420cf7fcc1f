/*
 * Abstract binding type for the fragment_menu layout. It exposes the menu's views as final fields
 * and holds a MenuViewModel variable. The protected constructor receives every view already
 * resolved from the inflated tree and stores it. How a new view model reaches the views is left to
 * the subclass's setViewmodel, while getViewmodel returns the stored value. The static inflate and
 * bind factories all resolve to R.layout.fragment_menu, and the non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.base.utils.PersistentFocusVerticalWrapper;
import ar.com.valrorel.androidtv.navPanel.MenuViewModel;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appsDrawer;

  @NonNull
  public final ImageView appsDrawerImg;

  @NonNull
  public final TextView appsDrawerTxt;

  @NonNull
  public final ConstraintLayout clMainMenu;

  @NonNull
  public final TextView closeAppTxt;

  @NonNull
  public final TextView closeSessionTxt;

  @NonNull
  public final ConstraintLayout configsTxt;

  @NonNull
  public final ConstraintLayout constraintLayoutAvatar;

  /**
   * Held with its own type, PersistentFocusVerticalWrapper, so callers can use that class's
   * members without a cast.
   */
  @NonNull
  public final PersistentFocusVerticalWrapper dynamicMenuItems;

  @NonNull
  public final LinearLayout llContainerMenu;

  @NonNull
  public final ImageView logoMenu;

  @NonNull
  public final ImageView logoMenuF;

  @NonNull
  public final ImageView logoMenuL;

  @NonNull
  public final ImageView logoMenuW;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final ConstraintLayout searchContent;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView searchTxt;

  /**
   * selectorMenuSearch and spaceMenu are kept as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View selectorMenuSearch;

  @NonNull
  public final TextView settingsTxt;

  @NonNull
  public final View spaceMenu;

  @NonNull
  public final TextView subscriptionsTxt;

  @NonNull
  public final TextView unlinkTxt;

  @NonNull
  public final TextView userSurveyTxt;

  @Bindable
  protected MenuViewModel mViewmodel;

  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appsDrawer, ImageView appsDrawerImg, TextView appsDrawerTxt,
      ConstraintLayout clMainMenu, TextView closeAppTxt, TextView closeSessionTxt,
      ConstraintLayout configsTxt, ConstraintLayout constraintLayoutAvatar,
      PersistentFocusVerticalWrapper dynamicMenuItems, LinearLayout llContainerMenu,
      ImageView logoMenu, ImageView logoMenuF, ImageView logoMenuL, ImageView logoMenuW,
      RecyclerView menuRecyclerView, TextView nameTxt, ImageView profileImg,
      ConstraintLayout searchContent, ImageView searchImg, TextView searchTxt,
      View selectorMenuSearch, TextView settingsTxt, View spaceMenu, TextView subscriptionsTxt,
      TextView unlinkTxt, TextView userSurveyTxt) {
    // _localFieldCount sizes the base class's observer slots. The views are assigned once here
    // and, being final, cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.appsDrawer = appsDrawer;
    this.appsDrawerImg = appsDrawerImg;
    this.appsDrawerTxt = appsDrawerTxt;
    this.clMainMenu = clMainMenu;
    this.closeAppTxt = closeAppTxt;
    this.closeSessionTxt = closeSessionTxt;
    this.configsTxt = configsTxt;
    this.constraintLayoutAvatar = constraintLayoutAvatar;
    this.dynamicMenuItems = dynamicMenuItems;
    this.llContainerMenu = llContainerMenu;
    this.logoMenu = logoMenu;
    this.logoMenuF = logoMenuF;
    this.logoMenuL = logoMenuL;
    this.logoMenuW = logoMenuW;
    this.menuRecyclerView = menuRecyclerView;
    this.nameTxt = nameTxt;
    this.profileImg = profileImg;
    this.searchContent = searchContent;
    this.searchImg = searchImg;
    this.searchTxt = searchTxt;
    this.selectorMenuSearch = selectorMenuSearch;
    this.settingsTxt = settingsTxt;
    this.spaceMenu = spaceMenu;
    this.subscriptionsTxt = subscriptionsTxt;
    this.unlinkTxt = unlinkTxt;
    this.userSurveyTxt = userSurveyTxt;
  }

  /**
   * The concrete subclass decides how the new view model is stored and pushed to the views; this
   * class only declares the setter.
   */
  public abstract void setViewmodel(@Nullable MenuViewModel viewmodel);

  @Nullable
  public MenuViewModel getViewmodel() {
    // Returns the last stored view model, or null if none has been set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  public static FragmentMenuBinding bind(@NonNull View view) {
    // Wraps a view that already holds the inflated fragment_menu layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to FragmentMenuBinding relies on the layout id passed here being fragment_menu.
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
