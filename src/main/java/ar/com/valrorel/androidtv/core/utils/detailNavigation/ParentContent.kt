/*
 * Marker type for whatever a DetailContent strategy loads. It declares no members.
 */
package ar.com.valrorel.androidtv.core.utils.detailNavigation

interface ParentContent
