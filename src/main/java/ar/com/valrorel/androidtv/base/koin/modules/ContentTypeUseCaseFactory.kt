/*
 * Creates a ContentTypeUseCase with its no-argument constructor, returning a fresh object on each
 * call. Nothing is resolved from the scope, so no missing binding can make it fail.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.playback.content.domain.usecase.ContentTypeUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [ContentTypeUseCase]
 */
class ContentTypeUseCaseFactory : Lambda<ContentTypeUseCase>(2), Function2<Scope, ParametersHolder, ContentTypeUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContentTypeUseCase {
        return ContentTypeUseCase()
    }
}
