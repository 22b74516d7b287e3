/*
 * Declares the Koin singletons the app resolves: the Room database, the media source and the
 * shared cast view model.
 */
package app.di

import androidx.room.Room
import app.media2.MediaSource
import app.media2.MediaStoreSource
import app.viewmodel2.CastViewModel
import com.dalvato.castto.tv.database.AppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

// The app's Koin definitions.
val appModule = module {
    // One database for the process. Some DAO calls run on the main thread (the favorite check of
    // the file sheet, the clean-up of missing files), so Room is allowed to serve them there.
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "cast_to_tv.db")
            .allowMainThreadQueries()
            .build()
    }
    // Bound only to the MediaSource type, so it is resolved by that type and not by
    // MediaStoreSource.
    single<MediaSource> { MediaStoreSource(androidContext()) }
    // One view model shared by every screen, so devices, the connection and the queues carry over.
    single { CastViewModel(androidApplication(), get()) }
}
