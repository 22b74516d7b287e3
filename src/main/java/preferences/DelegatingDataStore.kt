package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** Delegates to the wrapped store and freezes the preferences returned by each update. **/
internal class DelegatingDataStore(private val delegate: DataStore<Preferences>) :
DataStore<Preferences> {
    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        // Each update is wrapped so the delegate stores a frozen result, while reads pass through
        // unchanged.
        return delegate.updateData { prefs -> UpdateDataCoroutine(transform).run(prefs) }
    }
}
