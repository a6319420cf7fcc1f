/*
 * Implements the email/number OTP binding by resolving the inflated views into the base fields. It
 * wires the send button's click and focus and the email field's text changes to LoginOtpViewModel,
 * and it passes invalidation, lifecycle owner and pending state on to the included keyboard
 * binding. Pending work is tracked in mDirtyFlags. invalidateAll, setViewmodel and keyboard change
 * events set bits in it, and executeBindings takes and clears them in one step. Listeners are
 * installed only when bit 0x4 is set, so a new view model does not rewire them; the callbacks read
 * mViewmodel at event time instead.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.login.LoginOtpViewModel;

public class FragmentEmailNumberOtpBindingImpl extends FragmentEmailNumberOtpBinding implements ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnTextChanged.Listener, ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener {

    /**
     * One include group, for the root at index 0, puts the keyboard_slide layout into slot 3 of an
     * 8-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"keyboard_slide"},
            new int[] {3},
            new int[] {ar.com.valrorel.androidtv.R.layout.keyboard_slide});
        // Views found only by id take slots 4 to 7. Slots 0, 1 and 2 are the tagged container,
        // email field and send button, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.title_login_otp, 4);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.subtitle_login_otp, 5);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.layout_et_email_login_otp, 6);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.spinner_login_otp, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    /**
     * The three listeners are created once in the constructor. Their ids (3 for click, 1 for text,
     * 2 for focus) come back as sourceId, which the callbacks do not need because each kind of
     * event has one source.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback122;
    private final android.view.View.OnFocusChangeListener mCallback123;

    public FragmentEmailNumberOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 8-slot array according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEmailNumberOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Its single index 0 is the keyboard binding, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (ar.com.valrorel.androidtv.databinding.KeyboardSlideBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ar.com.valrorel.androidtv.base.view.CustomSpinnerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the tags that mapBindings used to find these views.
        this.btnSendCodeLoginOtp.setTag(null);
        this.etEmailLoginOtp.setTag(null);
        // Registers the included binding as a child, so its changes and rebinds flow through this
        // binding.
        setContainedBinding(this.keyboardLoginOtp);
        this.loginOtpContainer.setTag(null);
        // Ties the root view to this binding so that it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback124 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 3);
        mCallback122 = new ar.com.valrorel.androidtv.generated.callback.OnTextChanged(this, 1);
        mCallback123 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        // Must follow the listener assignments, because the first executeBindings pass installs
        // those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, leaving only 0x4. That bit alone makes executeBindings
            // install the listeners.
            mDirtyFlags = 0x4L;
        }
        // The keyboard binding is invalidated too, so a full refresh also reaches its views.
        keyboardLoginOtp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any bit of this binding is set or if the keyboard binding still has work
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyboardLoginOtp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewmodel variable
        if (9 == variableId) {
            setViewmodel((LoginOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable LoginOtpViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // executeBindings tests only bits 0x4 and 0x1, so this bit mainly makes
            // hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included keyboard binding observes under the same lifecycle.
        keyboardLoginOtp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardLoginOtp((ar.com.valrorel.androidtv.databinding.KeyboardSlideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyboardLoginOtp(ar.com.valrorel.androidtv.databinding.KeyboardSlideBinding KeyboardLoginOtp, int fieldId) {
        // Field id 0 stands for a change of the whole object. Changes to any other property of the
        // keyboard binding are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during binding sets a bit
        // for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginOtpViewModel viewmodel = mViewmodel;
        // Only invalidateAll sets 0x4, so the listeners are attached on the first bind and after
        // each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSendCodeLoginOtp.setOnFocusChangeListener(mCallback123);
            this.btnSendCodeLoginOtp.setOnClickListener(mCallback124);
            // Only the on-text-changed callback is given; the before and after watchers are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailLoginOtp, null, mCallback122, null, null);
        }
        // The keyboard binding runs its own pending bindings after this one on every pass.
        executeBindingsOn(keyboardLoginOtp);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        LoginOtpViewModel viewmodel = mViewmodel;



        // mViewmodel is read once into a local so the check and the call use the same reference.
        // When it is null the click is dropped.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // The clicked view is not passed on; the model receives no arguments.
            viewmodel.onClickBtnSendMailOrNumber();
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        LoginOtpViewModel viewmodel = mViewmodel;



        // With no view model the text change is dropped.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // Passes the whole current text, not the start, before and count values.
            viewmodel.onTextChangeEmail(callbackArg_0);
        }
    }
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        LoginOtpViewModel viewmodel = mViewmodel;



        // With no view model the focus change is dropped.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // Only the new focus state is passed on, not the view.
            viewmodel.onFocusChangeButton(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyboardLoginOtp
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
