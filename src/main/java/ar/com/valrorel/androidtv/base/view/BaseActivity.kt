package ar.com.valrorel.androidtv.base.view

private const val MENU_LEGACY_TAG = "MenuLegacyFragment"
private const val SEARCH_NAME = "Búsqueda"
/**
 * Keep this id and SEARCH_PAGE_ID_STRING at the same value.
 */
private const val SEARCH_PAGE_ID = 560
private const val SEARCH_PAGE_ID_STRING = "560"
private const val SECTION_MENU_TAG = "SectionMenuFragment"
private const val SECTION_RADIO_TAG = "SectionRadioFragment"
private const val SECTION_TOP_MENU_TAG = "SectionTopMenuFragment"
