package app.callbacks2;

import ek.b_2;

public final class FlagSetter implements b_2 {
    public final int mode;
    public final DownloadViewModel viewModel;

    public FlagSetter(DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Both modes do the same thing: the emitted value is ignored and loading becomes true.
        switch (this.mode) {
            case 0:
                this.viewModel.loading.i(true);
                return;
            default:
                this.viewModel.loading.i(true);
                return;
        }
    }
}
