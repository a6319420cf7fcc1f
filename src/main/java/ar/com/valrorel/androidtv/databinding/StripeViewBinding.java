/*
 * Declares typed references to the views of the stripe_view layout, plus static inflate and bind
 * entry points. The views include titles, background containers, an explorer button and a
 * horizontal grid. The subclass supplies the views from mapped slots. Every overload reaches
 * ViewDataBinding with R.layout.stripe_view, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import ar.com.valrorel.androidtv.R;

public abstract class StripeViewBinding extends ViewDataBinding {
  public final LinearLayout containerStripes;

  /**
   * Typed as a plain View, so the subclass cast accepts any view type in that slot.
   */
  public final View dummyFocusCtaVsItems;

  public final ConstraintLayout stripeBackground;

  public final ConstraintLayout stripeBackgroundMainContent;

  public final ConstraintLayout stripeButtonExplorerBtn;

  public final TextView stripeButtonExplorerText;

  public final TextView stripeDescriptionTv;

  public final ImageView stripeImageBackgroundIv;

  /**
   * A leanback HorizontalGridView for the stripe's items; nothing in this binding sets its
   * adapter.
   */
  public final HorizontalGridView stripeRecyclerView;

  public final TextView stripeSuperTitle;

  public final TextView stripeTitle;

  public final TextView stripeTitleTv;

  /**
   * Views arrive in field order and are stored once; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected StripeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerStripes, View dummyFocusCtaVsItems,
      ConstraintLayout stripeBackground, ConstraintLayout stripeBackgroundMainContent,
      ConstraintLayout stripeButtonExplorerBtn, TextView stripeButtonExplorerText,
      TextView stripeDescriptionTv, ImageView stripeImageBackgroundIv,
      HorizontalGridView stripeRecyclerView, TextView stripeSuperTitle, TextView stripeTitle,
      TextView stripeTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStripes = containerStripes;
    this.dummyFocusCtaVsItems = dummyFocusCtaVsItems;
    this.stripeBackground = stripeBackground;
    this.stripeBackgroundMainContent = stripeBackgroundMainContent;
    this.stripeButtonExplorerBtn = stripeButtonExplorerBtn;
    this.stripeButtonExplorerText = stripeButtonExplorerText;
    this.stripeDescriptionTv = stripeDescriptionTv;
    this.stripeImageBackgroundIv = stripeImageBackgroundIv;
    this.stripeRecyclerView = stripeRecyclerView;
    this.stripeSuperTitle = stripeSuperTitle;
    this.stripeTitle = stripeTitle;
    this.stripeTitleTv = stripeTitleTv;
  }

  @NonNull
  public static StripeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StripeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<StripeViewBinding>inflateInternal(inflater, R.layout.stripe_view, root, attachToRoot, component);
  }

  @NonNull
  public static StripeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StripeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<StripeViewBinding>inflateInternal(inflater, R.layout.stripe_view, null, false, component);
  }

  public static StripeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StripeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by checking it against R.layout.stripe_view, then casts the
    // result to this type.
    return (StripeViewBinding)bind(component, view, R.layout.stripe_view);
  }
}
