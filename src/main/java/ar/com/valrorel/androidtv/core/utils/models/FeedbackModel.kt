/*
 * Immutable value holding a feedback message, rating, device brand, device model and Android
 * version.
 */
package ar.com.valrorel.androidtv.core.utils.models

data class FeedbackModel(
    val message: String,
    val rating: String,
    val deviceBrand: String,
    val deviceModel: String,
    val androidVersion: Int
)
