package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.models.DataEasyLoginSdkModel
import com.google.gson.reflect.TypeToken

// Gson type token used to parse a DataEasyLoginSdkModel from JSON
class LoginViewModelDataSdkModelToken : TypeToken<DataEasyLoginSdkModel?>()
