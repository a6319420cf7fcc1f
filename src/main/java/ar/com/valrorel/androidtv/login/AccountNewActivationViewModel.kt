/*
 * Backs the new-account activation screen. It loads the remote configuration, then serves the
 * contact phone number and a QR code built from the configured activation URL. It also sends
 * page-view analytics whose names depend on whether the current country is Uruguay.
 * initializeRemoteConfig must have completed, signalled by isFinishLoadRC turning true, before the
 * phone or QR getters run, because both read the lateinit remoteConfig.
 */
package ar.com.valrorel.androidtv.login

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase

import kotlinx.coroutines.launch

class AccountNewActivationViewModel(
  private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
  private val generateQrCodeUseCase: GenerateQrCodeUseCase,
  private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
  private val getCountryUseCase: GetCountryUseCase,
) : ViewModel() {
  /**
   * Reading this before initializeRemoteConfig assigns it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var remoteConfig: RemoteConfig

  private val _isFinishLoadRC = MutableLiveData(false)
  val isFinishLoadRC: LiveData<Boolean>
    get() = _isFinishLoadRC

  fun initializeRemoteConfig() {
    viewModelScope.launch {
      // When the repository returns null, remoteConfig stays unassigned and the flag stays false.
      remoteConfigRepositoryDb.getRemoteConfig()?.let {
        remoteConfig = it
        _isFinishLoadRC.postValue(true)
      }
    }
  }
  fun getNumberContactUs(): String = remoteConfig.accountNewActivation.numberPhone

  // Size and color keep the use case's defaults; only the activation URL is supplied.
  fun getNewAccountActivationQrCode(): Bitmap = generateQrCodeUseCase(
    url = remoteConfig.accountNewActivation.qrActivationUrl
  )

  fun isCountryUy() = getCountryUseCase().code == Country.Uruguay.code

  /**
   * Uruguay reports the error-463 page name, and every other country reports the activation page
   * name.
   */
  fun trackAccountNewActivationScreenView() {
    if (isCountryUy()) {
      sendAnalyticsPageViewUseCase("Error_463_sin_flow_id_activo")
    } else {
      sendAnalyticsPageViewUseCase("Activar_cuenta")
    }
  }

  /**
   * Outside Uruguay this sends nothing.
   */
  fun sendAnalyticsBackPressed() {
    if (isCountryUy()) {
      sendAnalyticsPageViewUseCase(
        "Activacion_flow",
        Pair("Action", "Volver"),
        Pair("Error", "Error_463_sin_flow_id_activo")
      )
    }
  }
}
