/*
 * Declares the typed view references for the stripe_item layout and the static entry points that
 * inflate or bind it; the concrete subclass fills the fields from mapped view slots. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.stripe_item. The
 * short forms pass DataBindingUtil.getDefaultComponent() as the component. The fields are final
 * and set once in the constructor, so they refer to the same views for the life of the binding.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.stripes.SlotCoverInfoView;
import ar.com.valrorel.androidtv.stripes.Top10StripeView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class StripeItemBinding extends ViewDataBinding {
  public final ImageView arrowImage;

  public final ImageView backgroundLock;

  public final ImageView ivTemporalityIcon;

  public final ImageView lockImage;

  public final ImageView playImage;

  public final ProgressBar progressContent;

  public final MaterialCardView rootPoster;

  public final SlotCoverInfoView slotCover;

  public final ConstraintLayout slotCoverContent;

  public final ImageView stripeImg;

  /**
   * A nested binding for an included layout rather than a view; the subclass registers it as a
   * child so its pending work runs with this binding's.
   */
  public final FragmentStripeMetadataContentBinding stripeMetadata;

  public final ShimmerFrameLayout stripeShimmer;

  public final TextView stripeTitleCenterTxt;

  public final ImageView tagRevived;

  public final ConstraintLayout temporalityTag;

  public final Top10StripeView top10StripeView;

  public final TextView tvTemporalityText;

  public final TextView viewMoreText;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and is passed to
   * ViewDataBinding unchanged. The view arguments arrive in the same order as the fields.
   */
  protected StripeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, ImageView backgroundLock, ImageView ivTemporalityIcon,
      ImageView lockImage, ImageView playImage, ProgressBar progressContent,
      MaterialCardView rootPoster, SlotCoverInfoView slotCover, ConstraintLayout slotCoverContent,
      ImageView stripeImg, FragmentStripeMetadataContentBinding stripeMetadata,
      ShimmerFrameLayout stripeShimmer, TextView stripeTitleCenterTxt, ImageView tagRevived,
      ConstraintLayout temporalityTag, Top10StripeView top10StripeView, TextView tvTemporalityText,
      TextView viewMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.backgroundLock = backgroundLock;
    this.ivTemporalityIcon = ivTemporalityIcon;
    this.lockImage = lockImage;
    this.playImage = playImage;
    this.progressContent = progressContent;
    this.rootPoster = rootPoster;
    this.slotCover = slotCover;
    this.slotCoverContent = slotCoverContent;
    this.stripeImg = stripeImg;
    this.stripeMetadata = stripeMetadata;
    this.stripeShimmer = stripeShimmer;
    this.stripeTitleCenterTxt = stripeTitleCenterTxt;
    this.tagRevived = tagRevived;
    this.temporalityTag = temporalityTag;
    this.top10StripeView = top10StripeView;
    this.tvTemporalityText = tvTemporalityText;
    this.viewMoreText = viewMoreText;
  }

  @NonNull
  public static StripeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through: when true the inflated view is added to root, and when false
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StripeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StripeItemBinding>inflateInternal(inflater, R.layout.stripe_item, root, attachToRoot, component);
  }

  @NonNull
  public static StripeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StripeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<StripeItemBinding>inflateInternal(inflater, R.layout.stripe_item, null, false, component);
  }

  public static StripeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StripeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by checking it against R.layout.stripe_item, then casts the
    // result to this type.
    return (StripeItemBinding)bind(component, view, R.layout.stripe_item);
  }
}
