/*
 * Holds direct references to the views of one episode row, found once by id so that adapter code
 * does not search the tree again. inflate builds the row from episode_new_cast_item_layout and
 * hands it to bind. bind looks up the six child views in turn and throws if any of them is absent.
 * The root ConstraintLayout is also exposed as clEpisodeNewCastItemContainer, so both fields point
 * at the same view.
 */
package ar.com.valrorel.playback.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.valrorel.playback.content.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for one episode of the episodes panel.
 */
public final class EpisodeNewCastItemLayoutBinding implements ViewBinding {
  /**
   * This is the same object as clEpisodeNewCastItemContainer; it is returned through getRoot to
   * satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEpisodeNewCastItemContainer;

  @NonNull
  public final ImageView ivEpisodeNewCastItemExpand;

  @NonNull
  public final ImageView ivEpisodeNewCastItemImg;

  @NonNull
  public final ImageView ivEpisodeNewCastItemPlayImg;

  @NonNull
  public final TextView tvEpisodeNewCastItemDescription;

  @NonNull
  public final TextView tvEpisodeNewCastItemRuntime;

  @NonNull
  public final TextView tvEpisodeNewCastItemTitle;

  /**
   * Private, so instances come only from bind, after it has checked that every view is present.
   */
  private EpisodeNewCastItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEpisodeNewCastItemContainer, @NonNull ImageView ivEpisodeNewCastItemExpand, @NonNull ImageView ivEpisodeNewCastItemImg, @NonNull ImageView ivEpisodeNewCastItemPlayImg, @NonNull TextView tvEpisodeNewCastItemDescription, @NonNull TextView tvEpisodeNewCastItemRuntime, @NonNull TextView tvEpisodeNewCastItemTitle) {
    this.rootView = rootView;
    this.clEpisodeNewCastItemContainer = clEpisodeNewCastItemContainer;
    this.ivEpisodeNewCastItemExpand = ivEpisodeNewCastItemExpand;
    this.ivEpisodeNewCastItemImg = ivEpisodeNewCastItemImg;
    this.ivEpisodeNewCastItemPlayImg = ivEpisodeNewCastItemPlayImg;
    this.tvEpisodeNewCastItemDescription = tvEpisodeNewCastItemDescription;
    this.tvEpisodeNewCastItemRuntime = tvEpisodeNewCastItemRuntime;
    this.tvEpisodeNewCastItemTitle = tvEpisodeNewCastItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeNewCastItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is built without a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeNewCastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so the inflated view is the
    // row's own root, which bind needs. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.episode_new_cast_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeNewCastItemLayoutBinding bind(@NonNull View rootView) {
    // Looks each view up by its id; a missing one names the id in the exception.
    int id;
    // Breaking out leaves id set to the last id tried, which is the missing one. When several
    // views are absent, the order of the lookups decides which id is reported.
    missingId: {
      id = R.id.iv_episode_new_cast_item_img;
      // findChildViewById searches only the descendants of rootView, so rootView itself never
      // matches.
      ImageView ivEpisodeNewCastItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeNewCastItemImg == null) {
        break missingId;
      }

      id = R.id.iv_episode_new_cast_item_play_img;
      ImageView ivEpisodeNewCastItemPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeNewCastItemPlayImg == null) {
        break missingId;
      }

      id = R.id.tv_episode_new_cast_item_title;
      TextView tvEpisodeNewCastItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNewCastItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_episode_new_cast_item_runtime;
      TextView tvEpisodeNewCastItemRuntime = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNewCastItemRuntime == null) {
        break missingId;
      }

      id = R.id.iv_episode_new_cast_item_expand;
      ImageView ivEpisodeNewCastItemExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeNewCastItemExpand == null) {
        break missingId;
      }

      id = R.id.tv_episode_new_cast_item_description;
      TextView tvEpisodeNewCastItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNewCastItemDescription == null) {
        break missingId;
      }

      // rootView is passed twice because the root doubles as the container view. Both casts throw
      // a ClassCastException if the root is not a ConstraintLayout.
      return new EpisodeNewCastItemLayoutBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivEpisodeNewCastItemExpand, ivEpisodeNewCastItemImg, ivEpisodeNewCastItemPlayImg, tvEpisodeNewCastItemDescription, tvEpisodeNewCastItemRuntime, tvEpisodeNewCastItemTitle);
    }
    // getResourceName turns the numeric id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
