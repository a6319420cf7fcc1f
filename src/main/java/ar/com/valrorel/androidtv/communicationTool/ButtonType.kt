/*
 * Defines three button kinds as a closed set for the communicationTool package.
 */
package ar.com.valrorel.androidtv.communicationTool

enum class ButtonType {
    NEXT,
    ACTION,
    NONE
}
