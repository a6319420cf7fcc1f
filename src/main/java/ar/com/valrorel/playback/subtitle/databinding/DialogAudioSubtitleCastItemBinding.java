/*
 * Declares the typed views of the dialog_audio_subtitle_cast_item layout, a ConstraintLayout root
 * holding one RadioButton, and its static inflate and bind entry points. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated forms. Those forms all
 * work on R.layout.dialog_audio_subtitle_cast_item.
 */
package ar.com.valrorel.playback.subtitle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.playback.subtitle.R;

public abstract class DialogAudioSubtitleCastItemBinding extends ViewDataBinding {
    /**
     * This is the layout's root view itself; the Impl takes it from slot 0 of its bindings.
     */
    public final ConstraintLayout clAudioSubtitleCastItem;
    public final RadioButton rbAudioSubtitleCastItem;

    /**
     * The Impl passes 0 for _localFieldCount and the two views it mapped.
     */
    protected DialogAudioSubtitleCastItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAudioSubtitleCastItem, RadioButton rbAudioSubtitleCastItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAudioSubtitleCastItem = clAudioSubtitleCastItem;
        this.rbAudioSubtitleCastItem = rbAudioSubtitleCastItem;
    }

    public static DialogAudioSubtitleCastItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudioSubtitleCastItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts whatever the mapper built for the item layout's tag. For that tag, the mapper
        // returns DialogAudioSubtitleCastItemBindingImpl.
        return (DialogAudioSubtitleCastItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_subtitle_cast_item, root, attachToRoot, component);
    }

    public static DialogAudioSubtitleCastItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudioSubtitleCastItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return (DialogAudioSubtitleCastItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_subtitle_cast_item, null, false, component);
    }

    public static DialogAudioSubtitleCastItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudioSubtitleCastItemBinding bind(View view, Object component) {
        // The mapper rejects a view whose tag is not "layout/dialog_audio_subtitle_cast_item_0".
        return (DialogAudioSubtitleCastItemBinding) bind(component, view, (int) R.layout.dialog_audio_subtitle_cast_item);
    }
}
