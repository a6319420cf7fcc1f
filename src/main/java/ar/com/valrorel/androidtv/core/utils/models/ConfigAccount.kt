/*
 * Room entity stored in TABLE_CONFIG_ACCOUNT with one row per account_id, holding the last channel
 * id and a map of language settings keyed by string.
 */
package ar.com.valrorel.androidtv.core.utils.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TABLE_CONFIG_ACCOUNT")
data class ConfigAccount(@PrimaryKey @ColumnInfo(name = "account_id")var accountId: String,
                         @ColumnInfo(name = "last_channel_id") var lastChannelID: String,
                         @ColumnInfo(name = "language_config")var languageConfig: Map<String, LanguageConfig>? = LinkedHashMap())
