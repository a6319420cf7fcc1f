/*
 * Keeps the audio_item views in step with an AudioItemViewModel. The title text comes from item,
 * the title colour from focusOnItem and audioSelected, and the image's visibility from isSelected.
 * Each input change sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, updates only the views whose inputs changed and re-registers the LiveData
 * it observes. Clicks and focus changes on the title come back through two callback objects into
 * the _internalCallback methods, which forward them to the view model.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class AudioItemBindingImpl extends AudioItemBinding implements ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Focus listener with source id 2. It is installed on titleAudio only when executeBindings
     * sees the full-rebind bit 0x10.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback6;
    /**
     * Click listener with source id 1, installed together with mCallback6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Pending work as bits: 0x1 audioSelected changed, 0x2 focusOnItem changed, 0x4 isSelected
     * changed, 0x8 view model replaced, 0x10 rebind everything. Bits from 0x20 to 0x400 are only
     * ever set on the local copy inside executeBindings, to record which branch a value took. The
     * starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AudioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds three views: index 0 is the root layout, 1 is titleAudio and 2 is
        // imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AudioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of LiveData slots, 0 to 2, used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleAudio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback5 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        // Without this first invalidate no bind would run, and the listeners would never be
        // attached, since they depend on bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. 0x10 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, whether from a setter, a LiveData change or invalidateAll, means work is
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the only variable id this layout accepts, and it is the id setViewmodel notifies.
        // Any other id is reported back as not set.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.player.PlayerViewModel.AudioItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.player.PlayerViewModel.AudioItemViewModel Viewmodel) {
        // Only the reference is stored. Its LiveData are read and observed on the next
        // executeBindings, where bit 0x8 forces every dependent value to be recomputed.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 9 changed, before the rebind is queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is audioSelected, 1 is
        // focusOnItem, 2 is isSelected. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelAudioSelected((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewmodelFocusOnItem((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewmodelIsSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelAudioSelected(androidx.lifecycle.LiveData<java.lang.String> ViewmodelAudioSelected, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is a bit set and true
        // returned, so a rebind is scheduled; the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelFocusOnItem(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelIsSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ar.com.valrorel.androidtv.player.PlayerViewModel.AudioItemViewModel Viewmodel = mViewmodel;
        int imageViewVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewmodelAudioSelected = null;
        java.lang.String ViewmodelAudioSelectedGetValue = null;
        java.lang.String ViewmodelGetCodeLang = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnItem = null;
        boolean ViewmodelFocusOnItemGetValue = false;
        int titleAudioTextColor = 0;
        java.lang.String ViewmodelItem = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsSelected = null;
        int titleAudioAudioSelectedColor = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewmodelIsSelectedGetValue = false;

        // 0x1f covers all five input bits. The branch bits are decided only inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The title text depends on the view model alone, so only 0x8 or 0x10 make it reread.
            if (((dirtyFlags & 0x18L) != 0) && (Viewmodel != null)) {
                // read Viewmodel.item
                ViewmodelItem = Viewmodel.getItem();
            }


            // 0x1b also includes an audioSelected change (0x1), because the final text colour
            // needs the focus value even when only the selected audio moved.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (Viewmodel != null) {
                        // read Viewmodel.focusOnItem
                        ViewmodelFocusOnItem = Viewmodel.getFocusOnItem();
                    }
                    // Points slot 1 at the current LiveData, replacing any earlier one. With a
                    // null view model this drops the observer.
                    updateLiveDataRegistration(1, ViewmodelFocusOnItem);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.focusOnItem.getValue())
                    ViewmodelFocusOnItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelFocusOnItem != null ? ViewmodelFocusOnItem.getValue() : null);
                // Records which colour source applies: 0x40 when focused, 0x20 when not, and 0x20
                // then gates the audioSelected lookup below. A null value unboxes to false, so a
                // missing focus LiveData counts as not focused.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(ViewmodelFocusOnItemGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }


            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Viewmodel != null) {
                        // read Viewmodel.isSelected
                        ViewmodelIsSelected = Viewmodel.isSelected();
                    }
                    // Slot 2 follows isSelected under the same replace-or-drop rule as slot 1.
                    updateLiveDataRegistration(2, ViewmodelIsSelected);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.isSelected.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewmodelIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewmodelIsSelected != null ? ViewmodelIsSelected.getValue() : null);
                // A null or false isSelected gives INVISIBLE, which hides imageView but keeps the
                // space it takes in the layout.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewmodelIsSelectedGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.isSelected.getValue()) ? View.VISIBLE : View.INVISIBLE
                imageViewVisibility = androidDatabindingViewDataBindingSafeUnboxViewmodelIsSelectedGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }

        // only evaluated while the item is not focused
        if ((dirtyFlags & 0x20L) != 0) {

                    // Reached only when the item is not focused. A focused item leaves its slot 0
                    // registration as it was and does not use audioSelected for colour.
                    if (Viewmodel != null) {
                        // read Viewmodel.audioSelected
                        ViewmodelAudioSelected = Viewmodel.getAudioSelected();
                        // read Viewmodel.codeLang
                        ViewmodelGetCodeLang = Viewmodel.getCodeLang();
                    }
                    // With a null view model this clears slot 0, so audioSelected changes stop
                    // triggering rebinds.
                    updateLiveDataRegistration(0, ViewmodelAudioSelected);

                    if (ViewmodelAudioSelected != null) {
                        // read Viewmodel.audioSelected.getValue()
                        ViewmodelAudioSelectedGetValue = ViewmodelAudioSelected.getValue();
                    }
                    // Example: audioSelected holding "es" and codeLang "es" makes contains true,
                    // sets bit 0x100 and picks white. A null audioSelected value gives false, bit
                    // 0x80 and greyItemAudioSubtitles.
                    boolean AudioSelectedNotNull = ViewmodelAudioSelectedGetValue != null;
                    boolean AudioSelectedContainsViewmodelGetCodeLang = AudioSelectedNotNull ? ViewmodelAudioSelectedGetValue.contains(ViewmodelGetCodeLang) : false;

                    if ((dirtyFlags & 0x20L) != 0) {
                        if (AudioSelectedContainsViewmodelGetCodeLang) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                    // read Viewmodel.audioSelected.getValue().contains(Viewmodel.codeLang) ? @color/white : @color/greyItemAudioSubtitles
                    titleAudioAudioSelectedColor = AudioSelectedContainsViewmodelGetCodeLang ? getColorFromResource(titleAudio, R.color.white) : getColorFromResource(titleAudio, R.color.greyItemAudioSubtitles);
        }

        // Focus wins over selection: a focused title is accent, and any other title takes the
        // colour chosen above. That colour is grey when the view model is null.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(Viewmodel.focusOnItem.getValue()) ? @color/accent : audio selected color
                titleAudioTextColor = ViewmodelFocusOnItemGetValue ? getColorFromResource(titleAudio, R.color.accent) : titleAudioAudioSelectedColor;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.imageView.setVisibility(imageViewVisibility);
        }
        // Listeners are attached only on a full rebind. They read mViewmodel when fired, so
        // replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleAudio.setOnClickListener(mCallback5);
            this.titleAudio.setOnFocusChangeListener(mCallback6);
        }
        // Runs on a new view model or a full rebind. A null view model leaves item null.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAudio, ViewmodelItem);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.titleAudio.setTextColor(titleAudioTextColor);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, android.view.View callbackArg_0, boolean callbackArg_1) {
        // Viewmodel
        ar.com.valrorel.androidtv.player.PlayerViewModel.AudioItemViewModel Viewmodel = mViewmodel;
        // Viewmodel != null
        boolean ViewmodelJavaLangObjectNull = false;



        // Focus events that arrive while no view model is set are dropped. callbackArg_1 is the
        // new hasFocus value.
        ViewmodelJavaLangObjectNull = (Viewmodel) != (null);
        if (ViewmodelJavaLangObjectNull) {



            Viewmodel.onFocusItem(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Viewmodel.getCodeLang()
        java.lang.String viewmodelGetCodeLang = null;
        // Viewmodel
        ar.com.valrorel.androidtv.player.PlayerViewModel.AudioItemViewModel Viewmodel = mViewmodel;
        // Viewmodel != null
        boolean ViewmodelJavaLangObjectNull = false;



        // A click with no view model does nothing. Otherwise codeLang is read at click time and
        // handed to setAudio. sourceId is not checked because only one click listener exists.
        ViewmodelJavaLangObjectNull = (Viewmodel) != (null);
        if (ViewmodelJavaLangObjectNull) {


            viewmodelGetCodeLang = Viewmodel.getCodeLang();
            Viewmodel.setAudio(viewmodelGetCodeLang);
        }
    }
}
