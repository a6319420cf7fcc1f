/*
 * Holds two lazy-list item bodies, each drawing one empty vertical Spacer, 8 dp and 15 dp tall;
 * kept as vals in an object so the same lambda instances are reused rather than rebuilt.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$SectionSubscriptionUnContractedViewKt` {

    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(15.dp))
    }
}
