/*
 * Hides the shimmer placeholders once loading ends; true does nothing.
 */
package ar.com.valrorel.androidtv.section

suspend fun SectionFragment.onLoadingChanged(loading: Boolean) {
    if (!loading) {
        viewModel.hideShimmers()
    }
}
