/*
 * Lists test tag identifiers for the player screens: trick-mode overlay rows and buttons, the
 * player menu, skip and popup components, error and binge post-play dialogs, channel loading,
 * audio and subtitle dialogs and the content info overlay. The inline comments group the constants
 * by screen section. Nothing in this file turns them into strings; where a constant's name is used
 * as a tag, renaming it changes that tag.
 */
package ar.com.valrorel.playback.player

enum class TestTags {
    /**
     * Tags the whole trick-mode overlay screen; the row tags below cover its sections.
     */
    ScnTrickModeOverlayTag,

    //LiveBadge
    RowTrickModeOverlaySpecialTransmissionLiveTag,

    //LiveBadge

    //Navigation
    RowTrickModeOverlayNavigationActionTag,

    //BTN BACK
    BtnTrickModeOverlayNavigationBackTag,

    //BTN BACK
    TxtTrickModeOverlayNavigationTitleTag,
    //Navigation

    //Controls
    RowTrickModeOverlayControlsTag,

    BtnTrickModeOverlayControlRestartTag,

    BtnTrickModeOverlayControlRewindTag,

    BtnTrickModeOverlayControlForwardTag,

    /**
     * Play and pause each have their own tag, so a test can tell which control is shown.
     */
    BtnTrickModeOverlayControlPlayTag,

    BtnTrickModeOverlayControlPauseTag,
    //Controls - Restar - Rewind - Forward - Play/Pause

    //Progress
    RowTrickModeOverlayProgressTag,

    SkbTrickModeOverlayProgressSeekBarTag,

    BtnTrickModeOverlayProgressNextChapterTag,

    BtnTrickModeOverlayProgressEpisodesTag,

    /**
     * The info, emissions and go-live button tags sit in the Progress comment group despite their
     * Control names.
     */
    BtnTrickModeOverlayControlInfoTag,

    BtnTrickModeOverlayControlEmissionsTag,

    BtnTrickModeOverlayControlGoLiveTag,

    BtnTrickModeOverlayProgressNowTag,
    //Progress - SeekBar - NEXT_BUTTON
    //Progress

    //MENU
    RowTrickModeOverlayMenuTag,

    ConstPlayerMenuRootTag,

    BtnPlayerMenuPipTag,

    BtnPlayerMenuEmissionTag,

    TooltipPlayerMenuEmissionTag,

    /**
     * The subtitles control tag is grouped with the menu entries despite its
     * TrickModeOverlayControl name.
     */
    BtnTrickModeOverlayControlSubtitlesTag,

    TxtPlayerMenuGenreTag,

    TxtPlayerMenuAdditionalInfoTag,

    TxtPlayerMenuDescriptionTag,
    //BottomSection

    //topSection
    BtnPlayerMenuConfigTag,

    TxtPlayerMenuTitleTag,

    BtnPlayerMenuCastTag,
    //Menu - topSection

    //MENU

    ScnSkipComponentOverlayTag,

    BtnSkipComponentTag,

    BoxPopupComponentTag,

    /**
     * Error dialog tags: the root, title, description, and positive and negative buttons.
     */
    ConstErrorDialogRootTag,

    TxtErrorDialogTitleTag,

    TxtErrorDialogDescriptionTag,

    BtnErrorDialogPositiveTag,

    BtnErrorDialogNegativeTag,


    ScnBingePostplayDialogTag,

    ImgBingePostplayDialogBannerTag,

    TxtBingePostplayDialogTitleTag,

    TxtBingePostplayDialogSubtitleTag,

    TxtBingePostplayDialogInfoTag,

    TxtBingePostplayDialogDescriptionTag,

    BtnBingePostplayDialogPositiveTag,

    BtnBingePostplayDialogNegativeTag,

    ImgChannelPlayerTag,

    ScnChannelLoadingScreenTag,

    TxtChannelNumberPlayerTag,

    TxtAudioSubsDialogTitleTag,

    TxtAudioSubsDialogAudioTag,

    TxtAudioSubsDialogSubtitleTag,

    BtnAudioSubsDialogSubtitleFormatTag,

    TxtSubsConfigDialogTitleTag,

    TxtSubsConfigDialogSizeTag,

    TxtSubsConfigDialogFontAndBackgroundTag,

    TxtContentInfoOverlayTitleTag,
    RowTContentInfoOverlaySubtitleTitleTag,
    TxtContentInfoOverlaySubTitleTag,
    RowTContentInfoOverlayTitleTag,

    ScnContentInfoOverlayTag,

    /**
     * Enum order sets each ordinal, so appending entries here leaves earlier ordinals unchanged.
     */
    TxtPlayerMenuRatingTag
}
