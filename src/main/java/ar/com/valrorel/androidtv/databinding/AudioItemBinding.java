/*
 * Declares the binding for the audio_item layout, which ties an ImageView and a TextView to a
 * PlayerViewModel.AudioItemViewModel. The view model lives in mViewmodel: the subclass's
 * setViewmodel writes it and getViewmodel reads it back. The static inflate overloads create the
 * view tree from R.layout.audio_item. The bind overloads instead wrap a tree that already exists.
 * Each one returns the result cast to this type.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

/**
 * Base class for the audio_item layout's data binding.
 * <p/>
 * The concrete, binding class is appended with Impl.
 */
public abstract class AudioItemBinding extends ViewDataBinding {

    /**
     * Implementations store the value in mViewmodel and queue a rebind. Null is accepted.
     */
    public abstract void setViewmodel(@Nullable PlayerViewModel.AudioItemViewModel viewmodel);

    @Nullable
    public PlayerViewModel.AudioItemViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * The two view references are fixed here and never reassigned. _localFieldCount is how many
     * observable slots the subclass may register.
     */
    protected AudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleAudio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleAudio = titleAudio;
    }

    @Bindable
    protected PlayerViewModel.AudioItemViewModel mViewmodel;

    public final ImageView imageView;
    public final TextView titleAudio;

    @NonNull
    public static AudioItemBinding inflate(@NonNull LayoutInflater inflater,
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
    public static AudioItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AudioItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.audio_item, root, attachToRoot, component);
    }

    @NonNull
    public static AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static AudioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AudioItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.audio_item, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from audio_item instead of creating new views.
     */
    public static AudioItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static AudioItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AudioItemBinding) bind(component, view, R.layout.audio_item);
    }
}
