/*
 * Holds references to the image, message text and refresh button of the
 * fragment_easy_login_code_expiration layout. It offers the same static inflate and bind factories
 * as the other layout bindings. It declares no bindable variables, so callers fill the views
 * directly. The factories go through ViewDataBinding, which builds the concrete subclass and
 * passes the located views to this constructor.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class FragmentEasyLoginCodeExpirationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView easyLoginExpirationIv;

  @NonNull
  public final TextView easyLoginExpirationTv;

  @NonNull
  public final TextView easyLoginRefreshBtn;

  /**
   * Stores the three located views; _localFieldCount is passed through to the base class
   * unchanged.
   */
  protected FragmentEasyLoginCodeExpirationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView easyLoginExpirationIv, TextView easyLoginExpirationTv,
      TextView easyLoginRefreshBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.easyLoginExpirationIv = easyLoginExpirationIv;
    this.easyLoginExpirationTv = easyLoginExpirationTv;
    this.easyLoginRefreshBtn = easyLoginRefreshBtn;
  }

  @NonNull
  public static FragmentEasyLoginCodeExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyLoginCodeExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentEasyLoginCodeExpirationBinding>inflateInternal(inflater, R.layout.fragment_easy_login_code_expiration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEasyLoginCodeExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyLoginCodeExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentEasyLoginCodeExpirationBinding>inflateInternal(inflater, R.layout.fragment_easy_login_code_expiration, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_easy_login_code_expiration layout.
   */
  public static FragmentEasyLoginCodeExpirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEasyLoginCodeExpirationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind resolving this layout id to this binding type.
    return (FragmentEasyLoginCodeExpirationBinding)bind(component, view, R.layout.fragment_easy_login_code_expiration);
  }
}
