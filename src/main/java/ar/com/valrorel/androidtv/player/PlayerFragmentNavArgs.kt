/*
 * Supplies the fragment's arguments bundle on invoke, throwing IllegalStateException when the
 * fragment has none.
 */
package ar.com.valrorel.androidtv.player

import android.os.Bundle
import androidx.fragment.app.Fragment

private class PlayerFragmentNavArgs(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
		return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
