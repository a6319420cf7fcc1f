// Stand-in for androidx.tv:tv-material (not served): its opt-in marker.
package androidx.tv.material3

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTvMaterial3Api
