/*
 * Holds references to the views of one season tab, so a list adapter can set the season number
 * without searching the tree. inflate creates season_new_cast_item and passes it to bind, which
 * checks that the number text view exists and throws if it does not. The root ConstraintLayout is
 * stored twice, as the private root and as clSeasonNewCastItemContainer.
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
 * View binding for one season tab of the episodes panel.
 */
public final class SeasonNewCastItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSeasonNewCastItemContainer;

  @NonNull
  public final TextView tvSeasonNewCastItemNumber;

  private SeasonNewCastItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSeasonNewCastItemContainer, @NonNull TextView tvSeasonNewCastItemNumber) {
    this.rootView = rootView;
    this.clSeasonNewCastItemContainer = clSeasonNewCastItemContainer;
    this.tvSeasonNewCastItemNumber = tvSeasonNewCastItemNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonNewCastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonNewCastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the returned root is the item itself. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.season_new_cast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonNewCastItemBinding bind(@NonNull View rootView) {
    // Looks each view up by its id; a missing one names the id in the exception.
    int id;
    missingId: {
      id = R.id.tv_season_new_cast_item_number;
      // Searches only the descendants of rootView, so the number view cannot be the root itself.
      TextView tvSeasonNewCastItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonNewCastItemNumber == null) {
        break missingId;
      }

      // Both casts throw a ClassCastException if the root is not a ConstraintLayout.
      return new SeasonNewCastItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvSeasonNewCastItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
