/*
 * Pairs two objects and reads them differently depending on which interface method is called. As a
 * database function, they are an event store and a transport context, used to check whether any
 * event exists for that context. As an error consumer, they are a view model and a file item. For
 * both invoke overloads, they are arguments forwarded to a_2. Each method casts c and d to its own
 * types, so an instance only works for the method that matches what it was built with.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.m_2;

import codec.PayloadEncoding;
import io.reactivex.functions.Consumer;
import app.onedrive.model.FileItem;
import notification.TransferNotifier;
import app.onedrive.handlers.OneDriveViewModel;
import persistence.EventStore;
import transport.BackendContext;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2, Consumer,
        EventStore.DatabaseFunction {
    public final Object c;
    public final Object d;

    public n_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.c;
        BackendContext request = (BackendContext) this.d;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        store.getClass();
        Long id = EventStore.findTransportContextId(database, request);

        Boolean hasEvents;
        // With no stored context row, no event can reference it, so the query is skipped and false
        // is returned.
        if (id == null) {
            hasEvents = Boolean.FALSE;
        } else {
            // LIMIT 1 makes this an existence check: moveToNext is true only if at least one
            // events row has this context id. The query runs on the store's own database handle,
            // while the context lookup uses the database passed in.
            Cursor cursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{id.toString()});
            try {
                hasEvents = cursor.moveToNext();
            } finally {
                // Closing in finally releases the cursor even if moveToNext throws.
                cursor.close();
            }
        }

        return hasEvents;
    }

    @Override
    public final void accept(Object obj) {
        OneDriveViewModel viewModel = (OneDriveViewModel) this.c;
        final FileItem item = (FileItem) this.d;
        final Throwable error = (Throwable) obj;
        // The failure notice uses the item's name and is shown before the item is dropped from the
        // view model's download list.
        TransferNotifier.getInstance(viewModel.getApplication()).showFailure(item.name, true);
        viewModel.removeDownloadItem(item);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.u((b_2.a_2) this.c, (an_2.a_2) this.d, (b_2) obj);
    }

    @Override
    public final void invoke(Object obj, m_2 flags) {
        // This two-argument overload passes the flags object through to a_2.M together with both
        // fields.
        a_2.M((a_2) this.c, (an_2) this.d, (b_2) obj, flags);
    }
}
