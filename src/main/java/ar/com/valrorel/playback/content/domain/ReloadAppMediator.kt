/*
 * Declares a single hook, reloadApp, which takes no arguments and returns nothing.
 */
package ar.com.valrorel.playback.content.domain

interface ReloadAppMediator {
    fun reloadApp()
}
