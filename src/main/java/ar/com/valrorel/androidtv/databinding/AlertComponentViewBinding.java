/*
 * Gives typed access to the four views of alert_component_view, plus static factories that build a
 * binding for them. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. That twin calls the base class with
 * the layout id and casts the result. The constructor only stores views that a subclass has
 * already located and cast; there are no variables or observers.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for AlertComponentView: a card with an icon on a coloured strip and a text. No variables.
 */
public abstract class AlertComponentViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView alertCardComponentView;

  @NonNull
  public final ImageView iconAlertComponent;

  @NonNull
  public final FrameLayout iconBackgroundContainer;

  @NonNull
  public final TextView textAlertComponent;

  /**
   * _localFieldCount is the number of observable values a subclass watches; the views arrive
   * already typed.
   */
  protected AlertComponentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView alertCardComponentView, ImageView iconAlertComponent, FrameLayout iconBackgroundContainer, TextView textAlertComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertCardComponentView = alertCardComponentView;
    this.iconAlertComponent = iconAlertComponent;
    this.iconBackgroundContainer = iconBackgroundContainer;
    this.textAlertComponent = textAlertComponent;
  }

  @NonNull
  public static AlertComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree from R.layout.alert_component_view and returns its binding typed as
    // this class.
    return ViewDataBinding.<AlertComponentViewBinding>inflateInternal(inflater, R.layout.alert_component_view, root, attachToRoot, component);
  }

  @NonNull
  public static AlertComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertComponentViewBinding>inflateInternal(inflater, R.layout.alert_component_view, null, false, component);
  }

  /**
   * Takes a view already inflated from alert_component_view; the base bind result is cast to this
   * class.
   */
  public static AlertComponentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertComponentViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertComponentViewBinding)bind(component, view, R.layout.alert_component_view);
  }
}
