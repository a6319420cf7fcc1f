package ar.com.valrorel.audiosubs

/** The Spanish name of a language code (its first two letters), or the text itself when unknown. */
fun getLanguageLabel(text: String?): String = when (text?.take(2)?.lowercase()) {
    null, "" -> ""
    "es", "sp" -> "Español"
    "en" -> "Inglés"
    "pt", "po" -> "Portugués"
    "fr" -> "Francés"
    "it" -> "Italiano"
    "de" -> "Alemán"
    "of" -> "Desactivado"
    else -> text
}
