/*
 * Failure handler whose handle method discards the throwable, so no event or state change follows.
 */
package ar.com.valrorel.androidtv.detail

class GetRecordingErrorHandler {

  suspend fun handle(e: Throwable) {
    // No-op
  }

}
