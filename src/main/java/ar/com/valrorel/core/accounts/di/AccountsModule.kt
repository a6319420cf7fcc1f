/*
 * Registers the accounts library with Koin: one repository for the container, built from the HTTP
 * client and login cache that other modules provide, and a new use case on each injection.
 */
package ar.com.valrorel.core.accounts.di

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.accounts.domain.IAccountsRepository
import ar.com.valrorel.core.accounts.domain.useCases.AddAccountUseCase
import ar.com.valrorel.core.accounts.domain.useCases.DeleteAccountUseCase
import ar.com.valrorel.core.accounts.domain.useCases.EditAccountUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountChannelPacksUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountServicePacksUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountUseCases
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountsInfoUseCases
import ar.com.valrorel.core.accounts.domain.useCases.GetProductTypeUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetTimestampLastPacksUpdateUseCase
import ar.com.valrorel.core.accounts.domain.useCases.RefreshMamushkaTokenUseCase
import org.koin.dsl.bind
import org.koin.dsl.module

/** The accounts library; it calls with the session that the login library keeps. */
val accountsModule = module {
    // single, so every use case shares this one instance; bind also lets it be injected as
    // IAccountsRepository.
    single { AccountsRepository(get(), get()) } bind IAccountsRepository::class
    factory { GetAccountUseCases(get()) }
    // Built like GetAccountUseCases: both call accountToken with the same arguments.
    factory { RefreshMamushkaTokenUseCase(get()) }
    factory { GetAccountsInfoUseCases(get()) }
    factory { AddAccountUseCase(get()) }
    factory { EditAccountUseCase(get()) }
    factory { DeleteAccountUseCase(get()) }
    factory { GetProductTypeUseCase(get()) }
    factory { GetAccountServicePacksUseCase(get()) }
    factory { GetAccountChannelPacksUseCase(get()) }
    // This one gets the LoginDataCache itself, not the repository, since it only reads the packs
    // timestamp.
    factory { GetTimestampLastPacksUpdateUseCase(get()) }
}
