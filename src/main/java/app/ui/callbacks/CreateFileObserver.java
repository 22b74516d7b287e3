package app.ui.callbacks;

import java.io.IOException;

/**
 * Both driveFile and the view model's session must be non-null. An IOException is logged and
 * reported to the observer as null rather than as an error.
 */
public final class CreateFileObserver implements bk.l_2 {
    public final DriveViewModel viewModel;
    public final sd.a_2 driveFile;

    @Override
    public final void b(lk.a_2.a_3 observer) {
        DriveViewModel viewModel = this.viewModel;
        sd.a_2 driveFile = this.driveFile;
        DriveSession session = viewModel.driveSession;
        driveFile.getClass();
        session.getClass();
        sd.c_2 group = new sd.c_2();
        try {
            if (false) {
                throw (IOException) null;
            }
            rd.a_2 service = session.service;
            rd.a_2.c_2 builder = service.new c_2();
            builder.new a_3(group);
            throw null;
        } catch (IOException exception) {
            exception.printStackTrace();
            observer.e(null);
        }
    }

    public CreateFileObserver(DriveViewModel viewModel, sd.a_2 driveFile) {
        this.viewModel = viewModel;
        this.driveFile = driveFile;
    }
}
