/*
 * Connects the OTP code layout to OtpCodeViewModel through event callbacks rather than displayed
 * values. Three buttons send clicks to onClickButton, and the code EditText sends text changes to
 * onTextChangeCode. Each callback object carries a source id and calls back into
 * _internalCallbackOnClick or _internalCallbackOnTextChanged here, which switch on that id and
 * read mViewmodel at that moment. Listeners and button tags are installed only on a full pass (bit
 * 0x4), while every pass also runs the included keyboard binding. Invalidation, pending checks and
 * the lifecycle owner are forwarded to that included binding so parent and child stay in step.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.BR;

public class FragmentOtpCodeBindingImpl extends FragmentOtpCodeBinding implements ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots; entry 0, the root, includes keyboard_slide, whose binding lands at index 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"keyboard_slide"},
            new int[] {5},
            new int[] {ar.com.valrorel.androidtv.R.layout.keyboard_slide});
        // Indices 6 to 16 hold views found only by id; 0 to 5 are the root, the code field, the
        // three buttons and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.title_otp_code, 6);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.layout_code_otp, 7);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.first_et_otp, 8);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.second_et_otp, 9);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.third_et_otp, 10);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.fourth_et_otp, 11);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.five_et_otp, 12);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.six_et_otp, 13);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.error_code_otp, 14);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.title_wrong_email_number, 15);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.spinner_otp_code, 16);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 1, for the code field's text changes. mCallback12, 13 and 14 use ids 2, 3 and 4
     * for confirm, resend and fallback.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentOtpCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOtpCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not index order; for example,
        // btnConfirmOtpCode is index 2 and btnFallback is index 4.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (ar.com.valrorel.androidtv.databinding.KeyboardSlideBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (ar.com.valrorel.androidtv.base.view.CustomSpinnerView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        this.btnConfirmOtpCode.setTag(null);
        this.btnFallback.setTag(null);
        this.btnResendOtpCode.setTag(null);
        this.codeOtp.setTag(null);
        // Links the keyboard binding to this one as its container, so the two are rebound
        // together.
        setContainedBinding(this.keyboardLoginOtp);
        this.otpCodeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id each callback reports back. The callbacks must
        // exist before invalidateAll starts the pass that attaches them.
        mCallback11 = new ar.com.valrorel.androidtv.generated.callback.OnTextChanged(this, 1);
        mCallback14 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 4);
        mCallback12 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full invalidate here also marks all of the keyboard child's bindings stale.
        keyboardLoginOtp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included keyboard counts too, even when this binding's own flags are
        // clear.
        if (keyboardLoginOtp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id setViewmodel reports; any other id returns false, and a value of
        // the wrong type for id 9 throws ClassCastException.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.login.OtpCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.login.OtpCodeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 does not reach the 0x4 block in executeBindings, so a new model reapplies
            // nothing; the callbacks pick it up because they read mViewmodel when fired.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the keyboard's observers follow the same lifecycle.
        keyboardLoginOtp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardLoginOtp((ar.com.valrorel.androidtv.databinding.KeyboardSlideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyboardLoginOtp(ar.com.valrorel.androidtv.databinding.KeyboardSlideBinding KeyboardLoginOtp, int fieldId) {
        // Only whole-object reports from the keyboard binding set bit 0x1; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes that arrive during the pass for
            // the next one.
            mDirtyFlags = 0;
        }
        ar.com.valrorel.androidtv.login.OtpCodeViewModel viewmodel = mViewmodel;

        // Listeners and tags are set only on a full pass, which invalidateAll triggers, including
        // the call from the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnConfirmOtpCode.setOnClickListener(mCallback12);
            // All three buttons call the same view model method, so the clicked view and its tag
            // are what tell them apart.
            this.btnConfirmOtpCode.setTag("otpConfirm");
            this.btnFallback.setTag("otpFallback");
            this.btnFallback.setOnClickListener(mCallback14);
            this.btnResendOtpCode.setOnClickListener(mCallback13);
            this.btnResendOtpCode.setTag("otpResend");
            // Only the on-text-changed hook is attached; the before, after and inverse listeners
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeOtp, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback11, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Runs regardless of flags, so the keyboard's own pending changes apply in this pass.
        executeBindingsOn(keyboardLoginOtp);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewmodel
        ar.com.valrorel.androidtv.login.OtpCodeViewModel viewmodel = mViewmodel;



        // Source ids match the constructor: 2 is confirm, 3 is resend and 4 is fallback. Each
        // branch makes the same onClickButton call and skips it when no model is set; an unknown
        // id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.onClickButton(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull2 = false;

                viewmodelJavaLangObjectNull2 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull2) {
                    viewmodel.onClickButton(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull3 = false;

                viewmodelJavaLangObjectNull3 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull3) {
                    viewmodel.onClickButton(view);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence text, int start, int before, int count) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ar.com.valrorel.androidtv.login.OtpCodeViewModel viewmodel = mViewmodel;
        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // Text changes made while no model is set are dropped.
        if (viewmodelJavaLangObjectNull) {



            // count is the number of characters just inserted at start, as
            // TextWatcher.onTextChanged defines it. Typing one digit gives 1, pasting six gives 6,
            // and a deletion gives 0.
            viewmodel.onTextChangeCode(((text)), (count));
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
