/*
 * Player settings: a bitrate threshold and a save-mode default index, both zero unless set, plus
 * metadata overlay and mosaic lists that default to empty.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import ar.com.midarix.attv.android.myminerva.models.playerConfig.MosaicModel

data class PlayerConfig(

    val bitrateThreshold:Int =0,

    val saveModeDefaultIndex:Int =0,

    val metadataOverlay: List<MetadataOverlay> = listOf(),

    val mosaics: List<MosaicModel.Mosaic> = listOf()
)
