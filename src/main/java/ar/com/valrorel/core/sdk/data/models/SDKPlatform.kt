package ar.com.valrorel.core.sdk.data.models

/** The middleware generation that the SDK talks to; remote config names it by these names. */
enum class SDKPlatform { M10, M11 }
