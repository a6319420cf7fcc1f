/*
 * Declares the typed field of the seasons tabs binding and the static ways to create one for
 * new_cast_episodes_seasons. The inflate overloads go through ViewDataBinding.inflateInternal and
 * the bind overloads through ViewDataBinding.bind, both with this layout id, so the module mapper
 * builds NewCastEpisodesSeasonsBindingImpl. When this layout is included in the episodes panel,
 * the panel's mapBindings walk creates the binding instead.
 */
package ar.com.valrorel.playback.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.playback.content.R;

/**
 * Binding for the seasons tabs of the episodes panel: one horizontal list.
 */
public abstract class NewCastEpisodesSeasonsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEpisodesNewCastTabSeason;

  /**
   * The implementation passes 0 for _localFieldCount, since this layout observes no fields.
   */
  protected NewCastEpisodesSeasonsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvEpisodesNewCastTabSeason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEpisodesNewCastTabSeason = rvEpisodesNewCastTabSeason;
  }

  @NonNull
  public static NewCastEpisodesSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCastEpisodesSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewCastEpisodesSeasonsBinding>inflateInternal(inflater, R.layout.new_cast_episodes_seasons, root, attachToRoot, component);
  }

  @NonNull
  public static NewCastEpisodesSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCastEpisodesSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewCastEpisodesSeasonsBinding>inflateInternal(inflater, R.layout.new_cast_episodes_seasons, null, false, component);
  }

  public static NewCastEpisodesSeasonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewCastEpisodesSeasonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. Its tag must be layout/new_cast_episodes_seasons_0,
    // or the mapper throws an IllegalArgumentException.
    return (NewCastEpisodesSeasonsBinding)bind(component, view, R.layout.new_cast_episodes_seasons);
  }
}
