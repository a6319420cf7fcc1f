package ar.com.valrorel.core.content.data

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

/** Image sizes (width x height) that the image service scales to; 0 keeps the original side. */
enum class ImgSize(val width: Int, val height: Int) {
    Small(290, 163),
    Large(1280, 720),
}

/**
 * The url of the first image whose usage is listed, in the order of usages:
 * baseUrl/prefix/-/-/width/height/suffix. Null when no image has one of those usages.
 */
fun buildImgUrl(
    images: List<ContentModelLegacy.Image>,
    baseUrl: String,
    usages: List<String>,
    size: ImgSize,
): String? = usages.firstNotNullOfOrNull { usage -> images.firstOrNull { it.usage.equals(usage, true) } }
    ?.let { image -> "$baseUrl/${image.prefix.trim('/')}/-/-/${size.width}/${size.height}/${image.suffix.trim('/')}" }
