/*
 * Builds the display settings for a row of content slots, either from a domain stripe, from a
 * search result or from fixed presets. The stripe overload converts the domain enums into this
 * class's own Orientation, Scaling and Effect and reads flags from the stripe, using the private
 * tag search to scan its oTag text for markers. The other factories set every flag to false.
 */
package ar.com.valrorel.androidtv.section

import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.OnClick
import ar.com.valrorel.core.search.domain.models.SearchItem
import ar.com.valrorel.core.search.domain.models.isChannelStripeType
import ar.com.valrorel.core.pages.domain.models.Effect as DomainEffect
import ar.com.valrorel.core.pages.domain.models.Orientation as DomainOrientation
import ar.com.valrorel.core.pages.domain.models.Scaling as DomainScaling

data class SlotsConfiguration(
    val orientation: Orientation,
    val scaling: Scaling,
    val effect: Effect,
    val hasExtraHeight: Boolean,
    val showProgress: Boolean,
    val isAdult: Boolean,
    val showTagTopTen: Boolean,
    val showTagRevival: Boolean,
    val showPlayButton: Boolean,
    val temporalityTag: TemporalityTag? = null,
    val isContinueWatching: Boolean = false,
) {
    enum class Orientation {
        PORTRAIT, LANDSCAPE, SQUARE
    }

    /**
     * Each size carries a percentage relative to MEDIUM at 100, so SMALL is 80 and LARGE is 120.
     */
    enum class Scaling {
        SMALL {
            override val scalePercent = 80
        },
        MEDIUM {
            override val scalePercent = 100
        },
        LARGE {
            override val scalePercent = 120
        },
        ;

        abstract val scalePercent: Int
    }

    enum class Effect {
        ROUNDED,
        NONE,
        CIRCLE
    }

    companion object {
        /**
         * Maps the stripe one field at a time, and each when covers every domain constant with no
         * else branch, so a new domain constant will not compile until it is mapped here.
         */
        fun create(stripe: DefaultStripe, cwSlotCoverInfoIsEnabled: Boolean): SlotsConfiguration {
            return SlotsConfiguration(
                orientation = when (stripe.orientation) {
                    DomainOrientation.PORTRAIT -> Orientation.PORTRAIT
                    // CUSTOM and SIXTEEN_NINE have no shape of their own here and are drawn as
                    // LANDSCAPE.
                    DomainOrientation.LANDSCAPE, DomainOrientation.CUSTOM, DomainOrientation.SIXTEEN_NINE -> Orientation.LANDSCAPE
                    DomainOrientation.SQUARE -> Orientation.SQUARE
                },
                scaling = when (stripe.scaling) {
                    DomainScaling.SMALL -> SlotsConfiguration.Scaling.SMALL
                    DomainScaling.MEDIUM -> SlotsConfiguration.Scaling.MEDIUM
                    DomainScaling.LARGE -> SlotsConfiguration.Scaling.LARGE
                },
                effect = when (stripe.defaultStyle.effect) {
                    DomainEffect.ROUNDED -> Effect.ROUNDED
                    DomainEffect.NONE -> Effect.NONE
                },
                hasExtraHeight = (stripe.isContinueWatching && cwSlotCoverInfoIsEnabled) || stripe.isLiveTVMinervaTrending,
                showProgress = stripe.progressBar,
                isAdult = stripe.isAdultStripe,
                showTagTopTen = stripe.defaultStyle.tags.oTag?.contains("TOP10") ?: false,
                showTagRevival = stripe.defaultStyle.tags.oTag?.contains("REVIV\u00cd") ?: false,
                showPlayButton = stripe.defaultStyle.onCLick == OnClick.PLAYER,
                temporalityTag = containsAnyTemporalityTag(stripe.defaultStyle.tags.oTag),
                isContinueWatching = stripe.isContinueWatching,
            )
        }

        /**
         * A search result is portrait unless its stripe type counts as a channel, in which case it
         * is square; every flag is false.
         */
        fun create(searchItem: SearchItem): SlotsConfiguration {
            return SlotsConfiguration(
                SlotsConfiguration.Orientation.PORTRAIT.takeUnless { isChannelStripeType(searchItem.stripeType) }
                    ?: SlotsConfiguration.Orientation.SQUARE,
                SlotsConfiguration.Scaling.MEDIUM,
                SlotsConfiguration.Effect.ROUNDED,
                false,
                false,
                false,
                false,
                false,
                false,
            )
        }

        fun createDefault(): SlotsConfiguration {
            return SlotsConfiguration(
                SlotsConfiguration.Orientation.PORTRAIT,
                SlotsConfiguration.Scaling.MEDIUM,
                SlotsConfiguration.Effect.ROUNDED,
                false,
                false,
                false,
                false,
                false,
                false,
            )
        }

        /**
         * In this class only this preset produces Effect.CIRCLE, since the stripe mapping yields
         * only ROUNDED or NONE.
         */
        fun creationRadio() =
            SlotsConfiguration(
                SlotsConfiguration.Orientation.SQUARE,
                SlotsConfiguration.Scaling.MEDIUM,
                SlotsConfiguration.Effect.CIRCLE,
                false,
                false,
                false,
                false,
                false,
                false,
            )

        /**
         * Returns the first TemporalityTag, in declaration order, whose value appears in the
         * lowercased oTag, or null when oTag is null or empty or nothing matches. The values are
         * already lowercase, so the case of oTag does not matter. If oTag holds both the COMPLETE
         * and PAST values, COMPLETE wins because it is declared first.
         */
        private fun containsAnyTemporalityTag(oTag: String?): TemporalityTag? {
            if (oTag.isNullOrEmpty()) return null

            return TemporalityTag.entries.firstOrNull { tag ->
                oTag.lowercase().contains(tag.value)
            }
        }
    }
}
