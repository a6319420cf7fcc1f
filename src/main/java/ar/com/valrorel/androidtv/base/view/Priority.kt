/*
 * Fixed priority levels, each carrying an integer from 0 (SUPER_LOW) to 4 (SUPER_HIGH).
 */
package ar.com.valrorel.androidtv.base.view

sealed class Priority(val value: Int) {
    object SUPER_HIGH : Priority(4)
    object HIGH : Priority(3)
    object NORMAL : Priority(2)
    object LOW : Priority(1)
    object SUPER_LOW : Priority(0)
}
