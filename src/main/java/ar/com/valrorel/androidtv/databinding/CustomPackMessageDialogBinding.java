/*
 * Gives typed access to the four TextViews of the custom_pack_message_dialog layout: the title,
 * the message and two buttons. Each view is a final field that the constructor sets once. All the
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and bind wraps a
 * view that is already inflated. Overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers never have to choose one.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class CustomPackMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView positiveButton;

  /**
   * The views are passed in already found in the inflated hierarchy. Because the fields are final,
   * this is the only point at which they can be set.
   */
  protected CustomPackMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, TextView dialogMessage, TextView dialogTitle, TextView positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static CustomPackMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and continues in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPackMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout params and the returned root view
    // is left unattached. With true, it is added to root.
    return ViewDataBinding.<CustomPackMessageDialogBinding>inflateInternal(inflater, R.layout.custom_pack_message_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPackMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPackMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root view has no parent and no
    // parent-derived layout params. The caller must add it somewhere.
    return ViewDataBinding.<CustomPackMessageDialogBinding>inflateInternal(inflater, R.layout.custom_pack_message_dialog, null, false, component);
  }

  public static CustomPackMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomPackMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from custom_pack_message_dialog.
    // The cast narrows the base ViewDataBinding to this type.
    return (CustomPackMessageDialogBinding)bind(component, view, R.layout.custom_pack_message_dialog);
  }
}
