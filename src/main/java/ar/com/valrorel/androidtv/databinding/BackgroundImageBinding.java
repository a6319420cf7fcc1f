/*
 * Declares the binding for the background_image layout, which exposes three views, a
 * ConstraintLayout and two ImageViews, and has no binding variables. The static inflate overloads
 * create the views from R.layout.background_image. The bind overloads wrap a tree already inflated
 * from that layout. Each one casts the result to this type.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * Base class for the background_image layout's data binding.
 */
public abstract class BackgroundImageBinding extends ViewDataBinding {

    /**
     * Stores the three view references once. They are final and public, so callers reach the views
     * directly from the binding.
     */
    protected BackgroundImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout background, ImageView backgroundImage, ImageView backgroundImageLock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.backgroundImage = backgroundImage;
        this.backgroundImageLock = backgroundImageLock;
    }

    public final ConstraintLayout background;
    public final ImageView backgroundImage;
    public final ImageView backgroundImageLock;

    @NonNull
    public static BackgroundImageBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static BackgroundImageBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new views are added to root. Otherwise root only supplies
        // layout params.
        return (BackgroundImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.background_image, root, attachToRoot, component);
    }

    @NonNull
    public static BackgroundImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static BackgroundImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BackgroundImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.background_image, null, false, component);
    }

    public static BackgroundImageBinding bind(@NonNull View view) {
        // Wraps views already inflated from background_image rather than creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static BackgroundImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (BackgroundImageBinding) bind(component, view, R.layout.background_image);
    }
}
