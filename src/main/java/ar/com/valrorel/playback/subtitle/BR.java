/*
 * Fixed data binding variable ids, 0 to 12, for the subtitle package. Of these, only _all at 0 is
 * given a name by DataBinderMapperImpl's InnerBrLookup.
 */
package ar.com.valrorel.playback.subtitle;

public class BR {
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
