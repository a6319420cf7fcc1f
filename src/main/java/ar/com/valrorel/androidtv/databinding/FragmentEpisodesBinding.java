/*
 * Gives typed access to the views of the episodes fragment layout and to the episodes view model
 * bound to it. A concrete subclass passes the looked-up views through the protected constructor
 * and implements setViewmodel, which stores the model in mViewmodel so getViewmodel can return it.
 * Callers get an instance either by inflating the layout through one of the inflate overloads or
 * by attaching to an already inflated view with bind. Each of these paths ends in the data binding
 * library resolving the episodes layout resource.
 */
package ar.com.valrorel.androidtv.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel;

@SuppressLint("RestrictedApi")
public abstract class FragmentEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentGenreEpisodes;

  @NonNull
  public final TextView contentTitleEpisodes;

  @NonNull
  public final LinearLayout episodesLl;

  @NonNull
  public final VerticalGridView episodesRecyclerView;

  @NonNull
  public final TextView recordingsReminderTxt;

  @NonNull
  public final RecyclerView seasonRecyclerView;

  @NonNull
  public final TextView seasonTxtRecordings;

  @Bindable
  protected EpisodesAndEmissionsViewModel mViewmodel;

  /**
   * Receives views the subclass has already looked up. The local field count tells the base class
   * how many observable slots it must track for this layout.
   */
  protected FragmentEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentGenreEpisodes, TextView contentTitleEpisodes, LinearLayout episodesLl,
      VerticalGridView episodesRecyclerView, TextView recordingsReminderTxt,
      RecyclerView seasonRecyclerView, TextView seasonTxtRecordings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGenreEpisodes = contentGenreEpisodes;
    this.contentTitleEpisodes = contentTitleEpisodes;
    this.episodesLl = episodesLl;
    this.episodesRecyclerView = episodesRecyclerView;
    this.recordingsReminderTxt = recordingsReminderTxt;
    this.seasonRecyclerView = seasonRecyclerView;
    this.seasonTxtRecordings = seasonTxtRecordings;
  }

  /**
   * Implemented by the subclass, which also marks the bindings dirty so the views pick up values
   * from the new model.
   */
  public abstract void setViewmodel(@Nullable EpisodesAndEmissionsViewModel viewmodel);

  @Nullable
  public EpisodesAndEmissionsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates the episodes layout with the default binding component. When attachToRoot is false,
   * root only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodesBinding>inflateInternal(inflater, R.layout.fragment_episodes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodesBinding>inflateInternal(inflater, R.layout.fragment_episodes, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from the episodes layout instead of inflating a new
   * one.
   */
  public static FragmentEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEpisodesBinding)bind(component, view, R.layout.fragment_episodes);
  }
}
