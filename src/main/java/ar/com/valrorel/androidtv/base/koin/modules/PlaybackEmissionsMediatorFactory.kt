/*
 * Builds an EmissionsMediatorImpl for Koin from the ContentRepository found in the calling scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.playback.EmissionsMediatorImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda's arity of 2 matches the Function2 signature, so Koin can call this as a definition that
 * takes a scope and parameters.
 */
class PlaybackEmissionsMediatorFactory : Lambda<EmissionsMediatorImpl>(2), Function2<Scope, ParametersHolder, EmissionsMediatorImpl> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): EmissionsMediatorImpl = EmissionsMediatorImpl(scope.get<ContentRepository>())
}
