/*
 * Stores one pending event in SQLite when used as a database function. If the database file has
 * reached the configured byte limit, it records a drop and returns -1. Otherwise it finds or
 * creates the transport context row and inserts the event, any payload chunks and one row per
 * metadata entry, returning the event row id. The same three fields are read as a view model, a
 * local file and a remote file record for a download success callback, or as arguments forwarded
 * to a_2.L.
 */
package com.applovin.exoplayer2.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.google.android.gms.tasks.OnSuccessListener;

import codec.PayloadEncoding;
import app.ui.callbacks.DriveViewModel;
import events.EventBus;
import metrics.DroppedEventInfo;
import notification.TransferNotifier;
import messages.FileDownloadedEvent;
import persistence.EventStore;
import priority.PriorityCodes;
import app.records.Record;
import transport.BackendContext;
import transport.PendingEvent;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class p0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnSuccessListener, EventStore.DatabaseFunction {
    public final Object c;
    public final Object d;
    public final Object e;

    public p0_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.c;
        PendingEvent currentEvent = (PendingEvent) this.d;
        BackendContext transportContext = (BackendContext) this.e;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // page_size holds the product of page size and page count, which is the database size in
        // bytes; for example, 4096-byte pages times 250 pages gives 1,024,000.
        long page_size = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxSize = eventStore.config.maxStorageBytes();
        Long result;
        // At or above the limit the event is not stored: one dropped event is recorded as
        // CACHE_FULL under its transport name, and -1 is returned instead of a row id.
        if (page_size >= maxSize) {
            eventStore.recordDroppedEvent(1L, DroppedEventInfo.Reason.CACHE_FULL, currentEvent.transportName());
            result = -1L;
        } else {
            Long id = EventStore.findTransportContextId(database, transportContext);
            long context_id;
            if (id != null) {
                context_id = id.longValue();
            } else {
                // A new context row starts with next_request_ms 0. Extras are stored as Base64
                // text with default flags and are left out when absent.
                ContentValues values = new ContentValues();
                values.put("backend_name", transportContext.backendName());
                values.put("priority", Integer.valueOf(PriorityCodes.toValue(transportContext.priority())));
                values.put("next_request_ms", Integer.valueOf(0));
                if (transportContext.extras() != null) {
                    values.put("extras", Base64.encodeToString(transportContext.extras(), 0));
                }
                // insert returns the new row id, which links the event row to this context.
                context_id = database.insert("transport_contexts", null, values);
            }

            int maxBlobSize = eventStore.config.maxBlobBytes();
            byte[] payload = currentEvent.payload().bytes;
            // Payloads up to maxBlobBytes are kept in the events row itself. Larger ones leave an
            // empty payload there and are written in chunks below.
            boolean isInline = payload.length <= maxBlobSize;
            ContentValues contentValues = new ContentValues();
            contentValues.put("context_id", Long.valueOf(context_id));
            contentValues.put("transport_name", currentEvent.transportName());
            contentValues.put("timestamp_ms", Long.valueOf(currentEvent.eventMillis()));
            contentValues.put("uptime_ms", Long.valueOf(currentEvent.uptimeMillis()));
            contentValues.put("payload_encoding", currentEvent.payload().encoding.name);
            contentValues.put("code", currentEvent.code());
            contentValues.put("num_attempts", Integer.valueOf(0));
            contentValues.put("inline", Boolean.valueOf(isInline));
            contentValues.put("payload", isInline ? payload : new byte[0]);
            // This event row id is what every chunk row and metadata row references.
            long insert = database.insert("events", null, contentValues);
            if (!isInline) {
                // Payloads over the row limit are stored in numbered chunks
                int length = (int) Math.ceil(((double) payload.length) / ((double) maxBlobSize));
                for (int part = 1; part <= length; part++) {
                    // With a 10-byte payload and maxBlobSize 4, length is ceil(10/4) = 3, and the
                    // parts cover bytes 0-4, 4-8 and 8-10, with sequence numbers 1, 2 and 3.
                    byte[] copyOfRange = Arrays.copyOfRange(payload, (part - 1) * maxBlobSize, Math.min(part * maxBlobSize, payload.length));
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("event_id", Long.valueOf(insert));
                    contentValues2.put("sequence_num", Integer.valueOf(part));
                    contentValues2.put("bytes", copyOfRange);
                    database.insert("event_payloads", null, contentValues2);
                }

            }

            // Each metadata entry becomes its own event_metadata row keyed by the event id, with
            // both key and value cast to String.
            for (Map.Entry entry : Collections.unmodifiableMap(currentEvent.metadata()).entrySet()) {
                ContentValues metadataValues = new ContentValues();
                metadataValues.put("event_id", Long.valueOf(insert));
                metadataValues.put("name", (String) entry.getKey());
                metadataValues.put("value", (String) entry.getValue());
                database.insert("event_metadata", null, metadataValues);
            }
            result = insert;
        }

        return result;
    }

    @Override
    public final void onSuccess(Object obj) {
        DriveViewModel viewModel = (DriveViewModel) this.c;
        final File file = (File) this.d;
        final com.google.api.services.drive.model.File record = (com.google.api.services.drive.model.File) this.e;
        Void ignored = (Void) obj;
        viewModel.getClass();
        // On download success, a FileDownloadedEvent carrying the local path is posted and the
        // notification is set to 100 under the remote name. The record is then removed from the
        // view model's downloads, and the Void result is ignored.
        EventBus.getInstance().post(new FileDownloadedEvent(file.getPath()));
        TransferNotifier.getInstance(viewModel.getApplication()).showProgress(100, record.getName(), true);
        viewModel.removeDownload(record);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.L((b_2.a_2) this.c, (j_2) this.d, (m_2) this.e, (b_2) obj);
    }
}
