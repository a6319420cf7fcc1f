/*
 * Binds the parental-control profile screen to a ParentalControlProfileViewModel through six
 * Boolean LiveData values. When the viewmodel or any of its LiveData changes, a bit is set in
 * mDirtyFlags and a rebind is requested. executeBindings then reads only the values whose bits are
 * set and passes them to binding adapters: four rating icons, a restricted-content switch and
 * focus styling on six rows. Click and focus events on those rows go through numbered callback
 * objects to _internalCallbackOnClick and _internalCallbackOnFocusChange. Both handlers read
 * mViewmodel at event time, so a viewmodel set after the listeners are attached is still used.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.generated.callback.OnClickListener;
import ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener;

public class FragmentParentalControlProfileBindingImpl extends FragmentParentalControlProfileBinding implements OnClickListener.Listener, OnFocusChangeListener.Listener {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to fixed slots 12–18 of the bindings
     * array; slots 0–11 are the views that carry expressions or listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.parentalControlProfileTitle, 12);
        sViewsWithIds.put(R.id.parentalControlSubTitle, 13);
        sViewsWithIds.put(R.id.containerProfileParentalControl, 14);
        sViewsWithIds.put(R.id.configParentalControlTxt, 15);
        sViewsWithIds.put(R.id.containerParentalControlConfig, 16);
        sViewsWithIds.put(R.id.parentalPlus13, 17);
        sViewsWithIds.put(R.id.textView4, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Icon bound from hasPlus18ParentalControl, styled against row cl4.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Switch whose checked state follows restrictContent and whose colours follow focusOnChanged.
     */
    @NonNull
    private final android.widget.Switch mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Icons at slots 5, 7 and 9 are bound from hasAtp, hasPlus13 and hasPlus16, paired with rows
     * cl1, cl2 and cl3.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback148;
    /**
     * Each listener wraps this binding plus a source id, and the id picks the case in the callback
     * methods. Odd ids are clicks and even ids are focus changes, so the pairs are 1/2
     * clRestrictedContent, 3/4 mboundView3, 5/6 cl1, 7/8 cl2, 9/10 cl3 and 11/12 cl4.
     */
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback142;
    private final View.OnClickListener mCallback140;
    private final View.OnFocusChangeListener mCallback149;
    private final View.OnFocusChangeListener mCallback147;
    private final View.OnFocusChangeListener mCallback145;
    private final View.OnClickListener mCallback150;
    private final View.OnFocusChangeListener mCallback143;
    private final View.OnFocusChangeListener mCallback151;
    private final View.OnFocusChangeListener mCallback141;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentParentalControlProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: indices 0–18, covering the 12 expression views plus the 7 id-only
        // views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentParentalControlProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData local fields, ids 0–5, used by updateLiveDataRegistration
        // and onFieldChange. The casts must match the slot order the superclass constructor
        // expects.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that mapBindings used to find these views, so the tags no longer hold
        // binding markers.
        this.cl1.setTag(null);
        this.cl2.setTag(null);
        this.cl3.setTag(null);
        this.cl4.setTag(null);
        this.clRestrictedContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so a later lookup on the root view finds it.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 9);
        // Listener objects are created once here. They are attached later, in executeBindings,
        // under the 0x80 bit.
        mCallback146 = new OnClickListener(this, 7);
        mCallback144 = new OnClickListener(this, 5);
        mCallback142 = new OnClickListener(this, 3);
        mCallback140 = new OnClickListener(this, 1);
        mCallback150 = new OnClickListener(this, 11);
        mCallback149 = new OnFocusChangeListener(this, 10);
        mCallback147 = new OnFocusChangeListener(this, 8);
        mCallback145 = new OnFocusChangeListener(this, 6);
        mCallback143 = new OnFocusChangeListener(this, 4);
        mCallback151 = new OnFocusChangeListener(this, 12);
        mCallback141 = new OnFocusChangeListener(this, 2);
        // Replaces the initial -1 value of mDirtyFlags with 0x80 and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 7 is set, but every mask tested in executeBindings includes 0x80, so this
            // forces every value to be read and every view to be set, listeners included.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x80 left by the constructor before the first bind,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts, the same id passed to
        // notifyPropertyChanged in setViewmodel. Any other id returns false and leaves state
        // untouched.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 6 is part of every value mask (0xc9, 0xca, 0xc4, 0xfb, 0xd8, 0xe8, 0xc8), so a
            // new viewmodel re-reads all six LiveData values and re-registers their observers. It
            // does not re-attach listeners, which need bit 7.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own viewmodel property before scheduling the
        // rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so 0 = plus16, 1 = plus18, 2
        // = restrictContent, 3 = focusOnChanged, 4 = atp and 5 = plus13. Returning true tells the
        // base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasPlus16ParentalControl((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelHasPlus18ParentalControl((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelRestrictContent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelFocusOnChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelHasAtpParentalControl((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelHasPlus13ParentalControl((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets the bit matching its local field id: bit n = 1 << n, so plus16 →
     * 0x1 and plus13 → 0x20.
     */
    private boolean onChangeViewmodelHasPlus16ParentalControl(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasPlus16ParentalControl, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData update reports; any other fieldId
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasPlus18ParentalControl(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasPlus18ParentalControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRestrictContent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelRestrictContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasAtpParentalControl(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasAtpParentalControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasPlus13ParentalControl(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasPlus13ParentalControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them under the lock. A LiveData change arriving during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasPlus16ParentalControl = null;
        java.lang.Boolean viewmodelHasPlus16ParentalControlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasPlus18ParentalControl = null;
        java.lang.Boolean viewmodelHasPlus18ParentalControlGetValue = null;
        java.lang.Boolean viewmodelRestrictContentGetValue = null;
        boolean viewmodelRestrictContentGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelRestrictContent = null;
        java.lang.Boolean viewmodelFocusOnChangedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnChanged = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasAtpParentalControl = null;
        java.lang.Boolean viewmodelHasAtpParentalControlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasPlus13ParentalControl = null;
        java.lang.Boolean viewmodelHasPlus13ParentalControlGetValue = null;
        // A local copy keeps every read in this pass on the same viewmodel even if setViewmodel
        // runs meanwhile. With a null viewmodel, all values stay null.
        ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;

        // 0xff covers bits 0–7, so any dirty bit enters the value-reading section.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc9 = bit 7 | bit 6 | bit 3 (focusOnChanged) | bit 0 (plus16). plus16 is re-read
            // whenever focus changes because its icon adapter at the end takes both values. For
            // example, dirty 0x8 & 0xc9 = 0x8, so it is re-read.
            if ((dirtyFlags & 0xc9L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasPlus16ParentalControl
                    viewmodelHasPlus16ParentalControl = viewmodel.getHasPlus16ParentalControl();
                }
                // Observes this LiveData under local id 0 and drops any previous LiveData held
                // under that id. With null, nothing is observed.
                updateLiveDataRegistration(0, viewmodelHasPlus16ParentalControl);


                if (viewmodelHasPlus16ParentalControl != null) {
                    // read viewmodel.hasPlus16ParentalControl.getValue()
                    viewmodelHasPlus16ParentalControlGetValue = viewmodelHasPlus16ParentalControl.getValue();
                }
            }
            // 0xca mirrors 0xc9 for plus18 (bit 1) together with focus (bit 3).
            if ((dirtyFlags & 0xcaL) != 0) {

                // read viewmodel.hasPlus18ParentalControl
                if (viewmodel != null) {
                    viewmodelHasPlus18ParentalControl = viewmodel.getHasPlus18ParentalControl();
                }
                updateLiveDataRegistration(1, viewmodelHasPlus18ParentalControl);


                if (viewmodelHasPlus18ParentalControl != null) {
                    // read viewmodel.hasPlus18ParentalControl.getValue()
                    viewmodelHasPlus18ParentalControlGetValue = viewmodelHasPlus18ParentalControl.getValue();
                }
            }
            // 0xc4 omits the focus bit, because only the switch's checked state uses
            // restrictContent. Dirty 0x8 & 0xc4 = 0, so a focus change skips this read.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.restrictContent
                        viewmodelRestrictContent = viewmodel.getRestrictContent();
                    }
                    updateLiveDataRegistration(2, viewmodelRestrictContent);


                    if (viewmodelRestrictContent != null) {
                        // read viewmodel.restrictContent.getValue()
                        viewmodelRestrictContentGetValue = viewmodelRestrictContent.getValue();
                    }
                    // Turns a null value, from a missing viewmodel, LiveData or value, into false
                    // before it reaches setChecked.
                    viewmodelRestrictContentGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelRestrictContentGetValue);
            }
            // 0xfb is every bit except bit 2, because focusOnChanged feeds all bindings except
            // setChecked. For example, dirty 0x1 (plus16) & 0xfb ≠ 0, so focus is re-read for the
            // plus16 icon.
            if ((dirtyFlags & 0xfbL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.focusOnChanged
                    viewmodelFocusOnChanged = viewmodel.getFocusOnChanged();
                }
                updateLiveDataRegistration(3, viewmodelFocusOnChanged);


                if (viewmodelFocusOnChanged != null) {
                    // read viewmodel.focusOnChanged.getValue()
                    viewmodelFocusOnChangedGetValue = viewmodelFocusOnChanged.getValue();
                }
            }
            // 0xd8 = bits 7, 6, 4 and 3: atp together with focus.
            if ((dirtyFlags & 0xd8L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasAtpParentalControl
                    viewmodelHasAtpParentalControl = viewmodel.getHasAtpParentalControl();
                }
                updateLiveDataRegistration(4, viewmodelHasAtpParentalControl);


                if (viewmodelHasAtpParentalControl != null) {
                    // read viewmodel.hasAtpParentalControl.getValue()
                    viewmodelHasAtpParentalControlGetValue = viewmodelHasAtpParentalControl.getValue();
                }
            }
            // 0xe8 = bits 7, 6, 5 and 3: plus13 together with focus.
            if ((dirtyFlags & 0xe8L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasPlus13ParentalControl
                    viewmodelHasPlus13ParentalControl = viewmodel.getHasPlus13ParentalControl();
                }
                updateLiveDataRegistration(5, viewmodelHasPlus13ParentalControl);


                if (viewmodelHasPlus13ParentalControl != null) {
                    // read viewmodel.hasPlus13ParentalControl.getValue()
                    viewmodelHasPlus13ParentalControlGetValue = viewmodelHasPlus13ParentalControl.getValue();
                }
            }
        }
        // Listeners are attached only when bit 7 is set, which only invalidateAll does. They do
        // not depend on the viewmodel because they read mViewmodel when the event fires.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cl1.setOnClickListener(mCallback144);
            this.cl1.setOnFocusChangeListener(mCallback145);
            this.cl2.setOnClickListener(mCallback146);
            this.cl2.setOnFocusChangeListener(mCallback147);
            this.cl3.setOnClickListener(mCallback148);
            this.cl3.setOnFocusChangeListener(mCallback149);
            this.cl4.setOnClickListener(mCallback150);
            this.cl4.setOnFocusChangeListener(mCallback151);
            this.clRestrictedContent.setOnClickListener(mCallback140);
            this.clRestrictedContent.setOnFocusChangeListener(mCallback141);
            this.mboundView3.setOnClickListener(mCallback142);
            this.mboundView3.setOnFocusChangeListener(mCallback143);
        }
        // 0xc8 = bits 7, 6 and 3, so focus styling on all six rows is redone only for a full bind,
        // a new viewmodel or a focusOnChanged change.
        if ((dirtyFlags & 0xc8L) != 0) {

            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.cl1, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.cl2, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.cl3, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.cl4, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.clRestrictedContent, viewmodelFocusOnChangedGetValue);
            // The switch colours depend on the focus value and on the restricted-content row
            // passed alongside it.
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setSwitchColors(this.mboundView2, viewmodelFocusOnChangedGetValue, clRestrictedContent);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.mboundView3, viewmodelFocusOnChangedGetValue);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            // Each icon gets its own flag, the shared focus value and its row; the same adapter
            // call repeats below for atp/cl1, plus13/cl2 and plus16/cl3.
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setParentalControl(this.mboundView11, viewmodelHasPlus18ParentalControlGetValue, viewmodelFocusOnChangedGetValue, cl4);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Runs only for 0xc4. For example, dirty 0x4 (restrictContent alone) updates just the
            // switch and none of the icons.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewmodelRestrictContentGetValueBoolean);
        }
        if ((dirtyFlags & 0xd8L) != 0) {

            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setParentalControl(this.mboundView5, viewmodelHasAtpParentalControlGetValue, viewmodelFocusOnChangedGetValue, cl1);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setParentalControl(this.mboundView7, viewmodelHasPlus13ParentalControlGetValue, viewmodelFocusOnChangedGetValue, cl2);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setParentalControl(this.mboundView9, viewmodelHasPlus16ParentalControlGetValue, viewmodelFocusOnChangedGetValue, cl3);
        }
    }
    /**
     * Handles clicks routed by source id. Every case checks mViewmodel for null first, so clicks
     * before a viewmodel is set do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Click on cl3 passes the current plus16 value to changePlus16ParentalControl.
            case 9: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel.hasPlus16ParentalControl != null
                boolean viewmodelHasPlus16ParentalControlJavaLangObjectNull = false;
                // viewmodel.hasPlus16ParentalControl.getValue()
                boolean viewmodelHasPlus16ParentalControlGetValue = false;
                // viewmodel.hasPlus16ParentalControl
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasPlus16ParentalControl = null;



                // Skips the call entirely when no viewmodel is bound.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelHasPlus16ParentalControl = viewmodel.getHasPlus16ParentalControl();

                    viewmodelHasPlus16ParentalControlJavaLangObjectNull = (viewmodelHasPlus16ParentalControl) != (null);
                    if (viewmodelHasPlus16ParentalControlJavaLangObjectNull) {


                        // The Boolean from getValue() is unboxed into a primitive here, so the
                        // LiveData is expected to hold a value when the row is clicked.
                        viewmodelHasPlus16ParentalControlGetValue = viewmodelHasPlus16ParentalControl.getValue();

                        viewmodel.changePlus16ParentalControl(viewmodelHasPlus16ParentalControlGetValue);
                    }
                }
                break;
            }
            // Click on cl2 passes the current plus13 value to changePlus13ParentalControl, with
            // the same null checks and unboxing as case 9.
            case 7: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel.hasPlus13ParentalControl != null
                boolean viewmodelHasPlus13ParentalControlJavaLangObjectNull = false;
                // viewmodel.hasPlus13ParentalControl.getValue()
                boolean viewmodelHasPlus13ParentalControlGetValue = false;
                // viewmodel.hasPlus13ParentalControl
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasPlus13ParentalControl = null;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelHasPlus13ParentalControl = viewmodel.getHasPlus13ParentalControl();

                    viewmodelHasPlus13ParentalControlJavaLangObjectNull = (viewmodelHasPlus13ParentalControl) != (null);
                    if (viewmodelHasPlus13ParentalControlJavaLangObjectNull) {


                        viewmodelHasPlus13ParentalControlGetValue = viewmodelHasPlus13ParentalControl.getValue();

                        viewmodel.changePlus13ParentalControl(viewmodelHasPlus13ParentalControlGetValue);
                    }
                }
                break;
            }
            // Click on cl1 passes the current atp value to changeAtpParentalControl.
            case 5: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel.hasAtpParentalControl != null
                boolean viewmodelHasAtpParentalControlJavaLangObjectNull = false;
                // viewmodel.hasAtpParentalControl.getValue()
                boolean viewmodelHasAtpParentalControlGetValue = false;
                // viewmodel.hasAtpParentalControl
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasAtpParentalControl = null;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelHasAtpParentalControl = viewmodel.getHasAtpParentalControl();

                    viewmodelHasAtpParentalControlJavaLangObjectNull = (viewmodelHasAtpParentalControl) != (null);
                    if (viewmodelHasAtpParentalControlJavaLangObjectNull) {


                        viewmodelHasAtpParentalControlGetValue = viewmodelHasAtpParentalControl.getValue();

                        viewmodel.changeAtpParentalControl(viewmodelHasAtpParentalControlGetValue);
                    }
                }
                break;
            }
            // Click on mboundView3 calls navigateToConfigPage without reading any LiveData.
            case 3: {
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.navigateToConfigPage();
                }
                break;
            }
            // Click on clRestrictedContent calls changePinOption; it does not change
            // restrictContent directly.
            case 1: {
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.changePinOption();
                }
                break;
            }
            // Click on cl4 passes the current plus18 value to changePlus18ParentalControl.
            case 11: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel.hasPlus18ParentalControl != null
                boolean viewmodelHasPlus18ParentalControlJavaLangObjectNull = false;
                // viewmodel.hasPlus18ParentalControl.getValue()
                boolean viewmodelHasPlus18ParentalControlGetValue = false;
                // viewmodel.hasPlus18ParentalControl
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasPlus18ParentalControl = null;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelHasPlus18ParentalControl = viewmodel.getHasPlus18ParentalControl();

                    viewmodelHasPlus18ParentalControlJavaLangObjectNull = (viewmodelHasPlus18ParentalControl) != (null);
                    if (viewmodelHasPlus18ParentalControlJavaLangObjectNull) {


                        viewmodelHasPlus18ParentalControlGetValue = viewmodelHasPlus18ParentalControl.getValue();

                        viewmodel.changePlus18ParentalControl(viewmodelHasPlus18ParentalControlGetValue);
                    }
                }
                break;
            }
        }
    }
    /**
     * All six focus sources forward the new focus state to the same onFocusChange method, so the
     * viewmodel cannot tell which row changed from this call.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            // Focus change on cl3; the other cases cover cl2 (8), cl1 (6), mboundView3 (4), cl4
            // (12) and clRestrictedContent (2).
            case 10: {
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
            case 8: {
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
            case 6: {
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
            case 4: {
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
            case 12: {
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
            case 2: {
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.hasPlus16ParentalControl
        flag 1 (0x2L): viewmodel.hasPlus18ParentalControl
        flag 2 (0x4L): viewmodel.restrictContent
        flag 3 (0x8L): viewmodel.focusOnChanged
        flag 4 (0x10L): viewmodel.hasAtpParentalControl
        flag 5 (0x20L): viewmodel.hasPlus13ParentalControl
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
