package ar.com.valrorel.cdp.di

import org.koin.dsl.module

/** The customer-data library. The app loads its module and calls nothing of it, so it declares nothing. */
val cdpModule = module { }
