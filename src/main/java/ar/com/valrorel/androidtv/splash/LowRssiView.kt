package ar.com.valrorel.androidtv.splash

/**
 * Declares no members, so it only marks what it annotates.
 */
annotation class LowRssiView
