package ar.com.valrorel.core.common

/** The environment the app is built for; ENV_NAME tags what it logs. */
enum class BuildType(val ENV_NAME: String) { DEV("dev"), STG("stg"), PREPRO("prepro"), PROD("prod") }

/** This build's environment: the app is built for production (BuildConfig.BUILD_TYPE). */
val buildType: BuildType = BuildType.PROD
