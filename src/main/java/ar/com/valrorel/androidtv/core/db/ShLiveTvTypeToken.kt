/*
 * Captures RemoteConfig.ShLiveTv as a Gson TypeToken for JSON reading.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

import com.google.gson.reflect.TypeToken

class ShLiveTvTypeToken : TypeToken<RemoteConfig.ShLiveTv>()
