/*
 * Either Active or Expired; being sealed, a when over it needs no else branch.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

sealed class PRMState {
    object Active: PRMState()
    object Expired: PRMState()
}
