/*
 * Room entity for parental control settings: enable and purchase flags, movie and TV rating
 * integers, and a pin, each with a constructor default.
 */
package ar.com.valrorel.androidtv.core.utils.models

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class ParentalControl(@ColumnInfo(name = "parental_control_enable")var parentalControlEnable:Boolean = false,
                           @ColumnInfo(name = "parental_control_purchase")var parentalControlPurchase:Boolean= false,
                           @ColumnInfo(name = "movie_rating")var movieRating: Int = 0,
                           @ColumnInfo(name = "tv_rating")var tvRating: Int = 0,
                           @ColumnInfo(name = "pin")var pin: String = "1234"){
    /**
     * Declared outside the constructor, so each new instance gets id 1 and the id plays no part in
     * data-class equals or copy.
     */
    @PrimaryKey @NonNull var id = 1
    /**
     * Ignored by Room, so it is never persisted and reads back as false on every loaded instance.
     */
    @Ignore var temporalAccess :Boolean = false
}
