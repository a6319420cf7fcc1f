/*
 * Picks the first active, unlinked pack from an enriched response and stores it in a shared Ref
 * that the caller also holds. It then sends either the subscription landing for that pack or an
 * install prompt for packageName.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector para [Pack]
 */
internal class PacksOttCollector(
    private val viewModel: DetailViewModel,
    private val packSelected: Ref.ObjectRef<Pack?>,
    private val packageName: String,
) : FlowCollector<PacksResponse> {
    override suspend fun emit(value: PacksResponse) {
        // Hidden up front, before enrichment, so it goes away whichever event follows.
        viewModel.hideSpinner()

        val packs = viewModel
            .addExtraInfoToPacksUseCase(
                value.packs,
                value.type,
                value.cancelling
            )

        for (pack in packs) {
            if (pack.status == Pack.Status.Active.value &&
                pack.linked == false
            ) {
                packSelected.element = pack
                break
            }
        }

        // The Ref is never cleared here, so a pack stored earlier still leads to the landing when
        // this response has no match.
        if (packSelected.element != null) {
            viewModel
                .eventsChannel
                .send(DetailUtils.DetailEvents.ShowLandingSubscriptions(packSelected.element!!))
        } else {
            viewModel.eventsChannel.send(DetailUtils.DetailEvents.OpenExternalAppInstall(packageName))
        }
    }
}
