/*
 * Lists subscription statuses a pack can have; UNKNOWN is first, ordinal zero.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

enum class StatusPack {
    UNKNOWN,
    ACTIVE,
    PENDING_ACTIVATION,
    CANCELED,
    ACTIVE_UNLINKED,
    ACTIVE_WITH_BENEFICE,
    INACTIVE,
    INACTIVE_WITH_BENEFICE,
    INACTIVE_WITH_FULL_PROMO,
    INACTIVE_WITH_NORMAL_PROMO
}
