/*
 * Serves two unrelated roles, and each method casts the shared fields to what it needs. apply runs
 * name as raw SQL on the given database and hands the cursor to ab.p_2.j, with an x_2 built from
 * the other fields. onSuccess finishes a Drive rename in DriveViewModel. The Drive constructor
 * fits the Map field because the client's File model is itself a Map.
 */
package app.ui.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.actions.x_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.services.drive.model.File;

import events.ItemClickListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class QueryMapper implements OnSuccessListener, ab.p_2.a_2 {
    public final Object tasks;
    public final Map driveFile;
    public final String name;
    public final Object callback;

    @Override
    public final Object apply(Object database) {
        ab.p_2 reader = (ab.p_2) this.tasks;
        String query = this.name;
        Map extras = this.driveFile;
        wa.a_2.a_3 callback = (wa.a_2.a_3) this.callback;
        SQLiteDatabase db = (SQLiteDatabase) database;
        qa.b_2 logger = ab.p_2.h;
        reader.getClass();
        // name runs with no bound arguments, so the SQL must carry no ? placeholders.
        Cursor cursor = db.rawQuery(query, new String[0]);
        return (wa.a_2) ab.p_2.j(cursor, new x_2(reader, extras, callback));
    }

    @Override
    public final void onSuccess(Object result) {
        DriveViewModel viewModel = (DriveViewModel) this.tasks;
        File record = (File) this.driveFile;
        ItemClickListener callback = (ItemClickListener) this.callback;
        // files must hold a list here, or iterator() throws.
        List<File> list = viewModel.files.getValue();
        Iterator<File> iterator = list.iterator();
        // The renamed file takes its new name in the shown list, found by its id; the list is
        // re-posted, loading ends, and the callback, if any, gets TRUE.
        while (iterator.hasNext()) {
            File existing = iterator.next();
            if (existing.getId().equals(record.getId())) {
                existing.setName(this.name);
            }
        }
        // Setting the same list object again still notifies observers, which is what makes the
        // in-place name change show.
        viewModel.files.setValue(list);
        viewModel.loading.postValue(Boolean.FALSE);
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }

    public QueryMapper(DriveViewModel viewModel, File driveFile, String name, ItemClickListener callback) {
        this.tasks = viewModel;
        this.driveFile = driveFile;
        this.name = name;
        this.callback = callback;
    }
}
