/*
 * Declares the typed fields of the episodes panel's data binding and the static entry points that
 * create one. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * fragment_new_cast_episodes, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. Both paths reach the module mapper, which builds FragmentNewCastEpisodesBindingImpl.
 * The overloads without a component pass DataBindingUtil's default component.
 */
package ar.com.valrorel.playback.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.playback.content.R;

/**
 * Binding for the episodes panel: the back button, the included seasons tabs and the episode list.
 */
public abstract class FragmentNewCastEpisodesBinding extends ViewDataBinding {
  /**
   * This is the binding of the included layout, not its root view, so the seasons list is reached
   * through this binding's own field.
   */
  @NonNull
  public final NewCastEpisodesSeasonsBinding iFragmentNewCastEpisodesSeasonsLayout;

  @NonNull
  public final ImageView ivFragmentNewCastEpisodesBackButton;

  @NonNull
  public final RecyclerView rvFragmentNewCastEpisodes;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 1,
   * for the included binding.
   */
  protected FragmentNewCastEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount, NewCastEpisodesSeasonsBinding iFragmentNewCastEpisodesSeasonsLayout, ImageView ivFragmentNewCastEpisodesBackButton, RecyclerView rvFragmentNewCastEpisodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iFragmentNewCastEpisodesSeasonsLayout = iFragmentNewCastEpisodesSeasonsLayout;
    this.ivFragmentNewCastEpisodesBackButton = ivFragmentNewCastEpisodesBackButton;
    this.rvFragmentNewCastEpisodes = rvFragmentNewCastEpisodes;
  }

  @NonNull
  public static FragmentNewCastEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCastEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal lets data binding pick the binding by layout id, so the mapper decides the
    // concrete type that is returned.
    return ViewDataBinding.<FragmentNewCastEpisodesBinding>inflateInternal(inflater, R.layout.fragment_new_cast_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCastEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCastEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCastEpisodesBinding>inflateInternal(inflater, R.layout.fragment_new_cast_episodes, null, false, component);
  }

  public static FragmentNewCastEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCastEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    // If the mapper returns a different binding type, this cast throws. If the view's tag is not
    // layout/fragment_new_cast_episodes_0, the mapper throws first.
    return (FragmentNewCastEpisodesBinding)bind(component, view, R.layout.fragment_new_cast_episodes);
  }
}
