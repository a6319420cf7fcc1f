/*
 * Defines the shared types for a content detail screen. DetailMetadataModel is a mutable data
 * class whose properties all have defaults, so an empty instance can be built first and then
 * filled in field by field. DetailEvents is a sealed hierarchy of events. Each event carries only
 * the payload it needs, such as a content model, pack data, an id or a retry lambda. Because the
 * hierarchy is sealed, any exhaustive `when` over it without an else branch must be updated
 * whenever a subtype is added.
 */
package ar.com.valrorel.androidtv.detail.utils

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.packs.models.PackAdditional
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack

/**
 * DetailUtils declares no members of its own and only namespaces the two nested types, which are
 * referenced as DetailUtils.DetailMetadataModel and DetailUtils.DetailEvents.
 */
class DetailUtils {
    /**
     * Every property except dipImageM11 is a var, and the generated equals, hashCode and copy
     * cover all of them. Mutating an instance therefore changes its hash, which breaks lookups if
     * that instance is stored in a hash set or used as a map key. The defaults are empty strings,
     * false, zero for dueDate, price and progressWatched, and null for contentTime and
     * dipImageM11.
     */
    data class DetailMetadataModel(
        var title: String = "",
        var isSeries: Boolean = false,
        var year: String = "",
        var hasYear: Boolean = false,
        var hd: Boolean = false,
        var cc: Boolean = false,
        var description: String = "",
        var time: String = "",
        var rating: String = "",
        var mainTitle: String = "",
        var date: String = "",
        var dueDate: Long = 0,
        var contentTime: ContentTime.Moment? = null,
        var isTvChannel: Boolean = false,
        var hasBookmark: Boolean = false,
        var isNdvrAllowed: Boolean = false,
        var hasRestart: Boolean = false,
        var isDownloadAllowed: Boolean = false,
        var hasTrailer: Boolean = false,
        var isRentable: Boolean = false,
        var isRented: Boolean = false,
        var price: Float = 0f,
        var progressWatched: Int = 0,
        var timeLeft: String = "",
        var channelNumber: String = "",
        var isLiveContent: Boolean = false,
        var showProgressBar: Boolean = false,
        var playButtonIsVisible: Boolean = false,
        var myListButtonIsVisible: Boolean = false,
        var continueButtonIsVisible: Boolean = false,
        var isToday: Boolean = false,
        var seriesId: String = "",
        var seasonId:String = "",
        var programId:String = "",
        var coverImgUrl: String = "",
        var scenicImgUrl:String = "",
        var hideButtons: Boolean = false,
        var showDeepLinkButton: Boolean = false,
        var showContentMessage: Boolean = false,
        var externalAppInstall: Boolean  = false,
        var isRecorded: Boolean = false,
        var showRecordingsEpisodes : Boolean = false,
        var isTvChannelSingle: Boolean = false,
        var isContinueWatching: Boolean = false,
        var SKDSeriesUri: String = "",
        var isFutureChannelContent: Boolean = false,
        val dipImageM11: ContentModel.DipImageM11? = null
    )

    /**
     * Payload-free events are data objects, so each is a single instance that compares equal to
     * itself and has a readable toString.
     */
    sealed class DetailEvents {
        data object ErrorGetPacksOtt : DetailEvents()
        data class ShowLandingSubscriptions(val pack: Pack?) : DetailEvents()

        data object ErrorGetPacksBundle : DetailEvents()
        data object PurchaseError : DetailEvents()
        data class ShowLandingSubscriptionsBundle(
            val packAdditional: PackAdditional,
            val refreshData: RefreshResponse
        ) : DetailEvents()

        // Both flags default to false, so NavigateToPlayer(model) starts playback without the
        // bookmark and without getDeepLinkOnly.
        data class NavigateToPlayer(val contentModel: ContentModel, val startWithBookmark: Boolean = false, val getDeepLinkOnly: Boolean = false) : DetailEvents()
        data class OpenExternalAppInstall(val url: String): DetailEvents()
        data class NavigateToSearchScreen(val creditName: String) : DetailEvents()
        data object OnFocusCreditsItem : DetailEvents()
        data class NavigateToLiveChannel(val channelId: String) : DetailEvents()
        data class CheckRecState(val contentModel: ContentModel) : DetailEvents()
        data object OnClickRecording : DetailEvents()
        data class SetRecStateSchudeled(val nvdrId: String) : DetailEvents()
        data object ShowRentalsModal : DetailEvents()
        data class ShowRentalErrorModal(val code: Int): DetailEvents()
        // The event holds a reference to the DetailMetadataModel instance, not a copy. Any change
        // made to that model after the event is created is therefore visible to whoever receives
        // the event.
        data class NavigateToEpisodes(
            val detailModel: DetailMetadataModel
        ) : DetailEvents()

        data class OpenMessageToast(val isAdd: Boolean) : DetailEvents()

        // The generated equals compares retryAction by reference. Two FetchContentError events
        // with the same errorCode but separately created lambdas are therefore not equal. The same
        // applies to NoInternet.
        data class FetchContentError(val errorCode: String?, val retryAction: () -> Unit) : DetailEvents()

        data class OpenMessageDelete(
            val contentId: String,
            val contentType: String,
        ) : DetailEvents()

        data object RefreshMyListStripe : DetailEvents()
        data object OnMyListChangeErrorEvent : DetailEvents()

        data object OnHideShimmer : DetailEvents()

        data class UpdateExternalContentMessage(val url: String) : DetailEvents()

        data class IsSuccessDeleteWatching(val isSuccess: Boolean) : DetailEvents()

        data object SetPlayerButtonState : DetailEvents()

        data class UpdateMyListButton(val isFav: Boolean, val isDeepLink: Boolean) : DetailEvents()

        data object OnFocusButton : DetailEvents()
        data class NoInternet(val retryAction: () -> Unit) : DetailEvents()

        data object SetInitialFocus : DetailEvents()
    }
}
