/*
 * Gives a season tab its TextView and a field for the season view model it displays, plus static
 * factories for season_item. A subclass implements setViewmodel, and getViewmodel reads mViewmodel
 * back as it stands. The factories without a component take DataBindingUtil's default and forward
 * to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel;

/**
 * Binding for one season tab of the episodes screen, bound to its SeasonItemViewModel.
 */
public abstract class SeasonItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView seasonTxt;

  @Bindable
  protected EpisodesAndEmissionsViewModel.SeasonItemViewModel mViewmodel;

  protected SeasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView seasonTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seasonTxt = seasonTxt;
  }

  public abstract void setViewmodel(@Nullable EpisodesAndEmissionsViewModel.SeasonItemViewModel viewmodel);

  @Nullable
  public EpisodesAndEmissionsViewModel.SeasonItemViewModel getViewmodel() {
    // Returns null until a model is stored in mViewmodel.
    return mViewmodel;
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new tree is added
    // to it.
    return ViewDataBinding.<SeasonItemBinding>inflateInternal(inflater, R.layout.season_item, root, attachToRoot, component);
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and without a container's layout
    // parameters.
    return ViewDataBinding.<SeasonItemBinding>inflateInternal(inflater, R.layout.season_item, null, false, component);
  }

  public static SeasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeasonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from season_item.
    return (SeasonItemBinding)bind(component, view, R.layout.season_item);
  }
}
