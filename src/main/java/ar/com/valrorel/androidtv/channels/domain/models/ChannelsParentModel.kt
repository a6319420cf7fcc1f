/*
 * Holds channels, an expiration time and an image pre-cache flag.
 */
package ar.com.valrorel.androidtv.channels.domain.models

data class ChannelsParentModel(var channels : MutableList<ChannelModelEpgAtv> = mutableListOf() , var expirationTime : Long = 0L , var preCachedImg: Boolean = false){
    fun reset(){
        // Clears the list in place, so anyone holding this list sees it empty.
        channels.clear()
        expirationTime = 0L
        preCachedImg = false
    }
}
