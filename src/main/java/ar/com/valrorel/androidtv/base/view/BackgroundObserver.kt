/*
 * A lifecycle observer that keeps a navigation listener registered from onResume until onStop. On
 * each destination change it tells updateBackgroundUI whether the section page shown is the home
 * page, together with the latest product type.
 */
package ar.com.valrorel.androidtv.base.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.core.accounts.domain.models.ProductType

class BackgroundObserver(
    private val navController: NavController,
    private var productType: ProductType?,
    private val isPageHome: (pageId: String) -> Boolean,
    private val updateBackgroundUI: (isHome: Boolean, productType: ProductType?) -> Unit
): DefaultLifecycleObserver {

    /**
     * The new type is not pushed to the UI here; the next destination change picks it up.
     */
    fun updateProductType(newProductType: ProductType?) {
        productType = newProductType
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Removing first keeps the listener from being added twice when onResume runs again
        // without an onStop in between.
        navController.removeOnDestinationChangedListener(listener)
        navController.addOnDestinationChangedListener(listener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        navController.removeOnDestinationChangedListener(listener)
    }

    private val listener = NavController.OnDestinationChangedListener { _, destination, arguments ->
        if(destination.id == R.id.nav_fragment_section) {
            // Missing arguments or a missing pageId both fall back to "0" before isPageHome is
            // asked.
            val pageId = arguments?.getString("pageId", "0") ?: "0"
            val isHome = isPageHome(pageId)
            updateBackgroundUI(isHome, productType)
        }else{
            // Any destination other than the section fragment is treated as not home.
            updateBackgroundUI(false, productType)
        }
    }
}
