/*
 * Exposes the views of the keyboard_profile layout as public final fields: letter and digit keys,
 * the delete, space, upper-case, clear and confirm buttons, and the containers around them. A
 * subclass supplies every view, already cast, through the protected constructor, which stores each
 * one in its matching field. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.keyboard_profile. They use
 * DataBindingUtil's default component unless a component is passed in.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.base.utils.PersistentFocusHorizontalWrapper;
import ar.com.valrorel.androidtv.keyboard.KeyboardButton;

public abstract class KeyboardProfileBinding extends ViewDataBinding {
  /**
   * Letter and digit keys are all KeyboardButton fields. A and N are held as aKeyCap and nKeyCap,
   * nTwoKeyCap is a separate key, the remaining letters are keyB to keyZ, and the digits are key0
   * to key9.
   */
  @NonNull
  public final KeyboardButton aKeyCap;

  /**
   * buttonClear and buttonConfirm are plain Buttons, while buttonDelete, buttonSpace and
   * buttonUpperCase are ImageButtons. Code that sets text or images on them has to use the
   * matching type.
   */
  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonSpace;

  @NonNull
  public final ImageButton buttonUpperCase;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * chipsContainer is a PersistentFocusHorizontalWrapper and is a separate view from
   * keyboardChips, which is a LinearLayout.
   */
  @NonNull
  public final PersistentFocusHorizontalWrapper chipsContainer;

  @NonNull
  public final KeyboardButton key0;

  @NonNull
  public final KeyboardButton key1;

  @NonNull
  public final KeyboardButton key2;

  @NonNull
  public final KeyboardButton key3;

  @NonNull
  public final KeyboardButton key4;

  @NonNull
  public final KeyboardButton key5;

  @NonNull
  public final KeyboardButton key6;

  @NonNull
  public final KeyboardButton key7;

  @NonNull
  public final KeyboardButton key8;

  @NonNull
  public final KeyboardButton key9;

  @NonNull
  public final KeyboardButton keyB;

  @NonNull
  public final KeyboardButton keyC;

  @NonNull
  public final KeyboardButton keyD;

  @NonNull
  public final KeyboardButton keyE;

  @NonNull
  public final KeyboardButton keyF;

  @NonNull
  public final KeyboardButton keyG;

  @NonNull
  public final KeyboardButton keyH;

  @NonNull
  public final KeyboardButton keyI;

  @NonNull
  public final KeyboardButton keyJ;

  @NonNull
  public final KeyboardButton keyK;

  @NonNull
  public final KeyboardButton keyL;

  @NonNull
  public final KeyboardButton keyM;

  @NonNull
  public final KeyboardButton keyO;

  @NonNull
  public final KeyboardButton keyP;

  @NonNull
  public final KeyboardButton keyQ;

  @NonNull
  public final KeyboardButton keyR;

  @NonNull
  public final KeyboardButton keyS;

  @NonNull
  public final KeyboardButton keyT;

  @NonNull
  public final KeyboardButton keyU;

  @NonNull
  public final KeyboardButton keyV;

  @NonNull
  public final KeyboardButton keyW;

  @NonNull
  public final KeyboardButton keyX;

  @NonNull
  public final KeyboardButton keyY;

  @NonNull
  public final KeyboardButton keyZ;

  @NonNull
  public final LinearLayout keyboardChips;

  @NonNull
  public final KeyboardButton nKeyCap;

  @NonNull
  public final KeyboardButton nTwoKeyCap;

  /**
   * Parameters are ordered by field name, with uppercase letters sorting before lowercase, so
   * buttonUpperCase comes before buttonsContainer and keyZ before keyboardChips. A subclass must
   * pass its views in exactly this order. Two KeyboardButtons passed in swapped positions still
   * compile but land in each other's fields.
   */
  protected KeyboardProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardButton aKeyCap, Button buttonClear, Button buttonConfirm, ImageButton buttonDelete,
      ImageButton buttonSpace, ImageButton buttonUpperCase, LinearLayout buttonsContainer,
      PersistentFocusHorizontalWrapper chipsContainer, KeyboardButton key0, KeyboardButton key1,
      KeyboardButton key2, KeyboardButton key3, KeyboardButton key4, KeyboardButton key5,
      KeyboardButton key6, KeyboardButton key7, KeyboardButton key8, KeyboardButton key9,
      KeyboardButton keyB, KeyboardButton keyC, KeyboardButton keyD, KeyboardButton keyE,
      KeyboardButton keyF, KeyboardButton keyG, KeyboardButton keyH, KeyboardButton keyI,
      KeyboardButton keyJ, KeyboardButton keyK, KeyboardButton keyL, KeyboardButton keyM,
      KeyboardButton keyO, KeyboardButton keyP, KeyboardButton keyQ, KeyboardButton keyR,
      KeyboardButton keyS, KeyboardButton keyT, KeyboardButton keyU, KeyboardButton keyV,
      KeyboardButton keyW, KeyboardButton keyX, KeyboardButton keyY, KeyboardButton keyZ,
      LinearLayout keyboardChips, KeyboardButton nKeyCap, KeyboardButton nTwoKeyCap) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Every
    // view field is final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.aKeyCap = aKeyCap;
    this.buttonClear = buttonClear;
    this.buttonConfirm = buttonConfirm;
    this.buttonDelete = buttonDelete;
    this.buttonSpace = buttonSpace;
    this.buttonUpperCase = buttonUpperCase;
    this.buttonsContainer = buttonsContainer;
    this.chipsContainer = chipsContainer;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyB = keyB;
    this.keyC = keyC;
    this.keyD = keyD;
    this.keyE = keyE;
    this.keyF = keyF;
    this.keyG = keyG;
    this.keyH = keyH;
    this.keyI = keyI;
    this.keyJ = keyJ;
    this.keyK = keyK;
    this.keyL = keyL;
    this.keyM = keyM;
    this.keyO = keyO;
    this.keyP = keyP;
    this.keyQ = keyQ;
    this.keyR = keyR;
    this.keyS = keyS;
    this.keyT = keyT;
    this.keyU = keyU;
    this.keyV = keyV;
    this.keyW = keyW;
    this.keyX = keyX;
    this.keyY = keyY;
    this.keyZ = keyZ;
    this.keyboardChips = keyboardChips;
    this.nKeyCap = nKeyCap;
    this.nTwoKeyCap = nTwoKeyCap;
  }

  /**
   * Uses the default component. root supplies layout parameters, and attachToRoot decides whether
   * the inflated view is added to it.
   */
  @NonNull
  public static KeyboardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as a plain Object and passed straight to inflateInternal along with
   * R.layout.keyboard_profile.
   */
  @NonNull
  @Deprecated
  public static KeyboardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeyboardProfileBinding>inflateInternal(inflater, R.layout.keyboard_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  public static KeyboardProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeyboardProfileBinding>inflateInternal(inflater, R.layout.keyboard_profile, null, false, component);
  }

  /**
   * Binds a keyboard_profile view that is already inflated, using the default component.
   */
  public static KeyboardProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base bind with R.layout.keyboard_profile and casts the result to this type.
   */
  @Deprecated
  public static KeyboardProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (KeyboardProfileBinding)bind(component, view, R.layout.keyboard_profile);
  }
}
