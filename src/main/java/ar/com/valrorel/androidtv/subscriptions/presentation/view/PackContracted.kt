package ar.com.valrorel.androidtv.subscriptions.presentation.view

import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales.StatusPack

/**
 * Pack contratado
 * @param brand Nombre largo
 * @param secondName Nombre corto
 * @param status Estado
 * @param thirdPartyId ID de la tercera parte
 */
data class PackContracted(
    val brand: String,
    val secondName: String,
    val status: StatusPack,
    val thirdPartyId: String = ""
)
