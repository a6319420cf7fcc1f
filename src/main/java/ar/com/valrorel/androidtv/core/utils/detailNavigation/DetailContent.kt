/*
 * Loads the detail parent for an id, type and uri as a Flow that may emit null.
 */
package ar.com.valrorel.androidtv.core.utils.detailNavigation

import kotlinx.coroutines.flow.Flow

interface DetailContent {
    fun getDetailContent(id :String, type : String, uri : String): Flow<ParentContent?>
}
