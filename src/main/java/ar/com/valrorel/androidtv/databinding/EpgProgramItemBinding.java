/*
 * Binds the seven views of the epg_program_item layout to final typed fields: two
 * ConstraintLayouts, a LinearLayout, two TextViews and two plain Views. The constructor stores
 * those views after the superclass has taken the component, the root and the field count. The
 * inflate overloads that take no component use DataBindingUtil's default and forward to the ones
 * that do. Those end in inflateInternal with this layout's id, while bind wraps a view that
 * already exists and casts the result to this type.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class EpgProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerMetadataPrograms;

  @NonNull
  public final LinearLayout llEpgMetadata;

  /**
   * parentalLock and restrictedContentBackground are plain Views, so only View methods such as
   * visibility and background apply to them.
   */
  @NonNull
  public final View parentalLock;

  @NonNull
  public final TextView programMetadata;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final View restrictedContentBackground;

  /**
   * rootProgramItem is a separate field; nothing here makes it the same object as the binding's
   * root view.
   */
  @NonNull
  public final ConstraintLayout rootProgramItem;

  protected EpgProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerMetadataPrograms, LinearLayout llEpgMetadata, View parentalLock,
      TextView programMetadata, TextView programTitle, View restrictedContentBackground,
      ConstraintLayout rootProgramItem) {
    // The superclass constructor runs first; the seven final fields are then each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMetadataPrograms = containerMetadataPrograms;
    this.llEpgMetadata = llEpgMetadata;
    this.parentalLock = parentalLock;
    this.programMetadata = programMetadata;
    this.programTitle = programTitle;
    this.restrictedContentBackground = restrictedContentBackground;
    this.rootProgramItem = rootProgramItem;
  }

  @NonNull
  public static EpgProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static EpgProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the item view stays detached and root only supplies layout
    // parameters; a list adapter that adds the view itself relies on this.
    return ViewDataBinding.<EpgProgramItemBinding>inflateInternal(inflater, R.layout.epg_program_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpgProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static EpgProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the item gets no parent layout parameters at inflation.
    return ViewDataBinding.<EpgProgramItemBinding>inflateInternal(inflater, R.layout.epg_program_item, null, false, component);
  }

  public static EpgProgramItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static EpgProgramItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for views inflated from epg_program_item, because the layout id selects
    // the binding class.
    return (EpgProgramItemBinding)bind(component, view, R.layout.epg_program_item);
  }
}
