/*
 * Declares the binding for the avatar_item layout, which ties one Avatar and a
 * SelectAvatarViewModel to an ImageView inside a ConstraintLayout. The two variables live in
 * mAvatar and mViewmodel: subclasses write them through the abstract setters, and the getters read
 * them back. The static inflate overloads create the views from R.layout.avatar_item. The bind
 * overloads wrap views that already exist. Each one returns the result cast to this type.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.features.auth.models.Avatar;
import ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel;

/**
 * Base class for the avatar_item layout's data binding.
 * <p/>
 * The concrete, binding class is appended with Impl.
 */
public abstract class AvatarItemBinding extends ViewDataBinding {

    /**
     * Implementations store the value and queue a rebind. Null is accepted.
     */
    public abstract void setAvatar(@Nullable Avatar Avatar);

    @Nullable
    public Avatar getAvatar() {
        return mAvatar;
    }

    /**
     * Same contract as setAvatar, applied to the view model.
     */
    public abstract void setViewmodel(@Nullable SelectAvatarViewModel Viewmodel);

    @Nullable
    public SelectAvatarViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * In the implementation's mapping profileContainer is the layout's root view. _localFieldCount
     * sets how many LiveData slots may be registered.
     */
    protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImg, ConstraintLayout profileContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImg = avatarImg;
        this.profileContainer = profileContainer;
    }

    @Bindable
    protected Avatar mAvatar;
    @Bindable
    protected SelectAvatarViewModel mViewmodel;

    public final ImageView avatarImg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileContainer;

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil and keeps the caller's root and
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AvatarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.avatar_item, root, attachToRoot, component);
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AvatarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.avatar_item, null, false, component);
    }

    /**
     * Wraps an already inflated avatar_item tree instead of creating new views.
     */
    public static AvatarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static AvatarItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AvatarItemBinding) bind(component, view, R.layout.avatar_item);
    }
}
