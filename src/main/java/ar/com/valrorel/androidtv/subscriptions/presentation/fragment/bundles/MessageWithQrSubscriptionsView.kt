package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * With runtime retention, reflection can see this annotation while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MessageWithQrSubscriptionsView
