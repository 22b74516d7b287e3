package app.ui.callbacks;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.Permission;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;

/**
 * Both driveFile and the view model's session must be non-null. An IOException is logged and
 * reported to the observer as an empty link rather than as an error.
 */
public final class CreateFileObserver implements SingleOnSubscribe {
    public final DriveViewModel viewModel;
    public final File driveFile;

    @Override
    public final void subscribe(SingleEmitter observer) {
        DriveViewModel viewModel = this.viewModel;
        File driveFile = this.driveFile;
        DriveSession session = viewModel.driveSession;
        driveFile.getClass();
        session.getClass();
        // Anyone with the link may read the file; the link is the file's web view address.
        Permission group = new Permission().setType("anyone").setRole("reader");
        try {
            session.service.permissions().create(driveFile.getId(), group).execute();
            observer.onSuccess(session.service.files().get(driveFile.getId()).setFields("webViewLink").execute().getWebViewLink());
        } catch (IOException exception) {
            exception.printStackTrace();
            observer.onSuccess("");
        }
    }

    public CreateFileObserver(DriveViewModel viewModel, File driveFile) {
        this.viewModel = viewModel;
        this.driveFile = driveFile;
    }
}
