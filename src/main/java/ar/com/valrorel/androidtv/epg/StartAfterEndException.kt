/*
 * Thrown by LoadingRange's start/end constructor when start is after end.
 */
package ar.com.valrorel.androidtv.epg

class StartAfterEndException : Exception()
