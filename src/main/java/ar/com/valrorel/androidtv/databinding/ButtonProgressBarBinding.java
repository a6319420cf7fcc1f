/*
 * Exposes the three views of the button_progress_bar layout and one bindable String for the button
 * label. The subclass implements setTextButton, which stores the value in mTextButton and pushes
 * it into the text view. getTextButton returns the stored value, not the text currently shown.
 * Instances come from the inflate or bind factories, which all use R.layout.button_progress_bar.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class ButtonProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnProgressBar;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView progressBtn;

  /**
   * Null is accepted, and null is what getTextButton returns until a setter call stores a label.
   */
  @Bindable
  protected String mTextButton;

  protected ButtonProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnProgressBar, ImageView playIv, TextView progressBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProgressBar = btnProgressBar;
    this.playIv = playIv;
    this.progressBtn = progressBtn;
  }

  /**
   * Implementations must store the value into mTextButton so the getter stays consistent with it.
   */
  public abstract void setTextButton(@Nullable String textButton);

  @Nullable
  public String getTextButton() {
    return mTextButton;
  }

  @NonNull
  public static ButtonProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<ButtonProgressBarBinding>inflateInternal(inflater,
        R.layout.button_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root view.
    return ViewDataBinding.<ButtonProgressBarBinding>inflateInternal(inflater,
        R.layout.button_progress_bar, null, false, component);
  }

  @NonNull
  public static ButtonProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from this layout.
    return (ButtonProgressBarBinding)bind(component, view, R.layout.button_progress_bar);
  }
}
