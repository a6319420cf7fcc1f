/*
 * A Parcelable copy of a core CommunicationTool, so the dialog's data can be written to a Parcel.
 */
package ar.com.valrorel.androidtv.communicationTool

import android.os.Parcelable
import ar.com.valrorel.core.communicationTools.presentation.models.CommunicationTool
import kotlinx.parcelize.Parcelize

/** The interstitial as the dialog shows it: its title and its pages. */
@Parcelize
data class CommunicationToolView(
    val id: String,
    val title: String,
    val pages: List<CommunicationToolPageView>,
) : Parcelable {
    companion object {
        /**
         * Copies id and title unchanged and converts each page with
         * CommunicationToolPageView.create, keeping page order; no pages gives an empty list.
         */
        fun create(communicationTool: CommunicationTool) = CommunicationToolView(
            communicationTool.id,
            communicationTool.title,
            communicationTool.pages.map { CommunicationToolPageView.create(it) },
        )
    }
}
