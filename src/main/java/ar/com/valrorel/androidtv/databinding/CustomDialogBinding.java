/*
 * Declares the binding type for the custom_dialog layout: it exposes the title, message, warning
 * image and negative and positive buttons, and holds three independent view models (HomeViewModel,
 * EpgViewModel, PlayerViewModel), each with its own setter and getter. The inflate and bind
 * overloads end in inflateInternal or bind with R.layout.custom_dialog, using DataBindingUtil's
 * default component when none is passed.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.epg.EpgViewModel;
import ar.com.valrorel.androidtv.home.HomeViewModel;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

public abstract class CustomDialogBinding extends ViewDataBinding {
  /**
   * These view fields are set once in the constructor from the subclass's mapped array and are
   * never reassigned.
   */
  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageViewWarning;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Any of the three view models may be null, and setting one has no effect on the others.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  @Bindable
  protected EpgViewModel mViewmodelEpg;

  @Bindable
  protected PlayerViewModel mViewmodelPalyer;

  /**
   * _localFieldCount is the number of observed fields; CustomDialogBindingImpl passes 0.
   */
  protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogMessage, TextView dialogTitle, ImageView imageViewWarning,
      TextView negativeButton, TextView positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.imageViewWarning = imageViewWarning;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  /**
   * CustomDialogBindingImpl only stores the value; no rebind follows.
   */
  public abstract void setViewmodel(@Nullable HomeViewModel Viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodelEpg(@Nullable EpgViewModel ViewmodelEpg);

  @Nullable
  public EpgViewModel getViewmodelEpg() {
    return mViewmodelEpg;
  }

  public abstract void setViewmodelPalyer(@Nullable PlayerViewModel ViewmodelPalyer);

  @Nullable
  public PlayerViewModel getViewmodelPalyer() {
    return mViewmodelPalyer;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the dialog view is added to root or
    // only takes layout parameters from it.
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the dialog view comes back detached.
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
  }

  public static CustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, with the layout id selecting the binding class.
    return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
  }
}
