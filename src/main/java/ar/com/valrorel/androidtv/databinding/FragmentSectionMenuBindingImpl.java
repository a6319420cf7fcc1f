/*
 * Supplies the binding behaviour for the section menu layout, which has no bound variables or
 * expressions. A static table maps each view id to a slot in the array that mapBindings fills by
 * walking the root. The private constructor then casts those slots into the parent's fields.
 * mDirtyFlags records whether a rebind is pending: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reports it, each under the instance lock.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

@SuppressWarnings("unchecked")
public class FragmentSectionMenuBindingImpl extends FragmentSectionMenuBinding {

  /**
   * With no included layouts, mapBindings has nothing to resolve beyond the id table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is not in the table; it holds the top ConstraintLayout, so slots 1 to 14 here plus
    // slot 0 make the 15 entries passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menuShadowOverlay, 1);
    sViewsWithIds.put(R.id.logoMenu, 2);
    sViewsWithIds.put(R.id.logoMenuF, 3);
    sViewsWithIds.put(R.id.logoMenuL, 4);
    sViewsWithIds.put(R.id.logoMenuW, 5);
    sViewsWithIds.put(R.id.dumbFocus, 6);
    sViewsWithIds.put(R.id.menuList, 7);
    sViewsWithIds.put(R.id.configsMenuContainer, 8);
    sViewsWithIds.put(R.id.subscriptionsTxt, 9);
    sViewsWithIds.put(R.id.settingsTxt, 10);
    sViewsWithIds.put(R.id.userSurveyTxt, 11);
    sViewsWithIds.put(R.id.closeSessionTxt, 12);
    sViewsWithIds.put(R.id.unlinkTxt, 13);
    sViewsWithIds.put(R.id.closeAppTxt, 14);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces it with the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentSectionMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the root once and collects 15 views into an array indexed by the slots in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentSectionMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable data is watched; each array index must
    // match the slot given in the static table, for example closeAppTxt at slot 14 and
    // menuShadowOverlay at slot 1.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        );
    // The top view's tag is cleared before setRootTag attaches this binding to the root view.
    this.clSectionMenu.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write ordered against the flag reads and clears in hasPendingBindings
    // and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so executing only clears the pending flag, after which hasPendingBindings
    // returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
