/*
 * Sealed event set for recordings, holding only a fetch-failure case with an optional error code.
 */
package ar.com.valrorel.androidtv.recordings

sealed class RecordingsEvents {
    data class ErrorFetchingRecordings(val errorCode: String? = null): RecordingsEvents()

}
