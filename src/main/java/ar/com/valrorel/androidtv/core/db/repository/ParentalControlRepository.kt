/*
 * Forwards parental control settings to ParentalControlDao, pairing suspend writes with two
 * non-suspend readers.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.ParentalControlDao
import ar.com.valrorel.androidtv.core.utils.models.ParentalControl

class ParentalControlRepository(private val dao: ParentalControlDao) {

     suspend fun insert(parental: ParentalControl) = dao.insert(parental)

     suspend fun update(parental: ParentalControl) = dao.update(parental)

     fun getParentalControl() = dao.getParentalControl()

     fun getParentalControlAsync() = dao.getParentalControlAsync()

     /**
      * Changes only the temporal access flag through its own DAO query, instead of writing a whole
      * ParentalControl through update.
      */
     suspend fun changeTemporalAccess(access: Boolean) = dao.changeTemporalAccess(access)
}
