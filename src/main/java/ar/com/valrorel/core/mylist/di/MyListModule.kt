package ar.com.valrorel.core.mylist.di

import ar.com.valrorel.core.mylist.domain.useCases.MyListChangeUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The account's list library; it uses the content library's CoreApi. */
val myListModule = module {
    factoryOf(::MyListChangeUseCase)
}
