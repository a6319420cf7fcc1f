/*
 * Turns the subscriptions configuration option off by writing false to its state.
 */
package ar.com.valrorel.androidtv.navPanel

fun MenuViewModel.showSubscriptionsConfigOptionOff() {
    _showSubscriptionsConfigOption.value = false
}
