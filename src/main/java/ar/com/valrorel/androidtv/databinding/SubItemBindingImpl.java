/*
 * Binds a sub item view model to a row made of a root ConstraintLayout, a title TextView and a
 * check ImageView, and sends clicks and focus changes on the title back to that view model.
 * Setting the view model, a full invalidation, or a change in either of the two observed LiveData
 * objects sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and rewrites only the views whose inputs changed. The check image is visible only
 * when the selected value equals the item's code. The title color is accent while focused, and
 * otherwise white or grey depending on whether the selected value contains that code.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * Implements both callback listener interfaces so the two listener objects built in the
 * constructor can hand events back to _internalCallbackOnClick and _internalCallbackOnFocusChange
 * on this instance.
 */
public class SubItemBindingImpl extends SubItemBinding implements ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback10;
    /**
     * Both listeners are created once in the constructor and attached to the title only when bit
     * 0x8 is set, so a rebind after a view model change does not attach them again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Collects the three views of the layout into an array before delegating: index 0 is the root,
     * 1 the title and 2 the check image.
     */
    public SubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared because two LiveData objects are observed: slot 0 for
        // focusOnItem and slot 1 for subSelected, the same slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.checkImageItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleSub.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback9 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        // Invalidate in order to get view updates
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone stands for everything, since every mask
                // tested in executeBindings (0xc, 0xe, 0xf, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable this layout accepts; any other id leaves state untouched and
        // returns false so the caller can tell it was not taken.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.player.PlayerViewModel.SubItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.player.PlayerViewModel.SubItemViewModel Viewmodel) {
        // Only the field is written here; the new view model's values are read later in
        // executeBindings, which copies mViewmodel into a local.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots used in executeBindings; returning true
        // reports a change that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFocusOnItem((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelSubSelected((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnItem(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnItem, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the LiveData value itself, sets bit 0x1; other field ids are ignored
            // and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelSubSelected(androidx.lifecycle.LiveData<java.lang.String> ViewmodelSubSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 feeds the 0xe and 0xf masks, so a new selected value refreshes
                        // the check image and the title color but not the title text.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while bindings run sets
        // fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codeLang = null;
        java.lang.String viewmodelSubSelectedGetValue = null;
        boolean viewmodelFocusOnItemGetValue = false;
        java.lang.String viewmodelItem = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelSubSelected = null;
        int viewmodelSubSelectedViewTitleSubAndroidColorR_compat_colorGreyItemAudioSubtitlesViewTitleSubAndroidColorWhite = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnItem = null;
        int viewmodelSubSelectedParentVISIBLEInvisible = 0;
        boolean viewmodelSubSelectedEquals = false;
        boolean viewmodelSubSelectedContains = false;
        ar.com.valrorel.androidtv.player.PlayerViewModel.SubItemViewModel viewmodel = mViewmodel;
        boolean viewmodelIsFocusable = false;
        int viewmodelFocusOnItemGetValueColorWhiteaccent = 0;

        // In the local copy, 0x1 means focusOnItem changed, 0x2 subSelected changed, 0x4 view
        // model replaced and 0x8 full invalidation; bits 0x10 to 0x200 are only added below to
        // record which branch of each condition was taken.
        if ((dirtyFlags & 0xfL) != 0) {

            // Title text and focusability come from the view model's plain getters, so LiveData
            // changes (0x1, 0x2) alone do not reread them.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.item
                    viewmodelItem = viewmodel.getItem();
                    // read viewmodel.isFocusable
                    viewmodelIsFocusable = viewmodel.isFocusable();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.codeLang
                    codeLang = viewmodel.getCodeLang();
                    // read viewmodel.subSelected
                    viewmodelSubSelected = viewmodel.getSubSelected();
                }
                // Runs even when the view model is null; passing null drops any observer left on a
                // previous subSelected object.
                updateLiveDataRegistration(1, viewmodelSubSelected);


                if (viewmodelSubSelected != null) {
                    // read viewmodel.subSelected.getValue()
                    viewmodelSubSelectedGetValue = viewmodelSubSelected.getValue();
                }


                // A null selected value leaves equals false, so the check becomes INVISIBLE, which
                // hides it but keeps its layout space. Example: selected "es" with codeLang "es"
                // gives VISIBLE, and selected "en" gives INVISIBLE.
                if (viewmodelSubSelectedGetValue != null) {
                    // read viewmodel.subSelected.getValue().equals(viewmodel.codeLang)
                    viewmodelSubSelectedEquals = viewmodelSubSelectedGetValue.equals(codeLang);
                }
                if(viewmodelSubSelectedEquals) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read viewmodel.subSelected.getValue().equals(viewmodel.codeLang) ? View.VISIBLE : View.INVISIBLE
                viewmodelSubSelectedParentVISIBLEInvisible = ((viewmodelSubSelectedEquals) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


                // Read whenever any input bit is set, because the title color depends on focus in
                // every case.
                if (viewmodel != null) {
                    // read viewmodel.focusOnItem
                    viewmodelFocusOnItem = viewmodel.getFocusOnItem();
                }
                updateLiveDataRegistration(0, viewmodelFocusOnItem);


                if (viewmodelFocusOnItem != null) {
                    // read viewmodel.focusOnItem.getValue()
                    viewmodelFocusOnItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFocusOnItem.getValue());
                }
            // Inside the outer 0xf block this test always holds; 0x200 marks focused and 0x100 not
            // focused, and only 0x100 is tested again below.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewmodelFocusOnItemGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // The selected value is read again because this block also runs when only focus changed
        // (bit 0x1), and in that case the 0xe block above skipped the read.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.codeLang
                    codeLang = viewmodel.getCodeLang();
                    // read viewmodel.subSelected
                    viewmodelSubSelected = viewmodel.getSubSelected();
                }
                updateLiveDataRegistration(1, viewmodelSubSelected);


                if (viewmodelSubSelected != null) {
                    // read viewmodel.subSelected.getValue()
                    viewmodelSubSelectedGetValue = viewmodelSubSelected.getValue();
                }


                // contains is looser than the equals test above: with selected "es-AR" and
                // codeLang "es", the check stays INVISIBLE but the unfocused title is still white.
                if (viewmodelSubSelectedGetValue != null) {
                    // read viewmodel.subSelected.getValue().contains(viewmodel.codeLang)
                    viewmodelSubSelectedContains = viewmodelSubSelectedGetValue.contains(codeLang);
                }
            if((dirtyFlags & 0x100L) != 0) {
                if(viewmodelSubSelectedContains) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // White when the selection contains the code, otherwise grey; a null selected value
            // leaves contains false and gives grey.
            if(viewmodelSubSelectedContains) {
                    viewmodelSubSelectedViewTitleSubAndroidColorR_compat_colorGreyItemAudioSubtitlesViewTitleSubAndroidColorWhite = getColorFromResource(titleSub, R.color.white);
            }
            else {
                    viewmodelSubSelectedViewTitleSubAndroidColorR_compat_colorGreyItemAudioSubtitlesViewTitleSubAndroidColorWhite = getColorFromResource(titleSub, R.color.greyItemAudioSubtitles);
            }
        }
        // Focus wins: a focused title is accent whatever is selected, and the selection color is
        // used only when unfocused, the only case where it was computed.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewmodel.focusOnItem.getValue() ? @color/accent : (viewmodel.subSelected.getValue().contains(viewmodel.codeLang) ? @color/white : @color/greyItemAudioSubtitles)
                viewmodelFocusOnItemGetValueColorWhiteaccent = ((viewmodelFocusOnItemGetValue) ? (getColorFromResource(titleSub, R.color.accent)) : (viewmodelSubSelectedViewTitleSubAndroidColorR_compat_colorGreyItemAudioSubtitlesViewTitleSubAndroidColorWhite));
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // Guarded by 0xe, so a change in focus alone leaves the check image untouched.
            this.checkImageItem.setVisibility(viewmodelSubSelectedParentVISIBLEInvisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // One flag drives both setters, so the title is either focusable in both modes or in
            // neither.
            this.titleSub.setFocusable(viewmodelIsFocusable);
            this.titleSub.setFocusableInTouchMode(viewmodelIsFocusable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSub, viewmodelItem);
        }
        // The constructor's invalidateAll makes sure this runs once, on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleSub.setOnClickListener(mCallback9);
            this.titleSub.setOnFocusChangeListener(mCallback10);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Written whenever any input bit is set, since both focus and selection can change the
            // color.
            this.titleSub.setTextColor(viewmodelFocusOnItemGetValueColorWhiteaccent);
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ar.com.valrorel.androidtv.player.PlayerViewModel.SubItemViewModel viewmodel = mViewmodel;



        // With no view model set, focus events are dropped; otherwise the new focus state goes to
        // onFocusItem, and any resulting change in focusOnItem comes back through onFieldChange
        // slot 0.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onFocusItem(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.setSubSelectedItem(viewmodel.codeLang)
        java.lang.String viewmodelCodeLang = null;
        // viewmodel
        ar.com.valrorel.androidtv.player.PlayerViewModel.SubItemViewModel viewmodel = mViewmodel;



        // A click selects this row's own code; if that updates subSelected, the observer on slot 1
        // sets bit 0x2 and the next pass redraws the check image and the title color.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // read viewmodel.codeLang
            viewmodelCodeLang = viewmodel.getCodeLang();


            viewmodel.setSubSelectedItem(viewmodelCodeLang);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
