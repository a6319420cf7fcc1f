@file:JvmName("PinRentalsFragmentDialogKt")

package ar.com.valrorel.androidtv.rentals

import android.widget.TextView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.formatPrice
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.detail.utils.DetailUtils

/**
 * Extension function to set up the rental subtitle
 */
fun TextView.setRentalSubtitle(detail: DetailUtils.DetailMetadataModel?, country: Country) {
    // With no detail, the existing text is left unchanged.
    if (detail != null) {
        val currency = country.currencySymbol
        val price = detail.price.formatPrice()

        // The symbol and price are joined with no space. For example, "$" and "100" give "$100".
        text = context?.resources?.getString(
            R.string.rent_forty_eight_hours,
            "$currency$price"
        )
    }
}
