/*
 * String keys for content, series and cast entries; each value equals its constant's name.
 */
package ar.com.valrorel.playback.common

const val CAST_BINGE_EXPANDED = "CAST_BINGE_EXPANDED"
const val CONTENT_ID = "CONTENT_ID"
const val SERIE_ID = "SERIE_ID"
const val CAST_CONTENT_ENTITY = "CAST_CONTENT_ENTITY"
