/*
 * Gives typed access to the eleven views of one recording_stripe_item layout, covering images,
 * text, a metadata container and a MaterialCardView root poster. With no bindable variables, it
 * only keeps view references and offers factories. Every inflate and bind overload reaches
 * ViewDataBinding with R.layout.recording_stripe_item. The two-argument-less overloads fill in the
 * default binding component, and the others take it as a plain Object.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

import com.google.android.material.card.MaterialCardView;

public abstract class RecordingStripeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView backgroundLock;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final MaterialCardView rootPoster;

  @NonNull
  public final TextView stripeContentDurationTxt;

  @NonNull
  public final TextView stripeContentTypeTxt;

  @NonNull
  public final ImageView stripeImg;

  @NonNull
  public final LinearLayout stripeMetadata;

  @NonNull
  public final TextView stripeTitleCenterTxt;

  @NonNull
  public final TextView stripeTitleTxt;

  @NonNull
  public final TextView viewMoreText;

  /**
   * Takes the views in the same order as the fields and stores each reference once. Because the
   * fields are final, a binding always points at the views it was built with.
   */
  protected RecordingStripeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImage, ImageView backgroundLock, ImageView lockImage,
      MaterialCardView rootPoster, TextView stripeContentDurationTxt, TextView stripeContentTypeTxt,
      ImageView stripeImg, LinearLayout stripeMetadata, TextView stripeTitleCenterTxt,
      TextView stripeTitleTxt, TextView viewMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.backgroundLock = backgroundLock;
    this.lockImage = lockImage;
    this.rootPoster = rootPoster;
    this.stripeContentDurationTxt = stripeContentDurationTxt;
    this.stripeContentTypeTxt = stripeContentTypeTxt;
    this.stripeImg = stripeImg;
    this.stripeMetadata = stripeMetadata;
    this.stripeTitleCenterTxt = stripeTitleCenterTxt;
    this.stripeTitleTxt = stripeTitleTxt;
    this.viewMoreText = viewMoreText;
  }

  /**
   * Delegates with the default binding component. root and attachToRoot behave as in
   * LayoutInflater, so false leaves the new view detached from root.
   */
  @NonNull
  public static RecordingStripeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecordingStripeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordingStripeItemBinding>inflateInternal(inflater, R.layout.recording_stripe_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and
   * lacks parent layout params until the caller adds it.
   */
  @NonNull
  public static RecordingStripeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecordingStripeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordingStripeItemBinding>inflateInternal(inflater, R.layout.recording_stripe_item, null, false, component);
  }

  /**
   * Builds the binding over a view already inflated from recording_stripe_item rather than
   * inflating another copy. It uses the default binding component.
   */
  public static RecordingStripeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RecordingStripeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordingStripeItemBinding)bind(component, view, R.layout.recording_stripe_item);
  }
}
