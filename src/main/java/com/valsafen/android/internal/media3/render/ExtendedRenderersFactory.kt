/*
 * Gives the player cue tracks through the metadata path instead of a text renderer. The metadata
 * hook first adds a MetadataRenderer whose decoder factory accepts only media3 cue samples,
 * wrapped so it reports itself as a text renderer. It then adds a standard MetadataRenderer, and
 * the text hook adds nothing.
 */
package com.valsafen.android.internal.media3.render

import android.content.Context
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.metadata.MetadataRenderer
import androidx.media3.exoplayer.text.TextOutput
import com.valsafen.android.internal.media3.text.CueMetadataDecoder.CueMetadataDecoderFactory
import java.util.ArrayList

/**
 * outputMetadataEarly is passed unchanged to both metadata renderers.
 */
@OptIn(UnstableApi::class)
internal class ExtendedRenderersFactory(
    context: Context,
    private val outputMetadataEarly: Boolean = false,
) : DefaultRenderersFactory(context) {

    override fun buildMetadataRenderers(
        context: Context,
        output: MetadataOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        // cue metadata renderer, wrapped so that it reports itself as a text renderer
        out.add(MetadataForwardingRenderer(MetadataRenderer(
            output,
            outputLooper,
            CueMetadataDecoderFactory,
            outputMetadataEarly
        )))
        // This renderer is added second and uses the library's default decoders, so non-cue
        // metadata such as ID3 still reaches the same output.
        out.add(MetadataRenderer(
            output,
            outputLooper,
            MetadataDecoderFactory.DEFAULT,
            outputMetadataEarly
        ))
    }

    override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        // no-op: no text renderers are added
    }
}
