/*
 * Gives typed access to three views of the button_action_dip layout: a container, an icon and a
 * text view. It declares no bindable variables, so after inflation callers set content directly on
 * the public fields. All factory methods route to ViewDataBinding with R.layout.button_action_dip.
 * The deprecated overloads take an explicit component and the others use the default one.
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

public abstract class ButtonActionDipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionButtonDipContent;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonText;

  /**
   * The views are stored once and stay final for the life of the binding.
   */
  protected ButtonActionDipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionButtonDipContent, ImageView buttonIcon, TextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonDipContent = actionButtonDipContent;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
  }

  @NonNull
  public static ButtonActionDipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonActionDipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only lends its
    // layout parameters.
    return ViewDataBinding.<ButtonActionDipBinding>inflateInternal(inflater,
        R.layout.button_action_dip, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonActionDipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonActionDipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere.
    return ViewDataBinding.<ButtonActionDipBinding>inflateInternal(inflater,
        R.layout.button_action_dip, null, false, component);
  }

  @NonNull
  public static ButtonActionDipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonActionDipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (ButtonActionDipBinding)bind(component, view, R.layout.button_action_dip);
  }
}
