package ar.com.valrorel.core.content.domain.models

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

/** The content that the player plays now, and how it plays it. */
data class CurrentContent(
    var content: ContentModelLegacy = ContentModelLegacy(),
    var contentType: State = State.Empty,
) {
    enum class State { Series, LiveNow, CatchUp, Live, Recording, Movie, LiveRestricted, Trailer, Empty }
}
