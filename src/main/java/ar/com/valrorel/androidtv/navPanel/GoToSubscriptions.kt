/*
 * Models a subscriptions navigation request as a closed set of cases, so a `when` over them can be
 * exhaustive. Each case carries whether the request came from another menu item, and
 * MenuEvents.ShowSubsDrawer wraps one to deliver it.
 */
package ar.com.valrorel.androidtv.navPanel

import android.graphics.Bitmap

sealed class GoToSubscriptions(val isFromAnotherMenuItem: Boolean){
    class Old(isFromAnotherMenuItem: Boolean) : GoToSubscriptions(isFromAnotherMenuItem)
    class ShowSubscriptionsQR(isFromAnotherMenuItem: Boolean) : GoToSubscriptions(isFromAnotherMenuItem) // QR
    class ShowMyAccountQR(isFromAnotherMenuItem: Boolean) : GoToSubscriptions(isFromAnotherMenuItem) // QR
    class ShowSalesOnTvSubscriptions(isFromAnotherMenuItem: Boolean) : GoToSubscriptions(isFromAnotherMenuItem)
    class ShowNative(isFromAnotherMenuItem: Boolean) : GoToSubscriptions(isFromAnotherMenuItem)
    /**
     * This is the only case carrying data beyond the flag: a ready-built QR bitmap, whereas
     * ShowSubscriptionsQR and ShowMyAccountQR carry none.
     */
    class ShowQR(val bitmap: Bitmap, isFromAnotherMenuItem: Boolean) : GoToSubscriptions(isFromAnotherMenuItem)
}
