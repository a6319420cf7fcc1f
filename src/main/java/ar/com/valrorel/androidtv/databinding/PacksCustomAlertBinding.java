/*
 * Gives typed references to the card, icon and text of the packs_custom_alert layout, with no
 * binding variables, so callers set the alert content directly. Instances come from the inflate
 * overloads, which create the layout through ViewDataBinding.inflateInternal, or from bind, which
 * wraps an already inflated view. The overloads without a component supply DataBindingUtil's
 * default component.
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

public abstract class PacksCustomAlertBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView alertCard;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertText;

  protected PacksCustomAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView alertCard, ImageView alertIcon, TextView alertText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertCard = alertCard;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
  }

  @NonNull
  public static PacksCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PacksCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the alert view to root; false uses root only for layout params.
    return ViewDataBinding.<PacksCustomAlertBinding>inflateInternal(inflater, R.layout.packs_custom_alert, root, attachToRoot, component);
  }

  @NonNull
  public static PacksCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PacksCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params until it is attached.
    return ViewDataBinding.<PacksCustomAlertBinding>inflateInternal(inflater, R.layout.packs_custom_alert, null, false, component);
  }

  public static PacksCustomAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PacksCustomAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from packs_custom_alert.
    return (PacksCustomAlertBinding)bind(component, view, R.layout.packs_custom_alert);
  }
}
