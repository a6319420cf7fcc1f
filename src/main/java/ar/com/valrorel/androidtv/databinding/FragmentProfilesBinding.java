/*
 * Base binding for the fragment_profiles layout: it exposes its twelve views with ids as public
 * fields and keeps the bound ProfilesViewModel. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * R.layout.fragment_profiles through ViewDataBinding. The concrete subclass fills these fields in
 * its constructor and implements setViewmodel.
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
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.base.view.AlertComponentView;
import ar.com.valrorel.androidtv.profiles.ProfilesViewModel;

public abstract class FragmentProfilesBinding extends ViewDataBinding {
  @NonNull
  public final AlertComponentView alertTwoFlowId;

  @NonNull
  public final ConstraintLayout backNavigationLabelContainer;

  @NonNull
  public final ImageView backNavigationLabelIcon;

  @NonNull
  public final TextView backNavigationLabelText1;

  @NonNull
  public final TextView backNavigationLabelText2;

  @NonNull
  public final ImageView backgroundGot;

  /**
   * The subclass gives this label a click and a focus listener and sets its background and text
   * color from the model's focusOnWifi value.
   */
  @NonNull
  public final TextView navFragmentProfilesWifiAdmin;

  @NonNull
  public final ConstraintLayout profileLayoutContainer;

  @NonNull
  public final ImageView profileLogo;

  /**
   * The subclass fills this list from the model's accountsList through setProfilesItems.
   */
  @NonNull
  public final RecyclerView profilesRecyclerView;

  @NonNull
  public final TextView whoIsWatchingDescription;

  @NonNull
  public final TextView whoIsWatchingTxt;

  @Bindable
  protected ProfilesViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * every view argument is stored unchanged.
   */
  protected FragmentProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlertComponentView alertTwoFlowId, ConstraintLayout backNavigationLabelContainer,
      ImageView backNavigationLabelIcon, TextView backNavigationLabelText1,
      TextView backNavigationLabelText2, ImageView backgroundGot, TextView navFragmentProfilesWifiAdmin,
      ConstraintLayout profileLayoutContainer, ImageView profileLogo, RecyclerView profilesRecyclerView,
      TextView whoIsWatchingDescription, TextView whoIsWatchingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTwoFlowId = alertTwoFlowId;
    this.backNavigationLabelContainer = backNavigationLabelContainer;
    this.backNavigationLabelIcon = backNavigationLabelIcon;
    this.backNavigationLabelText1 = backNavigationLabelText1;
    this.backNavigationLabelText2 = backNavigationLabelText2;
    this.backgroundGot = backgroundGot;
    this.navFragmentProfilesWifiAdmin = navFragmentProfilesWifiAdmin;
    this.profileLayoutContainer = profileLayoutContainer;
    this.profileLogo = profileLogo;
    this.profilesRecyclerView = profilesRecyclerView;
    this.whoIsWatchingDescription = whoIsWatchingDescription;
    this.whoIsWatchingTxt = whoIsWatchingTxt;
  }

  public abstract void setViewmodel(@Nullable ProfilesViewModel viewmodel);

  @Nullable
  public ProfilesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilesBinding>inflateInternal(inflater, R.layout.fragment_profiles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached tree that gets no layout params from
    // a parent.
    return ViewDataBinding.<FragmentProfilesBinding>inflateInternal(inflater, R.layout.fragment_profiles, null, false, component);
  }

  public static FragmentProfilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to fragment_profiles; bind resolves the binding
    // registered for that layout id.
    return (FragmentProfilesBinding)bind(component, view, R.layout.fragment_profiles);
  }
}
