/*
 * UIState case that, unlike the singleton states, carries an integer errorMsgId, zero by default.
 */
package ar.com.valrorel.androidtv.core.utils.models

class Error(val errorMsgId: Int = 0): UIState()
