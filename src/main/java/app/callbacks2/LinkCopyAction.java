package app.callbacks2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import bk.l_2;
import ek.b_2;

import app.utils.ClipboardHelper;

import com.dalvato.castto.tv.R;

public final class LinkCopyAction implements l_2, b_2 {
    public final DownloadViewModel viewModel;

    public LinkCopyAction(DownloadViewModel downloadViewModel) {
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        String str;
        DownloadViewModel downloadViewModel = this.viewModel;
        // An empty string skips both the toast and the copy. obj must be non-null because toString
        // is called on it.
        if (!TextUtils.isEmpty(obj.toString())) {
            Toast.makeText(downloadViewModel.application, downloadViewModel.application.getString(R.string.link_coppied), Toast.LENGTH_SHORT).show();
            Context applicationContext = downloadViewModel.application;
            str = obj.toString();
            ClipboardHelper.copyText(applicationContext, str);
        }
    }

    @Override
    public final void b(lk.a_2.a_3 emitter) {
        DownloadViewModel downloadViewModel = this.viewModel;
        // c.a() runs before the account is closed. This is the completable body used when fetching
        // is cancelled.
        downloadViewModel.account.c.a();
        downloadViewModel.account.close();
    }
}
