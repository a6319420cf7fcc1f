/*
 * Abstract binding for the EPG timeline item layout. It exposes a gradient FrameLayout, the root
 * ConstraintLayout and a time TextView as final fields, filled through the protected constructor
 * by the concrete subclass. The inflate and bind overloads without a component forward to the
 * deprecated ones, passing DataBindingUtil's default component. Those call inflateInternal or bind
 * with R.layout.epg_timeline_item.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class EpgTimelineItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout gradientProgram;

  @NonNull
  public final ConstraintLayout rootTimeLineItem;

  @NonNull
  public final TextView txtTimeLine;

  /**
   * Stores the views the subclass pulled from its mapped bindings array. _localFieldCount tells
   * the parent how many observable slots to reserve.
   */
  protected EpgTimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gradientProgram, ConstraintLayout rootTimeLineItem, TextView txtTimeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientProgram = gradientProgram;
    this.rootTimeLineItem = rootTimeLineItem;
    this.txtTimeLine = txtTimeLine;
  }

  @NonNull
  public static EpgTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout params for the new view, and attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpgTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates epg_timeline_item through ViewDataBinding so the binding mapped to that layout is
    // created alongside the views.
    return ViewDataBinding.<EpgTimelineItemBinding>inflateInternal(inflater, R.layout.epg_timeline_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpgTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpgTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view is detached and has
    // no parent layout params.
    return ViewDataBinding.<EpgTimelineItemBinding>inflateInternal(inflater, R.layout.epg_timeline_item, null, false, component);
  }

  public static EpgTimelineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpgTimelineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from epg_timeline_item, because the result is cast to this type.
    return (EpgTimelineItemBinding)bind(component, view, R.layout.epg_timeline_item);
  }
}
