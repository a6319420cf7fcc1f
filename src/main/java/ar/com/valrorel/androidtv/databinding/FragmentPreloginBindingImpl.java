/*
 * Connects the prelogin screen's seven buttons to a PreLoginViewModel. It finds the layout's
 * views, gives each button a click listener and a focus listener, and passes every event on to the
 * view model. The constructor maps the views, creates fourteen listener objects, each with its own
 * source id, and then calls invalidateAll. That sets flag 0x2, so the first executeBindings pass
 * installs the listeners and the string tags. When a listener fires, it calls back into
 * _internalCallbackOnClick or _internalCallbackOnFocusChange, and both read mViewmodel at event
 * time. mDirtyFlags is shared between the setters and executeBindings and is only read or written
 * while holding the instance lock.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

/**
 * Implementing both callback Listener interfaces lets every listener object call back into this
 * instance with its integer source id. Odd ids are clicks and even ids are focus changes.
 */
public class FragmentPreloginBindingImpl extends FragmentPreloginBinding implements ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout resource ids to slots in the bindings array. Only slots 8 to 29 appear here,
     * because slots 0 to 7 are located through the tags those views carry in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container_loading_login, 8);
        sViewsWithIds.put(R.id.logoSplash, 9);
        sViewsWithIds.put(R.id.cl_container_pre_login, 10);
        sViewsWithIds.put(R.id.ic_logo, 11);
        sViewsWithIds.put(R.id.guideline_prelogin, 12);
        sViewsWithIds.put(R.id.tv_welcome, 13);
        sViewsWithIds.put(R.id.tv_welcome_subtitle, 14);
        sViewsWithIds.put(R.id.tv_select_login, 15);
        sViewsWithIds.put(R.id.btns_container, 16);
        sViewsWithIds.put(R.id.tv_question_register_account, 17);
        sViewsWithIds.put(R.id.ll_account_activate, 18);
        sViewsWithIds.put(R.id.cl_container_new_pre_login, 19);
        sViewsWithIds.put(R.id.view_prelogin, 20);
        sViewsWithIds.put(R.id.imageView_prelogin_logo, 21);
        sViewsWithIds.put(R.id.textView_prelogin_description, 22);
        sViewsWithIds.put(R.id.imageView_prelogin_logo_hbo, 23);
        sViewsWithIds.put(R.id.imageView_prelogin_logo_paramout, 24);
        sViewsWithIds.put(R.id.imageView_prelogin_logo_disney, 25);
        sViewsWithIds.put(R.id.imageView_prelogin_logo_futbol, 26);
        sViewsWithIds.put(R.id.imageView_prelogin_logo_universal, 27);
        sViewsWithIds.put(R.id.ll_close_flow, 28);
        sViewsWithIds.put(R.id.ic_arrow_close_flow, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback87;
    /**
     * The source id passed to each listener at construction is its name's number minus 84:
     * mCallback85 has id 1 and mCallback98 has id 14. That id selects the switch case that handles
     * the listener's events.
     */
    private final View.OnFocusChangeListener mCallback86;
    private final View.OnFocusChangeListener mCallback94;
    private final View.OnFocusChangeListener mCallback90;
    private final View.OnFocusChangeListener mCallback88;
    private final View.OnClickListener mCallback95;
    private final View.OnClickListener mCallback91;
    private final View.OnClickListener mCallback89;
    private final View.OnFocusChangeListener mCallback96;
    private final View.OnFocusChangeListener mCallback92;
    private final View.OnFocusChangeListener mCallback98;
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback97;
    private final View.OnClickListener mCallback93;

    /**
     * mapBindings walks the view tree under root and fills a 30-slot array (indices 0 to 29) with
     * the views it finds, using sViewsWithIds and the layout tags.
     */
    public FragmentPreloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentPreloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and slot indices must match the superclass constructor's parameter order. A
        // local field count of 0 means no observable fields are tracked, which is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[20]
            );
        // These seven buttons and the root were found by their layout tags. Clearing the tags here
        // frees each button's tag for the string set later in executeBindings.
        this.btnAccountActivate.setTag(null);
        this.btnCloseFlow.setTag(null);
        this.btnOtpLogin.setTag(null);
        this.btnQrLogin.setTag(null);
        this.btnRegisterAccount.setTag(null);
        this.btnShowLogins.setTag(null);
        // Slot 0 holds the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newBtnRegisterAccount.setTag(null);
        // Associates this binding with root, so the library can later look the binding up from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback87 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 3);
        mCallback86 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback94 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 10);
        mCallback90 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 6);
        mCallback88 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 4);
        mCallback95 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 11);
        mCallback91 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 7);
        mCallback89 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 5);
        mCallback96 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 12);
        mCallback92 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 8);
        mCallback98 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 14);
        mCallback85 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        mCallback97 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 13);
        mCallback93 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 9);
        // Must come after the listener fields are assigned. It sets flag 0x2 and requests a
        // rebind, and executeBindings then hands those fields to the buttons, so the fields cannot
        // still be null at that point.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing, so a pending 0x1 is dropped;
     * executeBindings does nothing for 0x1 anyway. requestRebind schedules the next
     * executeBindings pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set. executeBindings resets the flags to zero, after
     * which this returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 9, which it casts to PreLoginViewModel, so an object of another
     * type throws ClassCastException. Any other id leaves state untouched and returns false,
     * telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.login.PreLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, which may be null, in which case every event is ignored. It then sets flag
     * 0x1, announces the change under id 9, the same id setVariable accepts, and requests a
     * rebind.
     */
    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.login.PreLoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then works on the views outside it. A setter
     * that runs meanwhile sets bits for the next pass, so those bits are kept rather than lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;
        // Only flag 0x2 changes any view. After construction the flags are 0x2, so listeners and
        // tags are installed. A later setViewmodel leaves only 0x1 set, that pass changes nothing,
        // and the listeners already installed read mViewmodel when they fire.
        if ((dirtyFlags & 0x2L) != 0) {
                // Click and focus ids pair up per button: btnQrLogin 1/2, btnOtpLogin 3/4,
                // btnRegisterAccount 5/6, btnAccountActivate 7/8, btnShowLogins 9/10,
                // newBtnRegisterAccount 11/12, btnCloseFlow 13/14.
                this.btnAccountActivate.setOnClickListener(mCallback91);
                this.btnAccountActivate.setOnFocusChangeListener(mCallback92);
                this.btnCloseFlow.setOnClickListener(mCallback97);
                this.btnCloseFlow.setOnFocusChangeListener(mCallback98);
                this.btnOtpLogin.setOnClickListener(mCallback87);
                this.btnOtpLogin.setOnFocusChangeListener(mCallback88);
                this.btnQrLogin.setOnClickListener(mCallback85);
                this.btnQrLogin.setOnFocusChangeListener(mCallback86);
                this.btnRegisterAccount.setOnClickListener(mCallback89);
                this.btnRegisterAccount.setOnFocusChangeListener(mCallback90);
                this.btnShowLogins.setOnClickListener(mCallback93);
                this.btnShowLogins.setOnFocusChangeListener(mCallback94);
                this.newBtnRegisterAccount.setOnClickListener(mCallback95);
                this.newBtnRegisterAccount.setOnFocusChangeListener(mCallback96);
                // All buttons report to the same two view-model methods, which receive only the
                // view. The view's tag is therefore the readable marker of which button fired.
                // btnRegisterAccount and newBtnRegisterAccount share "registerAccount", so those
                // two cannot be told apart by tag.
                this.btnAccountActivate.setTag("accountActivate");
                this.btnCloseFlow.setTag("closeFlow");
                this.btnOtpLogin.setTag("otpLogin");
                this.btnQrLogin.setTag("easyLogin");
                this.btnRegisterAccount.setTag("registerAccount");
                this.btnShowLogins.setTag("btnShowLogins");
                this.newBtnRegisterAccount.setTag("registerAccount");
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only the odd source ids reach this switch, and all seven cases pass the clicked view to
        // onClickButton. An id without a case falls through and nothing happens.
        switch(sourceId) {
            // Id 1 comes from mCallback85 on btnQrLogin.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;

                // mViewmodel is read once into a local, so a concurrent setViewmodel(null) cannot
                // clear it between this check and the call. While no model is set, the click is
                // dropped.
                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.onClickButton(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback87 on btnOtpLogin.
            case 3: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.onClickButton(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.onClickButton(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.onClickButton(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.onClickButton(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.onClickButton(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from mCallback97 on btnCloseFlow.
            case 13: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.onClickButton(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // Only the even source ids reach this switch. Each case passes the focus flag first and
        // the view second to changeFocus, the reverse of the listener's own argument order.
        switch(sourceId) {
            // Id 2 comes from mCallback86 on btnQrLogin.
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;

                // Same single read and null guard as the click cases. A focus change is dropped
                // while no model is set.
                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.changeFocus(callbackArg_1, callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.changeFocus(callbackArg_1, callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.changeFocus(callbackArg_1, callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.changeFocus(callbackArg_1, callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.changeFocus(callbackArg_1, callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.changeFocus(callbackArg_1, callbackArg_0);
                }
                break;
            }
            // Id 14 comes from mCallback98 on btnCloseFlow.
            case 14: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                ar.com.valrorel.androidtv.login.PreLoginViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    viewmodel.changeFocus(callbackArg_1, callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
