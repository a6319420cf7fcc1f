/*
 * Binds the six views of the dialog_qr_message_new_design layout to final typed fields. It holds
 * the same five fields as DialogQrMessageBinding plus an extra ivIcon image view, and it is tied
 * to its own layout id. The overloads without a component get DataBindingUtil's default and pass
 * it on. The two-level inflate chain ends in inflateInternal, and the bind chain ends in the base
 * bind, both with this layout id.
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

public abstract class DialogQrMessageNewDesignBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout displayQr;

  /**
   * ivIcon is the one field this class has beyond DialogQrMessageBinding; callers switching
   * between the two must handle it separately.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView qrImage;

  protected DialogQrMessageNewDesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backBtn, TextView dialogDescription, TextView dialogTitle,
      ConstraintLayout displayQr, ImageView ivIcon, ImageView qrImage) {
    // The base constructor runs before any field is set; the six final fields are then filled once
    // in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.displayQr = displayQr;
    this.ivIcon = ivIcon;
    this.qrImage = qrImage;
  }

  @NonNull
  public static DialogQrMessageNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogQrMessageNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the inflated tree detached, with root used only to compute layout
    // parameters.
    return ViewDataBinding.<DialogQrMessageNewDesignBinding>inflateInternal(inflater, R.layout.dialog_qr_message_new_design, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQrMessageNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogQrMessageNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so no layout parameters are taken from a container.
    return ViewDataBinding.<DialogQrMessageNewDesignBinding>inflateInternal(inflater, R.layout.dialog_qr_message_new_design, null, false, component);
  }

  public static DialogQrMessageNewDesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogQrMessageNewDesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only views inflated from dialog_qr_message_new_design cast cleanly here, since the layout id
    // chooses the binding class.
    return (DialogQrMessageNewDesignBinding)bind(component, view, R.layout.dialog_qr_message_new_design);
  }
}
