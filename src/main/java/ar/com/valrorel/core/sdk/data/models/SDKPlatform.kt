package ar.com.valrorel.core.sdk.data.models

/** The client platform that the SDK presents to the middleware; remote config names it. */
enum class SDKPlatform { ANDROID_TV }
