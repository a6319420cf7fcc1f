/*
 * Default audio language and subtitle pair, used as the values of ConfigAccount.languageConfig.
 */
package ar.com.valrorel.androidtv.core.utils.models

data class LanguageConfig (var defaultAudioLanguage: String,
                           var defaultAudioSubtitle: String)
