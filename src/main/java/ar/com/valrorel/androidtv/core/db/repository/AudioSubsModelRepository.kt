/*
 * Passes AudioSubsModel reads and writes straight through to AudioSubsModelDao, one call each.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.AudioSubsModelDao
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.AudioSubsModel

class AudioSubsModelRepository (private val audioSubsModelDao: AudioSubsModelDao){

    suspend fun insert(audioSubsModel: AudioSubsModel) {
        // Goes through the DAO's REPLACE insert, so it also overwrites a stored model with the
        // same key. The returned row id is not passed on.
        audioSubsModelDao.insert(audioSubsModel)
    }

    suspend fun getAudioSubsModel (accountId : String): AudioSubsModel?{
        return audioSubsModelDao.getAudioSubsModel(accountId)
    }
    suspend fun updateAudioSubsModel (audioSubsModel: AudioSubsModel) {
        audioSubsModelDao.update(audioSubsModel)
    }

    suspend fun deleteAll () {
        audioSubsModelDao.deleteAll()
    }

    suspend fun getAudioSubsModels () {
        audioSubsModelDao.getAudioSubsModels()
    }

}
