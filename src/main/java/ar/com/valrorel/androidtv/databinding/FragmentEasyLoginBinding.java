/*
 * Holds typed references to the views of the fragment_easy_login layout and provides static
 * factories to inflate it or attach to an existing root. The layout declares no bindable
 * variables, so this type exposes views only, and callers set their content directly. Each factory
 * passes R.layout.fragment_easy_login to ViewDataBinding, which builds the concrete subclass. The
 * constructor just stores the views that subclass located.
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

import ar.com.valrorel.androidtv.R;

public abstract class FragmentEasyLoginBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView easyLoginExitBtn;

  @NonNull
  public final ImageView easyLoginFlowLogo;

  @NonNull
  public final TextView easyLoginInstructions;

  @NonNull
  public final ImageView easyLoginQr;

  @NonNull
  public final TextView easyLoginQrRefreshRateText;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final ConstraintLayout llSteps;

  /**
   * No expression writes to these five text views, so any code shown in them must be set by the
   * caller.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  /**
   * _localFieldCount is whatever the subclass passes; each view argument must already be cast to
   * its declared type.
   */
  protected FragmentEasyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView easyLoginExitBtn, ImageView easyLoginFlowLogo,
      TextView easyLoginInstructions, ImageView easyLoginQr, TextView easyLoginQrRefreshRateText,
      LinearLayout llCode, LinearLayout llQr, ConstraintLayout llSteps, TextView tvCode1,
      TextView tvCode2, TextView tvCode3, TextView tvCode4, TextView tvCode5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.easyLoginExitBtn = easyLoginExitBtn;
    this.easyLoginFlowLogo = easyLoginFlowLogo;
    this.easyLoginInstructions = easyLoginInstructions;
    this.easyLoginQr = easyLoginQr;
    this.easyLoginQrRefreshRateText = easyLoginQrRefreshRateText;
    this.llCode = llCode;
    this.llQr = llQr;
    this.llSteps = llSteps;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
  }

  @NonNull
  public static FragmentEasyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentEasyLoginBinding>inflateInternal(inflater, R.layout.fragment_easy_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEasyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentEasyLoginBinding>inflateInternal(inflater, R.layout.fragment_easy_login, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_easy_login layout.
   */
  public static FragmentEasyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEasyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving this layout id to this binding type.
    return (FragmentEasyLoginBinding)bind(component, view, R.layout.fragment_easy_login);
  }
}
