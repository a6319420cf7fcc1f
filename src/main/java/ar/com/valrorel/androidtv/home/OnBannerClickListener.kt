/*
 * Callback for clicks on a banner, which is identified by its integer id.
 */
package ar.com.valrorel.androidtv.home

interface OnBannerClickListener {
    fun onItemClick(bannerId: Int)
}
