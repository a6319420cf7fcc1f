/*
 * Holds the text, image and button settings of one communication-tool page in a form that can be
 * written to an Android Parcel. create copies the fields one to one from a CommunicationToolPage.
 * writeToParcel and CREATOR write and read the same ten values in the same order.
 */
package ar.com.valrorel.androidtv.communicationTool

import android.os.Parcel
import android.os.Parcelable
import ar.com.valrorel.core.communicationTools.presentation.models.CommunicationToolPage

data class CommunicationToolPageView(val id: String, val image: String, val description: String, val hasAction: Boolean, val buttonAction: String, val hasNextAction: Boolean, val buttonNext: String, val hasBackAction: Boolean, val buttonBack: String, val notShowAgain: Boolean) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    /**
     * Booleans are written as the ints 1 or 0. The write order must match the read order in
     * createFromParcel, or the values would be read back into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(image)
        dest.writeString(description)
        dest.writeInt(if (hasAction) 1 else 0)
        dest.writeString(buttonAction)
        dest.writeInt(if (hasNextAction) 1 else 0)
        dest.writeString(buttonNext)
        dest.writeInt(if (hasBackAction) 1 else 0)
        dest.writeString(buttonBack)
        dest.writeInt(if (notShowAgain) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommunicationToolPageView> {
            // Any nonzero int is read back as true. The !! throws if a string slot holds null.
            override fun createFromParcel(parcel: Parcel) = CommunicationToolPageView(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0)
            // The array has the requested size and every slot is null.
            override fun newArray(size: Int) = arrayOfNulls<CommunicationToolPageView>(size)
        }

        fun create(communicationToolPage: CommunicationToolPage) = CommunicationToolPageView(communicationToolPage.id, communicationToolPage.image, communicationToolPage.description, communicationToolPage.hasAction, communicationToolPage.buttonAction, communicationToolPage.hasNextAction, communicationToolPage.buttonNext, communicationToolPage.hasBackAction, communicationToolPage.buttonBack, communicationToolPage.notShowAgain)
    }
}
