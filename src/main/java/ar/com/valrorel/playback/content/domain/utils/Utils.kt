/*
 * Picks one image from a list by matching its usage field; the public overload wraps a single
 * value in an array for the private search.
 */
package ar.com.valrorel.playback.content.domain.utils

import ar.com.valrorel.playback.content.torefactor.ContentModel

internal object Utils {
    fun List<ContentModel.Image>.getBestImage(value: String): ContentModel.Image {
        return getBestImage(arrayOf(value))
    }

    private fun List<ContentModel.Image>.getBestImage(allowedValues: Array<String>): ContentModel.Image {
        if (allowedValues.isEmpty()) {
            return ContentModel.Image()
        }

        // Earlier allowed values win; within one value, the first image in list order is returned,
        // and with no match an Image with usage "undefined" comes back.
        allowedValues.forEach { allowedValue ->
            this.forEach { image ->
                if (image.usage == allowedValue) {
                    return image
                }
            }
        }
        return ContentModel.Image(usage = "undefined")
    }
}
