/*
 * Binds the language-profile screen: two included layouts (a language-type section and the inner
 * language list) plus three text views, with one LanguageProfileViewModel forwarded to both
 * included bindings. setViewmodel or invalidateAll sets dirty bits and requests a rebind.
 * executeBindings then pushes the view model into the children when bit 0x4 or 0x8 is set, and
 * always runs the children's pending bindings. The children are also watched as local fields 0 and
 * 1, so their own changes mark this binding dirty.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class FragmentProfileLangBindingImpl extends FragmentProfileLangBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 0 is the root, and slot 1 is the ConstraintLayout that hosts
        // the two includes. Slots 2 and 3 hold the included bindings, and slots 4 to 6 hold the
        // id-only text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_profile_lang_type", "fragment_profile_lang_inner"},
            new int[] {2, 3},
            new int[] {R.layout.fragment_profile_lang_type,
                R.layout.fragment_profile_lang_inner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageOptionTitle, 4);
        sViewsWithIds.put(R.id.textView3, 5);
        sViewsWithIds.put(R.id.textView4, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated tree once and returns an array indexed by the slots declared
     * in the static block.
     */
    public FragmentProfileLangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfileLangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one per included binding, matching the ids switched on in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ar.com.valrorel.androidtv.databinding.FragmentProfileLangInnerBinding) bindings[3]
            , (ar.com.valrorel.androidtv.databinding.FragmentProfileLangTypeBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registering the includes as contained lets their rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.containerLang);
        setContainedBinding(this.containerLangType);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, because a full rebind here must also redo everything
        // inside the includes.
        containerLangType.invalidateAll();
        containerLang.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings runs the
        // children's bindings.
        if (containerLangType.hasPendingBindings()) {
            return true;
        }
        if (containerLang.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled; returning false for any other id tells the caller the
        // variable does not belong to this layout.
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
            // Bit 0x4 makes the next executeBindings hand the new view model, even null, to both
            // includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down so LiveData observed inside the includes follows this
        // binding's lifecycle owner.
        containerLangType.setLifecycleOwner(lifecycleOwner);
        containerLang.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the type include and 1 the inner include; any other id is not observed
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerLangType((ar.com.valrorel.androidtv.databinding.FragmentProfileLangTypeBinding) object, fieldId);
            case 1 :
                return onChangeContainerLang((ar.com.valrorel.androidtv.databinding.FragmentProfileLangInnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerLangType(ar.com.valrorel.androidtv.databinding.FragmentProfileLangTypeBinding ContainerLangType, int fieldId) {
        // fieldId 0 means the whole included binding changed; setting bit 0x1 makes the binding
        // pending so a rebind pass runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerLang(ar.com.valrorel.androidtv.databinding.FragmentProfileLangInnerBinding ContainerLang, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel viewmodel = mViewmodel;

        // 0xc is the view-model bit 0x4 or the full bit 0x8. For example, dirty 0x1 from a child
        // change gives 0x1 & 0xc = 0, so the view model is not pushed again.
        if ((dirtyFlags & 0xcL) != 0) {

            containerLang.setViewmodel(viewmodel);
            containerLangType.setViewmodel(viewmodel);
        }
        // The children run their pending bindings even when no bit here selected any work.
        executeBindingsOn(containerLangType);
        executeBindingsOn(containerLang);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerLangType
        flag 1 (0x2L): containerLang
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
