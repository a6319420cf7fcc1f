/*
 * Turns the service's country answer into a Country through the extension mappers and emits
 * exactly one value per collection. A recognised country also stores its region id and a country
 * name into two preference stores as a side effect. The network call and the stores run on the IO
 * dispatcher.
 */
package ar.com.valrorel.androidtv.core.features.geo

import ar.com.valrorel.androidtv.base.utils.buildType
import ar.com.valrorel.androidtv.core.features.config.data.GeoService
import ar.com.valrorel.androidtv.core.features.prm.models.BuildType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.accounts.data.remote.models.LocalizationInfo

import com.russhwolf.settings.Settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GeoRepositoryImp(
    private val service: GeoService,
    private val sharedPreferencesRepository: SharedPreferencesRepository
): GeoRepository {

    override fun getCountry(): Flow<Country> = flow {
        service.getCountry().getCountry().let {
            // Because codes map back to their own objects, this holds only when the detected
            // country is a listed one; NoneCountry skips the stores.
            if(it.code.getCountry() != Country.NoneCountry) {
                sharedPreferencesRepository.setRegion(it.regionId)
                Settings().putString("countryNameGeoLocation",
                    LocalizationInfo.Country.getCountryString(it.code))
                // In STG builds the stored region is the detected one, but the emitted value is
                // always Argentina.
                if( buildType == BuildType.STG){
                    emit(Country.Argentina)
                }else{
                    emit(it)
                }
            } else {
                emit(it)
            }
        }
    }.flowOn(Dispatchers.IO)
}
