/*
 * Stores per-account settings through ConfigAccountDao: the last watched channel and the language
 * configuration, each through a suspend call.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.ConfigAccountDao
import ar.com.valrorel.androidtv.core.utils.models.ConfigAccount
import ar.com.valrorel.androidtv.core.utils.models.LanguageConfig

class ConfigAccountRepository(private val dao: ConfigAccountDao) {

     suspend fun insert(configAccount: ConfigAccount){
          dao.insert(configAccount)
    }

    /**
     * Behaves as a manual upsert. If findById returns a row, only its channel is changed. If it
     * returns null, a new ConfigAccount is inserted with the customer id and channel.
     */
    suspend fun changeLastChannel(channelId: String, customerId: String){
        val account = dao.findById(customerId)
        account?.let {
            dao.changeLastChannel(channelId, customerId)
        } ?: dao.insert(ConfigAccount(customerId, channelId))
    }

    suspend fun getLastChannelOf(accountId: String): String? = dao.getLastChannelOf(accountId)

    suspend fun  findById(selectedAccountId: String) = dao.findById(selectedAccountId)


    suspend fun updateLangConfig(languageConfig: Map<String,LanguageConfig>, accountId: String){
        dao.updateLangConfig(languageConfig,accountId)
    }

}
