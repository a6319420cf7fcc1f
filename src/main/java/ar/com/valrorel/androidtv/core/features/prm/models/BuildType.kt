/*
 * Lists the four build type constants; declaration order fixes each ordinal.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

enum class BuildType(){ DEV, PROD, PREPRO, STG }
