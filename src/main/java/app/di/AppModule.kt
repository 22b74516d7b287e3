package app.di

import org.koin.dsl.module

// The app's Koin definitions.
val appModule = module { }
