/*
 * Gives typed, final references to the views of the packs_card layout and declares no binding
 * variable, so callers fill the card's texts and images themselves. The inflate methods create the
 * layout through ViewDataBinding.inflateInternal, either under an optional parent or detached, and
 * the bind methods wrap a view already inflated from it. Overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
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

import ar.com.valrorel.androidtv.R;

import com.google.android.material.card.MaterialCardView;

public abstract class PacksCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView packCard;

  @NonNull
  public final ConstraintLayout packCardLayout;

  @NonNull
  public final TextView packCtaText;

  @NonNull
  public final ImageView packImage;

  @NonNull
  public final TextView packPriceText;

  @NonNull
  public final ImageView packPromoTag;

  @NonNull
  public final ImageView packStatusIcon;

  @NonNull
  public final TextView packStatusText;

  @NonNull
  public final TextView packSubtitle;

  @NonNull
  public final TextView packTitle;

  /**
   * Stores each view once; the subclass decides which inflated view goes into which parameter, so
   * the parameter order must match its call.
   */
  protected PacksCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView packCard, ConstraintLayout packCardLayout, TextView packCtaText,
      ImageView packImage, TextView packPriceText, ImageView packPromoTag, ImageView packStatusIcon,
      TextView packStatusText, TextView packSubtitle, TextView packTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packCard = packCard;
    this.packCardLayout = packCardLayout;
    this.packCtaText = packCtaText;
    this.packImage = packImage;
    this.packPriceText = packPriceText;
    this.packPromoTag = packPromoTag;
    this.packStatusIcon = packStatusIcon;
    this.packStatusText = packStatusText;
    this.packSubtitle = packSubtitle;
    this.packTitle = packTitle;
  }

  @NonNull
  public static PacksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PacksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root; false uses root only for layout params.
    return ViewDataBinding.<PacksCardBinding>inflateInternal(inflater, R.layout.packs_card, root, attachToRoot, component);
  }

  @NonNull
  public static PacksCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PacksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so XML layout attributes on the root are not turned into
    // layout params.
    return ViewDataBinding.<PacksCardBinding>inflateInternal(inflater, R.layout.packs_card, null, false, component);
  }

  public static PacksCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PacksCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from packs_card.
    return (PacksCardBinding)bind(component, view, R.layout.packs_card);
  }
}
