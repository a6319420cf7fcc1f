/*
 * Exposes the eight views of the dialog_fragment_notification_alert layout as final typed fields,
 * so callers need no findViewById lookups. There are three buttons, a logo image, three text views
 * and one ConstraintLayout. The constructor stores those views once the base class has taken the
 * binding component, the root and the local field count. Static inflate and bind overloads fetch
 * the default binding component when none is given. They end in inflateInternal or the base bind
 * with this layout's id, so each path yields a binding for the same layout.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class DialogFragmentNotificationAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNotificationAlertNegative;

  @NonNull
  public final Button btnNotificationAlertPositive;

  @NonNull
  public final Button btnSmallPositive;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCodeError;

  /**
   * Despite its tv prefix this field is typed as ConstraintLayout, so only ViewGroup and
   * ConstraintLayout methods apply to it, not TextView ones.
   */
  @NonNull
  public final ConstraintLayout tvNotificationAlertContainer;

  @NonNull
  public final TextView tvNotificationAlertDescription;

  @NonNull
  public final TextView tvNotificationAlertTitle;

  protected DialogFragmentNotificationAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNotificationAlertNegative, Button btnNotificationAlertPositive,
      Button btnSmallPositive, ImageView ivLogo, TextView tvCodeError,
      ConstraintLayout tvNotificationAlertContainer, TextView tvNotificationAlertDescription,
      TextView tvNotificationAlertTitle) {
    // The base constructor must run first; each final field below is then assigned exactly once,
    // in the parameter order the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotificationAlertNegative = btnNotificationAlertNegative;
    this.btnNotificationAlertPositive = btnNotificationAlertPositive;
    this.btnSmallPositive = btnSmallPositive;
    this.ivLogo = ivLogo;
    this.tvCodeError = tvCodeError;
    this.tvNotificationAlertContainer = tvNotificationAlertContainer;
    this.tvNotificationAlertDescription = tvNotificationAlertDescription;
    this.tvNotificationAlertTitle = tvNotificationAlertTitle;
  }

  @NonNull
  public static DialogFragmentNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload from using the deprecated signature
    // itself, while still routing through it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogFragmentNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogFragmentNotificationAlertBinding>inflateInternal(inflater, R.layout.dialog_fragment_notification_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentNotificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogFragmentNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no parent layout parameters until a
    // caller adds it somewhere.
    return ViewDataBinding.<DialogFragmentNotificationAlertBinding>inflateInternal(inflater, R.layout.dialog_fragment_notification_alert, null, false, component);
  }

  public static DialogFragmentNotificationAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogFragmentNotificationAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is sound only when view was inflated from dialog_fragment_notification_alert, since
    // the layout id selects the binding class.
    return (DialogFragmentNotificationAlertBinding)bind(component, view, R.layout.dialog_fragment_notification_alert);
  }
}
