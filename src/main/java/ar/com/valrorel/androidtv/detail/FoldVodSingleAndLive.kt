/*
 * Folds a content-fetch result of type Either<String, ErrorNetwork> through suspendFold, pairing a
 * VodContentLoader built from the current content, view model, metadata and recording string with
 * a FetchContentErrorHandler on the same view model.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

internal suspend fun Either<String, ErrorNetwork>.foldVodSingleAndLive(
    currentContent: CurrentContent,
    viewModel: DetailViewModel,
    detailMetadataModel: DetailUtils.DetailMetadataModel,
    schudeledRecording: String,
) = suspendFold(
    VodContentLoader(
        currentContent,
        viewModel,
        detailMetadataModel,
        schudeledRecording
    ),
    FetchContentErrorHandler(viewModel)
)
