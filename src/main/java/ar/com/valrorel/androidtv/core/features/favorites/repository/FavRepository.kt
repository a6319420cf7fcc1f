/*
 * Wraps favorites access in Flows: one call fetches all favorites, and two calls add or delete
 * one, each taking both a prebuilt request body and a MyListChangeRequest.
 */
package ar.com.valrorel.androidtv.core.features.favorites.repository

import ar.com.valrorel.androidtv.core.features.favorites.models.AllFavoritesModel
import ar.com.valrorel.core.mylist.domain.models.MyListChangeRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface FavRepository {
    suspend fun getAllFav(): Flow<AllFavoritesModel>
    suspend fun addFav(
        requestBody: RequestBody,
        myListChangeRequest: MyListChangeRequest
    ): Flow<String>

    suspend fun delFav(
        requestBody: RequestBody,
        myListChangeRequest: MyListChangeRequest
    ): Flow<String>
}
