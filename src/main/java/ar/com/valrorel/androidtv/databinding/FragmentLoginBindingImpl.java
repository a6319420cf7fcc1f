/*
 * Connects the login fragment layout to a LoginViewModel in both directions. From the view model
 * it reads four LiveData values: the email text and three focus flags. These are written into the
 * email field and passed through setSmallTextOnFocus for three text views. Edits to the email
 * field are written back through an inverse binding listener. Focus changes on five views and
 * clicks on loginContainerButton are routed to view model methods. Every change sets a bit in
 * mDirtyFlags, and executeBindings reads and clears those bits so that it refreshes only the views
 * whose inputs changed. The included keyboard_slide binding is invalidated, rebound and given the
 * lifecycle owner along with this one.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array, with slots 0–16. The include keyboard_slide fills
        // slot 7, and the leading 0 names its parent view, the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"keyboard_slide"},
            new int[] {7},
            new int[] {ar.com.valrorel.androidtv.R.layout.keyboard_slide});
        // These views have ids but no expressions, so the map only tells mapBindings which slot
        // each goes into (8–16); the constructor then hands them to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.falseFocus, 8);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.backgroundGot, 9);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.clMainLogin, 10);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.loginLogo, 11);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.txtEmailLayout, 12);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.emailNumHint, 13);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.txtPasswordLayout, 14);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.errorLoginTxt, 15);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.guideline_ver_05, 16);
    }
    // listeners
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback8;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback6;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback10;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback9;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Runs when the email field's text changes: it copies the current text into
     * viewmodel.emailTxt. If the view model or its emailTxt is null, the edit is not stored
     * anywhere.
     */
    private androidx.databinding.InverseBindingListener emailtxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.emailTxt.getValue()
            //         is viewmodel.emailTxt.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailTxt);
            // viewmodel.emailTxt.setValue((java.lang.String) callbackArg_0)
            boolean viewmodelEmailTxtJavaLangObjectNull = false;
            // viewmodel.emailTxt
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailTxt = null;
            // viewmodel
            ar.com.valrorel.androidtv.login.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.emailTxt.setValue((java.lang.String) callbackArg_0)
            viewmodelEmailTxtJavaLangObjectNull = (viewmodel) != (null);
            // The view model may not be set yet, because the text watcher is attached during the
            // first binding pass whether or not setViewmodel was called.
            if (viewmodelEmailTxtJavaLangObjectNull) {
                // viewmodel.emailTxt
                viewmodelEmailTxt = viewmodel.getEmailTxt();

                if (viewmodelEmailTxt != null) {
                    viewmodelEmailTxt.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 17-slot array using the include and id
     * tables built above.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields (ids 0–4), which onFieldChange and
        // updateLiveDataRegistration index by. The casts turn array slots into the typed
        // superclass fields.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (ar.com.valrorel.androidtv.databinding.KeyboardSlideBinding) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        // Clears the tag that was used to find each bound view while the tree was mapped.
        this.emailTxt.setTag(null);
        this.forgotPassword.setTag(null);
        this.helperCenter.setTag(null);
        this.loginContainer.setTag(null);
        this.loginContainerButton.setTag(null);
        // Registers the included binding as a child, so it is rebound together with this binding.
        setContainedBinding(this.loginKeyboardSlide);
        this.passwordTxt.setTag(null);
        this.togglePassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 4);
        mCallback6 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback10 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 6);
        mCallback9 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 5);
        mCallback7 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 3);
        mCallback5 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        // Runs last, after every listener field is assigned, because the first binding pass
        // attaches those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 6 ("initial bindings") only. Every group mask in
                // executeBindings includes 0x40, so this single bit still makes the first pass
                // read all values and attach all listeners.
                mDirtyFlags = 0x40L;
        }
        // Cascades the invalidation so the keyboard_slide views are also fully rebound.
        loginKeyboardSlide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any dirty bit is set here or if the included binding has its own pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginKeyboardSlide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: viewmodel
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.login.LoginViewModel Viewmodel) {
        // Bit 5 (0x20) is part of every LiveData group mask, so replacing the view model re-reads
        // all four values and re-registers their observers.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner for its own LiveData observation.
        loginKeyboardSlide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration (1–4) or, for 0, the
        // included binding; each case turns a notification into one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginKeyboardSlide((ar.com.valrorel.androidtv.databinding.KeyboardSlideBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelShowPasswordToggleHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelHelpCenterHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelForgotPasswordHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelEmailTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginKeyboardSlide(ar.com.valrorel.androidtv.databinding.KeyboardSlideBinding LoginKeyboardSlide, int fieldId) {
        // fieldId 0 is the "all properties" id, so only a whole-object change marks bit 0; other
        // field ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowPasswordToggleHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowPasswordToggleHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHelpCenterHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHelpCenterHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelForgotPasswordHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelForgotPasswordHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmailTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowPasswordToggleHasFocus = null;
        java.lang.Boolean viewmodelShowPasswordToggleHasFocusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailTxt = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHelpCenterHasFocus = null;
        java.lang.Boolean viewmodelHelpCenterHasFocusGetValue = null;
        java.lang.String viewmodelEmailTxtGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelForgotPasswordHasFocus = null;
        java.lang.Boolean viewmodelForgotPasswordHasFocusGetValue = null;
        ar.com.valrorel.androidtv.login.LoginViewModel viewmodel = mViewmodel;

        // 0x7e covers bits 1–6; when only bit 0 (the included binding) is set, all view model
        // reads are skipped.
        if ((dirtyFlags & 0x7eL) != 0) {

            // 0x62 is initial (0x40), viewmodel (0x20) and showPasswordToggleHasFocus (0x02). A
            // new view model sets 0x20, and 0x20 & 0x62 = 0x20 is non-zero, so this group is read
            // again.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showPasswordToggleHasFocus
                    viewmodelShowPasswordToggleHasFocus = viewmodel.getShowPasswordToggleHasFocus();
                }
                // Moves the slot 1 observer to the current LiveData, or drops it when the LiveData
                // is null. LiveData only delivers changes once a lifecycle owner has been set.
                updateLiveDataRegistration(1, viewmodelShowPasswordToggleHasFocus);

                // read viewmodel.showPasswordToggleHasFocus.getValue()
                if (viewmodelShowPasswordToggleHasFocus != null) {
                    // The Boolean stays null if there is no view model, no LiveData, or no value
                    // yet, and that null reaches the adapter unchanged.
                    viewmodelShowPasswordToggleHasFocusGetValue = viewmodelShowPasswordToggleHasFocus.getValue();
                }
            }
            // 0x64 is initial, viewmodel and helpCenterHasFocus (0x04).
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.helpCenterHasFocus
                    viewmodelHelpCenterHasFocus = viewmodel.getHelpCenterHasFocus();
                }
                updateLiveDataRegistration(2, viewmodelHelpCenterHasFocus);

                // read viewmodel.helpCenterHasFocus.getValue()
                if (viewmodelHelpCenterHasFocus != null) {
                    viewmodelHelpCenterHasFocusGetValue = viewmodelHelpCenterHasFocus.getValue();
                }
            }
            // 0x68 is initial, viewmodel and forgotPasswordHasFocus (0x08).
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.forgotPasswordHasFocus
                    viewmodelForgotPasswordHasFocus = viewmodel.getForgotPasswordHasFocus();
                }
                updateLiveDataRegistration(3, viewmodelForgotPasswordHasFocus);

                // read viewmodel.forgotPasswordHasFocus.getValue()
                if (viewmodelForgotPasswordHasFocus != null) {
                    viewmodelForgotPasswordHasFocusGetValue = viewmodelForgotPasswordHasFocus.getValue();
                }
            }
            // 0x70 is initial, viewmodel and emailTxt (0x10).
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.emailTxt
                    viewmodelEmailTxt = viewmodel.getEmailTxt();
                }
                updateLiveDataRegistration(4, viewmodelEmailTxt);

                // read viewmodel.emailTxt.getValue()
                if (viewmodelEmailTxt != null) {
                    viewmodelEmailTxtGetValue = viewmodelEmailTxt.getValue();
                }
            }
        }
        // Only the initial bit attaches listeners, so they are set once per invalidateAll and are
        // not re-attached when a view model or LiveData changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.emailTxt.setOnFocusChangeListener(mCallback6);
            // Only the after-change slot gets a listener, which is the inverse binding that writes
            // the text back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailTxt, null, null, null, emailtxtandroidTextAttrChanged);
            this.forgotPassword.setOnFocusChangeListener(mCallback8);
            this.helperCenter.setOnFocusChangeListener(mCallback10);
            this.loginContainerButton.setOnClickListener(mCallback5);
            this.passwordTxt.setOnFocusChangeListener(mCallback7);
            this.togglePassword.setOnFocusChangeListener(mCallback9);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The value is null when there is no view model or no email value, and it is passed
            // straight to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTxt, viewmodelEmailTxtGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The same mask that decided whether the value was read decides whether it is written,
            // so a view is only updated when its own value was refreshed.
            ar.com.valrorel.androidtv.login.LoginBindingAdapterKt.setSmallTextOnFocus(this.forgotPassword, viewmodelForgotPasswordHasFocusGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ar.com.valrorel.androidtv.login.LoginBindingAdapterKt.setSmallTextOnFocus(this.helperCenter, viewmodelHelpCenterHasFocusGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ar.com.valrorel.androidtv.login.LoginBindingAdapterKt.setSmallTextOnFocus(this.togglePassword, viewmodelShowPasswordToggleHasFocusGetValue);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(loginKeyboardSlide);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // viewmodel.onFocusForgotPasswordButton(callbackArg_1)
        boolean viewmodelOnFocusForgotPasswordButtonJavaLangObjectNull = false;
        // viewmodel.onFocusPasswordTextField(callbackArg_1)
        boolean viewmodelOnFocusPasswordTextFieldJavaLangObjectNull = false;
        // viewmodel.onFocusEmailTextField(callbackArg_1)
        boolean viewmodelOnFocusEmailTextFieldJavaLangObjectNull = false;
        // viewmodel
        ar.com.valrorel.androidtv.login.LoginViewModel viewmodel = mViewmodel;
        // viewmodel.onFocusTogglePasswordButton(callbackArg_1)
        boolean viewmodelOnFocusTogglePasswordButtonJavaLangObjectNull = false;
        // viewmodel.onFocusHelpCenterButton(callbackArg_1)
        boolean viewmodelOnFocusHelpCenterButtonJavaLangObjectNull = false;



        // Source ids match those given to the listeners in the constructor; any other id does
        // nothing. callbackArg_1 is the new focus state.
        switch(sourceId) {
            case 4: {
                // viewmodel.onFocusForgotPasswordButton(callbackArg_1)
                viewmodelOnFocusForgotPasswordButtonJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelOnFocusForgotPasswordButtonJavaLangObjectNull) {


                    viewmodel.onFocusForgotPasswordButton(((boolean) callbackArg_1));
                }
                break;
            }
            case 2: {
                // viewmodel.onFocusEmailTextField(callbackArg_1)
                viewmodelOnFocusEmailTextFieldJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelOnFocusEmailTextFieldJavaLangObjectNull) {


                    viewmodel.onFocusEmailTextField(((boolean) callbackArg_1));
                }
                break;
            }
            case 6: {
                // viewmodel.onFocusHelpCenterButton(callbackArg_1)
                viewmodelOnFocusHelpCenterButtonJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelOnFocusHelpCenterButtonJavaLangObjectNull) {


                    viewmodel.onFocusHelpCenterButton(((boolean) callbackArg_1));
                }
                break;
            }
            case 5: {
                // viewmodel.onFocusTogglePasswordButton(callbackArg_1)
                viewmodelOnFocusTogglePasswordButtonJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelOnFocusTogglePasswordButtonJavaLangObjectNull) {


                    viewmodel.onFocusTogglePasswordButton(((boolean) callbackArg_1));
                }
                break;
            }
            case 3: {
                // viewmodel.onFocusPasswordTextField(callbackArg_1)
                viewmodelOnFocusPasswordTextFieldJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelOnFocusPasswordTextFieldJavaLangObjectNull) {


                    viewmodel.onFocusPasswordTextField(((boolean) callbackArg_1));
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        ar.com.valrorel.androidtv.login.LoginViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // A click that arrives before a view model is set is ignored.
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onClickContainer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): loginKeyboardSlide
        flag 1 (0x2L): viewmodel.showPasswordToggleHasFocus
        flag 2 (0x4L): viewmodel.helpCenterHasFocus
        flag 3 (0x8L): viewmodel.forgotPasswordHasFocus
        flag 4 (0x10L): viewmodel.emailTxt
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): initial bindings
    flag mapping end*/
}
