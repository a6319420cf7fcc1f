/*
 * Declares typed fields for the eleven views of the dialog_subs_format layout: two RecyclerViews,
 * six TextViews, two ConstraintLayouts and a Guideline. It also holds one @Bindable layout
 * variable, a PlayerViewModel. The constructor only stores views that its subclass has already
 * resolved. The view model is written through the abstract setViewmodel, whose body is in
 * DialogSubsFormatBindingImpl, and read back through getViewmodel. The static inflate and bind
 * overloads fetch the default binding component when none is given and end with this layout's id.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

public abstract class DialogSubsFormatBinding extends ViewDataBinding {
  /**
   * The two RecyclerView fields are independent lists; the one used for letter format and the one
   * used for size are set separately by whoever fills them.
   */
  @NonNull
  public final RecyclerView audioFormatRecyclerViewLetterFormat;

  @NonNull
  public final RecyclerView audioFormatRecyclerViewSize;

  @NonNull
  public final TextView audioSubsTitle;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ConstraintLayout clContainerPreview;

  @NonNull
  public final ConstraintLayout clSubFormat;

  /**
   * A Guideline has no visible content; it only serves as a constraint anchor for the other views
   * in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvLetters;

  @NonNull
  public final TextView tvPressOk;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected PlayerViewModel mViewmodel;

  protected DialogSubsFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audioFormatRecyclerViewLetterFormat, RecyclerView audioFormatRecyclerViewSize,
      TextView audioSubsTitle, TextView backButton, ConstraintLayout clContainerPreview,
      ConstraintLayout clSubFormat, Guideline guideline, TextView tvLetters, TextView tvPressOk,
      TextView tvPreview, TextView tvSize) {
    // The base constructor must run before the eleven final fields are assigned, each exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioFormatRecyclerViewLetterFormat = audioFormatRecyclerViewLetterFormat;
    this.audioFormatRecyclerViewSize = audioFormatRecyclerViewSize;
    this.audioSubsTitle = audioSubsTitle;
    this.backButton = backButton;
    this.clContainerPreview = clContainerPreview;
    this.clSubFormat = clSubFormat;
    this.guideline = guideline;
    this.tvLetters = tvLetters;
    this.tvPressOk = tvPressOk;
    this.tvPreview = tvPreview;
    this.tvSize = tvSize;
  }

  /**
   * Abstract here; in DialogSubsFormatBindingImpl the body only stores the reference and triggers
   * no rebind.
   */
  public abstract void setViewmodel(@Nullable PlayerViewModel viewmodel);

  @Nullable
  public PlayerViewModel getViewmodel() {
    // Returns null until setViewmodel has been called with a non-null value, and again after it is
    // called with null.
    return mViewmodel;
  }

  @NonNull
  public static DialogSubsFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogSubsFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the tree detached while root supplies layout parameters.
    return ViewDataBinding.<DialogSubsFormatBinding>inflateInternal(inflater, R.layout.dialog_subs_format, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubsFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogSubsFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent means no parent layout parameters are applied.
    return ViewDataBinding.<DialogSubsFormatBinding>inflateInternal(inflater, R.layout.dialog_subs_format, null, false, component);
  }

  public static DialogSubsFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogSubsFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from dialog_subs_format; the layout id picks the
    // binding class.
    return (DialogSubsFormatBinding)bind(component, view, R.layout.dialog_subs_format);
  }
}
