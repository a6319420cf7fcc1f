package ar.com.valrorel.playback.popup.di

import ar.com.valrorel.playback.popup.domain.usecase.RedirectComponentUseCase
import org.koin.dsl.module

/**
 * The player's popup component: NewPlayerViewModel shows and hides it through this use case.
 */
val playbackPopupModule = module {
    factory {
        RedirectComponentUseCase(popupComponentUseCase = get())
    }
}
