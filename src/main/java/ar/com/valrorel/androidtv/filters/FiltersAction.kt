/*
 * Defines the actions the filters screen can trigger; only DeleteFilter is defined.
 */
package ar.com.valrorel.androidtv.filters

sealed class FiltersAction {
  object DeleteFilter : FiltersAction()
}
