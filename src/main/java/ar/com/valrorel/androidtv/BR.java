/*
 * Gives each data-binding variable name its own int id, counting from 0 in alphabetical order of
 * the names.
 */
package ar.com.valrorel.androidtv;

public class BR {
  /**
   * Id 0 stands for all properties at once, not for one named variable.
   */
  public static final int _all = 0;

  public static final int args = 1;

  public static final int avatar = 2;

  public static final int isSerie = 3;

  public static final int navItem = 4;

  public static final int position = 5;

  public static final int profileItem = 6;

  public static final int showSpinner = 7;

  public static final int textButton = 8;

  public static final int viewmodel = 9;

  public static final int viewmodelEpg = 10;

  public static final int viewmodelPalyer = 11;

  public static final int viewmodelRec = 12;
}
