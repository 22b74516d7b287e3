/*
 * Serves two purposes for the view model. accept copies a non-empty string to the clipboard after
 * showing a toast, and subscribe aborts and then closes the view model's upload account. onEvent
 * runs subscribe on Schedulers.io() when a cancel arrives while an upload is running.
 */
package app.callbacks2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import app.utils.ClipboardHelper;

import com.dalvato.castto.tv.R;

public final class LinkCopyAction implements SingleOnSubscribe, Consumer {
    public final DownloadViewModel viewModel;

    public LinkCopyAction(DownloadViewModel downloadViewModel) {
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        String str;
        DownloadViewModel downloadViewModel = this.viewModel;
        // obj must be non-null, since toString is called before the empty check. An empty string
        // shows nothing and copies nothing.
        if (!TextUtils.isEmpty(obj.toString())) {
            Toast.makeText(downloadViewModel.application, downloadViewModel.application.getString(R.string.link_coppied), Toast.LENGTH_SHORT).show();
            Context applicationContext = downloadViewModel.application;
            str = obj.toString();
            ClipboardHelper.copyText(applicationContext, str);
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws Exception {
        // account must be non-null, as onEvent checks. The emitter is never signalled, so the
        // subscriber added in onEvent receives no value.
        DownloadViewModel downloadViewModel = this.viewModel;
        // The upload is aborted before the account is closed. This is the completable body used when fetching
        // is cancelled.
        downloadViewModel.account.abort();
        downloadViewModel.account.close();
    }
}
