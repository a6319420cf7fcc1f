/*
 * Wraps PlayerFragment.showPinDialogAndUnblockContent as a one-argument function, so each
 * ContentModel passed in reaches that fragment's PIN dialog.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

private class PlayerFragmentOnStartFunction(private val receiver: PlayerFragment) : Function1<ContentModel, Unit> {
    override fun invoke(contentModel: ContentModel) = receiver.showPinDialogAndUnblockContent(contentModel)
}
