/*
 * Error kinds carried by the Error UI state, which defaults to ERROR_PACKAGES.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

enum class TypeError {
    ERROR_PACKAGES_474,
    ERROR_PACKAGES,
    ERROR_REFRESH
}
