/*
 * Picks the loading shimmer style, and only while the section is loading.
 */
package ar.com.valrorel.androidtv.section

import ar.com.valrorel.core.accounts.domain.models.ProductType

suspend fun SectionFragment.updateShimmer(initData: SectionViewModel.SectionInitNecessaryData) {
    val productType = navPanelViewModel.getProductType()

    // A false or null loading value changes nothing.
    if (viewModel.isLoading.value == true) {
        // The new home shimmer needs both the init flag and a shown top menu; a null contract
        // falls back to the old shimmer.
        if (initData.isHomeAndTopMenuEnabled && this@updateShimmer.topMenuContract?.isShowTopMenu() == true) {
            viewModel.setUseNewShimmer()
            binding?.shimmerSection?.setContent {
                // FLOW_SKINNY products get the shimmer without a hero.
                ShimmerHome(withHero = productType != ProductType.FLOW_SKINNY)
            }
        } else {
            viewModel.setUseOldShimmer()
        }
    }
}
