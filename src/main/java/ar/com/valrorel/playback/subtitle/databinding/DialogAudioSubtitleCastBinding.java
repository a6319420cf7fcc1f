/*
 * Declares typed view references for the dialog_audio_subtitle_cast layout and the static ways to
 * get a binding for it. The inflate overloads create the view tree, and bind wraps an existing
 * root view. The forms without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms that take one. DialogAudioSubtitleCastBindingImpl supplies the concrete
 * constructor and the rebind cycle.
 */
package ar.com.valrorel.playback.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.playback.subtitle.R;

/**
 * Callers hold this abstract type. DataBinderMapperImpl constructs
 * DialogAudioSubtitleCastBindingImpl once the root tag matches.
 */
public abstract class DialogAudioSubtitleCastBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, and each refers to a view of the layout
     * found by its id.
     */
    public final Guideline glAudioSubtitleCast;
    public final ImageView ivAudioSubtitleCastBack;
    public final RecyclerView rvAudioSubtitleCastAudioList;
    public final RecyclerView rvAudioSubtitleCastSubtitleList;
    public final TextView tvAudioSubtitleCastAudioTitle;
    public final TextView tvAudioSubtitleCastEditSubtitle;
    public final TextView tvAudioSubtitleCastSubtitleTitle;

    /**
     * The Impl passes these views in the slot order set by its sViewsWithIds, with
     * _localFieldCount 0 because no observable fields exist.
     */
    protected DialogAudioSubtitleCastBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline glAudioSubtitleCast, ImageView ivAudioSubtitleCastBack, RecyclerView rvAudioSubtitleCastAudioList, RecyclerView rvAudioSubtitleCastSubtitleList, TextView tvAudioSubtitleCastAudioTitle, TextView tvAudioSubtitleCastEditSubtitle, TextView tvAudioSubtitleCastSubtitleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glAudioSubtitleCast = glAudioSubtitleCast;
        this.ivAudioSubtitleCastBack = ivAudioSubtitleCastBack;
        this.rvAudioSubtitleCastAudioList = rvAudioSubtitleCastAudioList;
        this.rvAudioSubtitleCastSubtitleList = rvAudioSubtitleCastSubtitleList;
        this.tvAudioSubtitleCastAudioTitle = tvAudioSubtitleCastAudioTitle;
        this.tvAudioSubtitleCastEditSubtitle = tvAudioSubtitleCastEditSubtitle;
        this.tvAudioSubtitleCastSubtitleTitle = tvAudioSubtitleCastSubtitleTitle;
    }

    public static DialogAudioSubtitleCastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudioSubtitleCastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding the mapper built for its
        // root, cast here to this type.
        return (DialogAudioSubtitleCastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_subtitle_cast, root, attachToRoot, component);
    }

    public static DialogAudioSubtitleCastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudioSubtitleCastBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the view is not attached and the root's XML layout params
        // have no parent to apply them.
        return (DialogAudioSubtitleCastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_subtitle_cast, null, false, component);
    }

    public static DialogAudioSubtitleCastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudioSubtitleCastBinding bind(View view, Object component) {
        // Resolves through the registered mapper, whose getDataBinder requires this layout's tag
        // on the view and throws for a different layout's tag.
        return (DialogAudioSubtitleCastBinding) bind(component, view, (int) R.layout.dialog_audio_subtitle_cast);
    }
}
