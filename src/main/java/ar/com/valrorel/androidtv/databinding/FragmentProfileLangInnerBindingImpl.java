/*
 * Connects a LanguageProfileViewModel to six selectable rows, three for audio language and three
 * for subtitle language, each with a check-mark image. setViewmodel or invalidateAll sets dirty
 * bits and requests a rebind. executeBindings then reads the view model's languageSelected,
 * focusOnChanged and languageSubSelected LiveData, observes them as local fields 0 to 2, and
 * passes their values to the MenuProfileBindingAdapterKt helpers for row styling and check marks.
 * Clicks and focus changes on the rows return through listener objects carrying a source id to the
 * two _internalCallback methods, which call setLanguage, setSubLanguage or onFocusChange on the
 * current view model.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class FragmentProfileLangInnerBindingImpl extends FragmentProfileLangInnerBinding implements ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The id-only views occupy slots 13 to 20, after the root
        // at slot 0 and the twelve bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerProfileLangAudio, 13);
        sViewsWithIds.put(R.id.primaryAudioLang, 14);
        sViewsWithIds.put(R.id.secondaryAudioLang, 15);
        sViewsWithIds.put(R.id.altAudioLang, 16);
        sViewsWithIds.put(R.id.containerProfileLangInnerSub, 17);
        sViewsWithIds.put(R.id.primarySubLang, 18);
        sViewsWithIds.put(R.id.secondarySubLang, 19);
        sViewsWithIds.put(R.id.ccSubLang, 20);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * The six check-mark images are not in the id table, so they are held only privately here.
     * Each sits in the slot just after its row; for example, row slot 1 pairs with image slot 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnFocusChangeListener mCallback128;
    private final android.view.View.OnFocusChangeListener mCallback126;
    private final android.view.View.OnFocusChangeListener mCallback136;
    private final android.view.View.OnFocusChangeListener mCallback134;
    private final android.view.View.OnFocusChangeListener mCallback132;
    private final android.view.View.OnFocusChangeListener mCallback130;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback127;
    private final android.view.View.OnClickListener mCallback135;
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback133;
    private final android.view.View.OnClickListener mCallback131;

    public FragmentProfileLangInnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: root at 0, rows and check marks at 1 to 12, and id-only views at 13 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProfileLangInnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved for the LiveData observed in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        // Tags on the bound rows are cleared, while each check-mark image instead gets a fixed
        // string tag.
        this.cl2Audiosec.setTag(null);
        this.cl3AltAudio.setTag(null);
        this.cl3Subalt.setTag(null);
        this.clAudioPrimary.setTag(null);
        this.clSub2sec.setTag(null);
        this.clSubPrimary.setTag(null);
        this.containerProfileLangInner.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag("secondarySubLangCheckMark");
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag("ccSubLangCheckMark");
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag("primaryAudioLangCheckMark");
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag("secondaryAudioLangCheckMark");
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag("altAudioLangCheckMark");
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag("primarySubLangCheckMark");
        setRootTag(root);
        // listeners
        mCallback128 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 4);
        // Each listener wraps this binding with a source id. Rows clAudioPrimary, cl2Audiosec,
        // cl3AltAudio, clSubPrimary, clSub2sec and cl3Subalt get click ids 1, 3, 5, 7, 9 and 11
        // and focus ids 2, 4, 6, 8, 10 and 12, equal to the row's slot and its image's slot.
        mCallback126 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback136 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 12);
        mCallback134 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 10);
        mCallback132 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 8);
        mCallback130 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 6);
        mCallback129 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 5);
        mCallback127 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 3);
        mCallback135 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 11);
        mCallback125 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        mCallback133 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 9);
        mCallback131 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 7);
        // Replaces the all-ones initial flags with the full bit and schedules the first bind,
        // which is what attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the click and focus listeners, and it also
                // matches every other mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, only this binding's own flags decide whether work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x1b, 0x1e and 0x1a masks, so every LiveData is re-read
            // from the new view model and all rows and check marks are refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 is languageSelected, 1 is
        // focusOnChanged and 2 is languageSubSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLanguageSelected((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelFocusOnChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelLanguageSubSelected((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLanguageSelected(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelLanguageSelected, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the bit; any other fieldId returns
        // false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLanguageSubSelected(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelLanguageSubSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so an emission during binding sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelLanguageSelectedGetValue = null;
        ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelLanguageSubSelectedGetValue = null;
        java.lang.Boolean viewmodelFocusOnChangedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLanguageSelected = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnChanged = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLanguageSubSelected = null;

        // The masks choose which LiveData to read. 0x1b covers languageSelected plus the focus,
        // view-model and full bits, and 0x1e covers languageSubSelected plus the same other bits.
        // focusOnChanged is read on any bit, because the row styling and both check-mark groups
        // use it.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, a languageSubSelected emission gives dirty 0x4. Then 0x4 & 0x1b = 0
            // skips languageSelected, 0x4 & 0x1e = 0x4 re-reads the subtitle value, and only the
            // subtitle check marks are updated further down.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.languageSelected
                        viewmodelLanguageSelected = viewmodel.getLanguageSelected();
                    }
                    // Registering null when there is no view model drops any observer left from an
                    // earlier view model.
                    updateLiveDataRegistration(0, viewmodelLanguageSelected);


                    if (viewmodelLanguageSelected != null) {
                        // read viewmodel.languageSelected.getValue()
                        viewmodelLanguageSelectedGetValue = viewmodelLanguageSelected.getValue();
                    }
            }

            if (viewmodel != null) {
                // read viewmodel.focusOnChanged
                viewmodelFocusOnChanged = viewmodel.getFocusOnChanged();
            }
            updateLiveDataRegistration(1, viewmodelFocusOnChanged);


            if (viewmodelFocusOnChanged != null) {
                // read viewmodel.focusOnChanged.getValue()
                viewmodelFocusOnChangedGetValue = viewmodelFocusOnChanged.getValue();
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.languageSubSelected
                        viewmodelLanguageSubSelected = viewmodel.getLanguageSubSelected();
                    }
                    updateLiveDataRegistration(2, viewmodelLanguageSubSelected);


                    if (viewmodelLanguageSubSelected != null) {
                        // read viewmodel.languageSubSelected.getValue()
                        viewmodelLanguageSubSelectedGetValue = viewmodelLanguageSubSelected.getValue();
                    }
            }
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cl2Audiosec.setOnClickListener(mCallback127);
            this.cl2Audiosec.setOnFocusChangeListener(mCallback128);
            this.cl3AltAudio.setOnClickListener(mCallback129);
            this.cl3AltAudio.setOnFocusChangeListener(mCallback130);
            this.cl3Subalt.setOnClickListener(mCallback135);
            this.cl3Subalt.setOnFocusChangeListener(mCallback136);
            this.clAudioPrimary.setOnClickListener(mCallback125);
            this.clAudioPrimary.setOnFocusChangeListener(mCallback126);
            this.clSub2sec.setOnClickListener(mCallback133);
            this.clSub2sec.setOnFocusChangeListener(mCallback134);
            this.clSubPrimary.setOnClickListener(mCallback131);
            this.clSubPrimary.setOnFocusChangeListener(mCallback132);
        }
        // 0x1a is focus, view model or full. Every row gets the same focusOnChanged value, which
        // is null when the view model or its LiveData value is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.cl2Audiosec, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.cl3AltAudio, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.cl3Subalt, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.clAudioPrimary, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.clSub2sec, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.clSubPrimary, viewmodelFocusOnChangedGetValue);
        }
        // Each subtitle image is paired with its own row, and all three receive the same focus
        // value and selected subtitle index.
        if ((dirtyFlags & 0x1eL) != 0) {

            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setSubCheckMarkVisibility(this.mboundView10, viewmodelFocusOnChangedGetValue, viewmodelLanguageSubSelectedGetValue, this.clSub2sec);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setSubCheckMarkVisibility(this.mboundView12, viewmodelFocusOnChangedGetValue, viewmodelLanguageSubSelectedGetValue, this.cl3Subalt);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setSubCheckMarkVisibility(this.mboundView8, viewmodelFocusOnChangedGetValue, viewmodelLanguageSubSelectedGetValue, this.clSubPrimary);
        }
        // Each audio image is paired with its own row, and all three receive the same focus value
        // and selected audio index.
        if ((dirtyFlags & 0x1bL) != 0) {

            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setCheckMarkVisibility(this.mboundView2, viewmodelFocusOnChangedGetValue, viewmodelLanguageSelectedGetValue, this.clAudioPrimary);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setCheckMarkVisibility(this.mboundView4, viewmodelFocusOnChangedGetValue, viewmodelLanguageSelectedGetValue, this.cl2Audiosec);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setCheckMarkVisibility(this.mboundView6, viewmodelFocusOnChangedGetValue, viewmodelLanguageSelectedGetValue, this.cl3AltAudio);
        }
    }
    // callback impls
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // With no view model, the event is ignored.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // All six focus ids are even. Every row forwards only its hasFocus value, not the
            // view.
            if (sourceId == 2 || sourceId == 4 || sourceId == 6 || sourceId == 8 || sourceId == 10 || sourceId == 12) {
                viewmodel.onFocusChange(callbackArg_1);
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // Odd ids map to an index within each group: audio rows 1, 3 and 5 call setLanguage
            // with 0, 1 and 2, and subtitle rows 7, 9 and 11 call setSubLanguage with 0, 1 and 2.
            // For example, a click on cl3AltAudio (id 5) calls setLanguage(2).
            if (sourceId == 5) {


                viewmodel.setLanguage(2);
            }
            else if (sourceId == 3) {


                viewmodel.setLanguage(1);
            }
            else if (sourceId == 1) {


                viewmodel.setLanguage(0);
            }
            else if (sourceId == 11) {


                viewmodel.setSubLanguage(2);
            }
            else if (sourceId == 9) {


                viewmodel.setSubLanguage(1);
            }
            else if (sourceId == 7) {


                viewmodel.setSubLanguage(0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.languageSelected
        flag 1 (0x2L): viewmodel.focusOnChanged
        flag 2 (0x4L): viewmodel.languageSubSelected
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
