/*
 * Function object that tells the view model to hide its popup component.
 */
package ar.com.valrorel.androidtv.player

class PopupHider(
    private val receiver: PlayerViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.hidePopupComponent()
    }
}
