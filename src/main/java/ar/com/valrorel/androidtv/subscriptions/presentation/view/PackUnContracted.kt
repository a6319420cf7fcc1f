package ar.com.valrorel.androidtv.subscriptions.presentation.view

import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales.StatusPack

/**
 * Información de cada pack no contratado/activado
 * @param brand: Nombre largo del pack
 * @param secondName: Nombre corto del pack
 * @param status: Estado del pack
 * @param promoMonth: Cantidad de meses de promoción
 * @param percentage: Porcentaje de descuento
 */
data class PackUnContracted(
    val brand: String,
    val secondName: String,
    val status: StatusPack,
    val promoMonth: String = "",
    val percentage: String = ""
)
