/*
 * Search events; the error-dialog event carries a nullable code and a retry count.
 */
package ar.com.valrorel.androidtv.search

sealed class NewSearchEvents {
    data class ShowSearchErrorDialog(
        val errorCode: String?,
        val retryDialogCallCount: Int
    ) : NewSearchEvents()
}
