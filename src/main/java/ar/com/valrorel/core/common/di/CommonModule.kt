package ar.com.valrorel.core.common.di

import ar.com.valrorel.core.common.utils.getJson
import org.koin.dsl.module

/** What the core libraries share: their Json. */
val commonModule = module {
    single { getJson() }
}
