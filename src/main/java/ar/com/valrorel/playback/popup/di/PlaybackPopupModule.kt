/*
 * Koin module: each request builds a new RedirectComponentUseCase with its popupComponentUseCase
 * resolved by get().
 */
package ar.com.valrorel.playback.popup.di

import ar.com.valrorel.playback.popup.domain.usecase.RedirectComponentUseCase
import org.koin.dsl.module

val playbackPopupModule = module {
    factory { RedirectComponentUseCase(popupComponentUseCase = get()) }
}
