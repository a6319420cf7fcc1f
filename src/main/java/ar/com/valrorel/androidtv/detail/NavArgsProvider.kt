/*
 * Supplies the fragment's argument bundle on demand.
 */
package ar.com.valrorel.androidtv.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
  override fun invoke(): Bundle {
    // Fails fast with IllegalStateException when no arguments were set.
    return fragment.arguments
      ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }

}
