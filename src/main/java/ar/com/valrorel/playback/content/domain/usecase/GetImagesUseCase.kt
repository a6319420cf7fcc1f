/*
 * Builds large image URLs from a content item's image list by calling buildImgUrl with the
 * configured base URL. Each overload passes its own usage keys. The two ContentModelLegacy
 * overloads turn a null result into an empty string, while the deprecated one can return null.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.core.content.data.ImgSize
import ar.com.valrorel.core.content.data.buildImgUrl
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.torefactor.ContentModel

class GetImagesUseCase(private val urlBase: String) {
    /**
     * Trims just one trailing slash, so "a//" becomes "a/".
     */
    private fun url() = if (urlBase.last() == '/') {
        urlBase.dropLast(1)
    } else {
        urlBase
    }

    operator fun invoke(contentModel: ContentModelLegacy): String {
        return buildImgUrl(contentModel.images, url(), listOf("S_DESC", "DETAILS"), ImgSize.Large).orEmpty()
    }

    operator
    @Deprecated("Use ContentModelLegacy")
    fun invoke(contentModel: ContentModel): String? {
        // Copies each image into the legacy Image type so the same builder can be used. Here the
        // usage keys go in the opposite order from the overload above.
        val images = contentModel.images.map {
            ContentModelLegacy.Image(
                suffix = it.suffix,
                prefix = it.prefix,
                usage = it.usage,
                format = it.format
            )
        }
        return buildImgUrl(images, url(), listOf("DETAILS", "S_DESC"), ImgSize.Large)
    }

    operator fun invoke(images: List<ContentModelLegacy.Image>): String {
        return buildImgUrl(images, url(), listOf("CH_LOGO"), ImgSize.Large).orEmpty()
    }
}
