package com.valsafen.android.internal.media3

import androidx.media3.common.Metadata

// Returns a list view into the base metadata entries as a list of entries
fun Metadata.asEntryList() : List<Metadata.Entry> {
   return object: AbstractList<Metadata.Entry>() {
      /**
       * The length is read once when the view is created. Entries are fetched from the Metadata on
       * each get.
       */
      private val entryCount = length()

      override fun get(index: Int) = this@asEntryList[index]
      override val size: Int
         get() = entryCount
   }
}
