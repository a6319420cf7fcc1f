/*
 * Gives typed access to the views of the detail_credits_list layout and to one bindable
 * DetailViewModel. All the static inflate and bind methods end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.detail_credits_list. Each returns the layout's concrete
 * binding with its view fields already filled. Callers then pass a model through setViewmodel,
 * whose body the subclass supplies.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public abstract class DetailCreditsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView castText;

  @NonNull
  public final ConstraintLayout clCast;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final TextView directorText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final RecyclerView recyclerCastDetail;

  @NonNull
  public final RecyclerView recyclerDirectorsDetail;

  @NonNull
  public final TextView txtCredit;

  /**
   * Model last passed to setViewmodel, null until then; getViewmodel returns it as is.
   */
  @Bindable
  protected DetailViewModel mViewmodel;

  /**
   * Stores view references the subclass has already looked up; _localFieldCount sizes the base
   * class's table of observed values such as LiveData.
   */
  protected DetailCreditsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView castText, ConstraintLayout clCast, ConstraintLayout clGender,
      TextView directorText, TextView genreText, RecyclerView recyclerCastDetail,
      RecyclerView recyclerDirectorsDetail, TextView txtCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castText = castText;
    this.clCast = clCast;
    this.clGender = clGender;
    this.directorText = directorText;
    this.genreText = genreText;
    this.recyclerCastDetail = recyclerCastDetail;
    this.recyclerDirectorsDetail = recyclerDirectorsDetail;
    this.txtCredit = txtCredit;
  }

  /**
   * The subclass stores the model, marks the binding dirty and requests a rebind instead of
   * updating the views at once.
   */
  public abstract void setViewmodel(@Nullable DetailViewModel viewmodel);

  @Nullable
  public DetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the new view is not added to it.
   */
  @NonNull
  public static DetailCreditsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailCreditsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailCreditsListBinding>inflateInternal(inflater, R.layout.detail_credits_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static DetailCreditsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailCreditsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailCreditsListBinding>inflateInternal(inflater, R.layout.detail_credits_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DetailCreditsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailCreditsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailCreditsListBinding)bind(component, view, R.layout.detail_credits_list);
  }
}
