/*
 * Keeps the emission button's tooltip state in TooltipDatabase under a single key: a count of the
 * button's appearances and a flag that is set once it is used.
 */
package ar.com.valrorel.core.tooltipcomponent.data

import ar.com.valrorel.core.database.tooltip.TooltipDatabase
import ar.com.valrorel.core.tooltipcomponent.domain.ITooltipRepository

class ITooltipRepositoryImpl(private val database: TooltipDatabase) : ITooltipRepository {
    override fun emissionButtonAppeared(): Boolean {
        // Once the button has been used, appearances are no longer counted.
        if (database.readInteracted(EMISSION_BUTTON)) return false
        val appearances = database.readAppearances(EMISSION_BUTTON) + 1
        database.saveAppearances(EMISSION_BUTTON, appearances)
        // The stored count goes up by one on each call: from 0 to 1, 2 and 3 return true, and the
        // fourth call and later return false.
        return appearances <= MAX_APPEARANCES
    }

    /**
     * This reads the count without adding to it, so it stays true while the stored count is 3 or
     * less, which includes right after the third appearance.
     */
    override fun needShowEmissionTooltip() =
        !database.readInteracted(EMISSION_BUTTON) && database.readAppearances(EMISSION_BUTTON) <= MAX_APPEARANCES

    override fun emissionButtonInteracted() = database.saveInteracted(EMISSION_BUTTON, true)

    private companion object {
        const val EMISSION_BUTTON = "emission_button"

        /** The tooltip goes with the button's first three appearances at most. */
        const val MAX_APPEARANCES = 3
    }
}
