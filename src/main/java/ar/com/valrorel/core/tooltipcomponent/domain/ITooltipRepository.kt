package ar.com.valrorel.core.tooltipcomponent.domain

/** The emissions button's tooltip: shown while the button has not been used, for its first appearances. */
interface ITooltipRepository {
    /** Counts one more appearance of the button; true when it is one that may carry the tooltip. */
    fun emissionButtonAppeared(): Boolean
    fun needShowEmissionTooltip(): Boolean
    fun emissionButtonInteracted()
}
