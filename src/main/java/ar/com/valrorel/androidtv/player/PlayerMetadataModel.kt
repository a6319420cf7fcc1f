/*
 * Holds one mutable Boolean flag per player screen element, all false by default, so a fresh
 * instance has every flag switched off.
 */
package ar.com.valrorel.androidtv.player

/**
 * Being a data class with var fields, it can be edited in place, and equals and copy cover all
 * eighteen flags; isBackgroundHidden reads inversely, so false leaves the background shown.
 */
data class PlayerMetadataModel (
    var isOverlayVisible: Boolean = false,
    var isMetadataVisible: Boolean = false,
    var isTrickModesVisible: Boolean = false,
    var isYouAreWatchingTextVisible: Boolean = false,
    var isDescriptionVisible: Boolean = false,
    var isDurationVisible: Boolean = false,
    var isRatingVisible: Boolean = false,
    var isProgressBarVisible: Boolean = false,
    var isElapsedTimeVisible: Boolean = false,
    var isDummyFocusable: Boolean = false,
    var isChannelNumberVisible: Boolean = false,
    var isChannelMiniLogoVisible: Boolean = false,
    var isTvTimeVisible: Boolean = false,
    var isOpeningOverlayVisible: Boolean = false,
    var isBackgroundHidden: Boolean = false,
    var isLiveTransmissionPopupVisible: Boolean = false,
    var isSkipComponentVisible: Boolean = false,
    var isPopupComponentVisible: Boolean = false,
)
