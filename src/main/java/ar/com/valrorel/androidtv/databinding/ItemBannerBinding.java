/*
 * Holds typed references to the item_banner layout's image, card and two text views, and gives
 * static ways to inflate that layout or bind a view already inflated from it. Every overload ends
 * in the base class's inflateInternal or bind with R.layout.item_banner. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final MaterialCardView rootPoster;

  @NonNull
  public final TextView stripeSuperTitle;

  @NonNull
  public final TextView titleCenterTxt;

  /**
   * Takes views already found in the layout and stores them in final fields, so they stay the same
   * for the binding's whole life. _localFieldCount is handed to the base class as the number of
   * observable slots.
   */
  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBanner, MaterialCardView rootPoster, TextView stripeSuperTitle,
      TextView titleCenterTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
    this.rootPoster = rootPoster;
    this.stripeSuperTitle = stripeSuperTitle;
    this.titleCenterTxt = titleCenterTxt;
  }

  /**
   * attachToRoot follows LayoutInflater's rules. With true, the new views are added to root; with
   * false, root only supplies layout params, and a null root supplies none.
   */
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the views get no container layout params and are never attached.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  /**
   * The view must be the root of an item_banner layout. The base result is cast to this type.
   */
  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
