/*
 * Composable lazy-list item that passes the fixed title "Mi Plan" to ShowTitleWithTimeAndDate; as
 * a LazyItemScope extension, it is callable only inside a lazy list item.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ar.com.valrorel.androidtv.base.composable.common.ShowTitleWithTimeAndDate

@Composable
fun LazyItemScope.SubscriptionBundlesScreenItem() {

    ShowTitleWithTimeAndDate("Mi Plan")

}
