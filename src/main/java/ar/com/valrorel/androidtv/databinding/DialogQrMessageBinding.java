/*
 * Binds the five views of the dialog_qr_message layout, including a title, a description, a back
 * control, a QR image view and a ConstraintLayout, to final typed fields. The inflate overloads
 * without a component fetch the default one and forward to the overloads that take it. Those call
 * inflateInternal with this layout's id. bind attaches to a view that already exists and casts the
 * result to this type.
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

public abstract class DialogQrMessageBinding extends ViewDataBinding {
  /**
   * backBtn is typed as TextView rather than Button, so any click handling goes through plain View
   * listeners.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout displayQr;

  @NonNull
  public final ImageView qrImage;

  protected DialogQrMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn, TextView dialogDescription, TextView dialogTitle,
      ConstraintLayout displayQr, ImageView qrImage) {
    // Fields are final and set only here, after the base class has recorded the component, root
    // and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.displayQr = displayQr;
    this.qrImage = qrImage;
  }

  @NonNull
  public static DialogQrMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogQrMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays detached and root only provides layout parameters.
    return ViewDataBinding.<DialogQrMessageBinding>inflateInternal(inflater, R.layout.dialog_qr_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQrMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogQrMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false produce a detached view without parent layout parameters.
    return ViewDataBinding.<DialogQrMessageBinding>inflateInternal(inflater, R.layout.dialog_qr_message, null, false, component);
  }

  public static DialogQrMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogQrMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from dialog_qr_message, because the layout id
    // picks which binding class is created.
    return (DialogQrMessageBinding)bind(component, view, R.layout.dialog_qr_message);
  }
}
