/*
 * Returns a new JumpPointUseCase from its no-argument constructor on each call. The scope and
 * parameters holder are not consulted, so no missing binding can make it fail.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.playback.player.domain.usecase.JumpPointUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [JumpPointUseCase]
 */
class JumpPointUseCaseFactory: Lambda<JumpPointUseCase>(2), Function2<Scope, ParametersHolder, JumpPointUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): JumpPointUseCase {
        return JumpPointUseCase()
    }
}
