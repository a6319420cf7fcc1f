package ar.com.valrorel.core.tooltipcomponent.data

import ar.com.valrorel.core.database.tooltip.TooltipDatabase
import ar.com.valrorel.core.tooltipcomponent.domain.ITooltipRepository

class ITooltipRepositoryImpl(private val database: TooltipDatabase) : ITooltipRepository {
    override fun emissionButtonAppeared(): Boolean {
        if (database.emissionButtonInteracted) return false
        database.emissionButtonAppearances += 1
        return database.emissionButtonAppearances <= MAX_APPEARANCES
    }

    override fun needShowEmissionTooltip() =
        !database.emissionButtonInteracted && database.emissionButtonAppearances <= MAX_APPEARANCES

    override fun emissionButtonInteracted() {
        database.emissionButtonInteracted = true
    }

    private companion object {
        /** The tooltip goes with the button's first three appearances at most. */
        const val MAX_APPEARANCES = 3
    }
}
