/*
 * A Throwable subclass with no fields, told apart only by its type.
 */
package ar.com.valrorel.androidtv.core.features.config.domain

class UpdateAvailableException : Throwable()
