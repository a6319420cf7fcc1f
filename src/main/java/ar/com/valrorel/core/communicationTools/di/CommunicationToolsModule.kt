/*
 * Registers the two interstitial use cases with Koin as factories, so each injection gets a new
 * instance; their CoreApi comes from the content library's module.
 */
package ar.com.valrorel.core.communicationTools.di

import ar.com.valrorel.core.communicationTools.domain.useCases.DontShowAgainCommToolUseCase
import ar.com.valrorel.core.communicationTools.domain.useCases.GetCommunicationToolUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The interstitials library; it uses the content library's CoreApi. */
val communicationToolsModule = module {
    factoryOf(::GetCommunicationToolUseCase)
    factoryOf(::DontShowAgainCommToolUseCase)
}
