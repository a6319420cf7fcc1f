package ar.com.valrorel.androidtv.player

import android.os.Bundle
import androidx.fragment.app.Fragment

private class PlayerFragmentNavArgs(private val thisNavArgs: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
		// Throws rather than return null, so reading arguments that were never set fails at once.
		return thisNavArgs.arguments ?: throw IllegalStateException("Fragment ${thisNavArgs} has null arguments")
    }
}
