@file:JvmName("SectionMenuFragmentKt")

package ar.com.valrorel.androidtv.sectionMenu

/**
 * The literal values must match wherever these keys are read.
 */
const val PAGE_ID_MENU_KEY = "pageId"
const val NAV_ITEM_ID_MENU_KEY = "navItemId"
