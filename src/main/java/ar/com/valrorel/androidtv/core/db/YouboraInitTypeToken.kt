/*
 * Captures RemoteConfig.YouboraInit as a Gson TypeToken for deserializing its JSON.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

import com.google.gson.reflect.TypeToken

class YouboraInitTypeToken : TypeToken<RemoteConfig.YouboraInit>()
