/*
 * Declares the view references of the view_top_10_stripe layout, including its root
 * ConstraintLayout and a Guideline, plus static entry points to inflate or bind it. Every inflate
 * overload ends in inflateInternal with R.layout.view_top_10_stripe, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). bind casts the base class result for a view
 * that already exists. ViewTop10StripeBindingImpl fills the five fields through the protected
 * constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class ViewTop10StripeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutParent;

  @NonNull
  public final Guideline guidelineToShadow;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvHashtag;

  @NonNull
  public final TextView tvNumber;

  /**
   * Stores the five views as final fields so callers can use them directly after inflation.
   */
  protected ViewTop10StripeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutParent, Guideline guidelineToShadow, ImageView imgFlag,
      TextView tvHashtag, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutParent = constraintLayoutParent;
    this.guidelineToShadow = guidelineToShadow;
    this.imgFlag = imgFlag;
    this.tvHashtag = tvHashtag;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ViewTop10StripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so all three-argument calls share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTop10StripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTop10StripeBinding>inflateInternal(inflater, R.layout.view_top_10_stripe, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTop10StripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTop10StripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached to any parent.
    return ViewDataBinding.<ViewTop10StripeBinding>inflateInternal(inflater, R.layout.view_top_10_stripe, null, false, component);
  }

  public static ViewTop10StripeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTop10StripeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from view_top_10_stripe; the base class picks
    // the binding type from that layout id.
    return (ViewTop10StripeBinding)bind(component, view, R.layout.view_top_10_stripe);
  }
}
