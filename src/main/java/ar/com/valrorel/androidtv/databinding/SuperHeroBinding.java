/*
 * Declares the view references of the super_hero layout and the static entry points that create or
 * attach a binding for it. Each inflate overload ends in inflateInternal with R.layout.super_hero,
 * and bind casts the base class result for an existing view. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). SuperHeroBindingImpl supplies the five views
 * through the protected constructor.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ar.com.valrorel.androidtv.R;

import com.google.android.material.tabs.TabLayout;

public abstract class SuperHeroBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentGradient;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView playSh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The five views are fixed at construction and stored as final fields, so callers reach them
   * directly without searching the view tree.
   */
  protected SuperHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentGradient, TextView descriptionText, TextView playSh,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGradient = contentGradient;
    this.descriptionText = descriptionText;
    this.playSh = playSh;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SuperHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so every inflate path ends in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuperHeroBinding>inflateInternal(inflater, R.layout.super_hero, root, attachToRoot, component);
  }

  @NonNull
  public static SuperHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned root is not attached to any
    // parent.
    return ViewDataBinding.<SuperHeroBinding>inflateInternal(inflater, R.layout.super_hero, null, false, component);
  }

  public static SuperHeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperHeroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from super_hero; the base class chooses the
    // binding type from that layout id.
    return (SuperHeroBinding)bind(component, view, R.layout.super_hero);
  }
}
