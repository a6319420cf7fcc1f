/*
 * Lowercase markers searched for inside a stripe's oTag text to pick a temporality badge.
 */
package ar.com.valrorel.androidtv.section

enum class TemporalityTag(val value: String) {
    COMPLETE("tag_temporalidad_completo_1"),
    PAST("tag_temporalidad_pasado_1"),
    PRESENT("tag_temporalidad_presente_1"),
    FUTURE("tag_temporalidad_futuro_1")
}
