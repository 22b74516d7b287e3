/*
 * Handles the result of an OkHttp image search request: a successful response body is parsed as
 * JSON into ImageItem objects, and the list is passed to PhotoOnlineActivity through a coroutine
 * on the activity's lifecycle scope. Failed requests and unsuccessful status codes are only
 * logged, so in those cases the activity gets no update.
 */
package app.util2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.callback.PhotoSearchResultUpdate;
import app.ui.callbacks.CallbackAdapter;

import com.dalvato.castto.tv.screen.PhotoOnlineActivity;

import images.ImageItem;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.ResponseBody;
import okhttp3.Callback;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ImageSearchCallback implements Callback {
  /**
   * Its wrapped object must be a PhotoOnlineActivity, since onResponse casts it without a check.
   */
  public final CallbackAdapter holder;

  public ImageSearchCallback(CallbackAdapter callbackAdapter) {
    this.holder = callbackAdapter;
  }

  @Override
  public final void onFailure(@NonNull Call call, @NonNull IOException iOException) {
    Log.e("TAG", "searchImage: fff" + iOException);
  }

  @Override
  public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
    ResponseBody body = response.body();
    Log.e("TAG", "onResponse: " + response.code());
    if (response.isSuccessful()) {
      Log.e("TAG", "searchImage: true");
      ArrayList<ImageItem> arrayList = new ArrayList<>();
      try {
        // A missing "value" array or item field throws JSONException, which ends parsing but keeps
        // the items added so far; a body of {} yields an empty list that is still delivered.
        JSONArray strings = new JSONObject(body.string()).getJSONArray("value");
        for (int i = 0; i < strings.length(); i++) {
          JSONObject jSONObject = strings.getJSONObject(i);
          arrayList.add(new ImageItem(jSONObject.getString("name"), jSONObject.getString("contentUrl"), jSONObject.getString("thumbnailUrl")));
          Log.e("TAG", "searchImage: add");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      CallbackAdapter callbackHolder = this.holder;
      PhotoOnlineActivity activity = (PhotoOnlineActivity) ((CallbackAdapter) callbackHolder).wrapped;
      Log.e("TAG", "searchImage: callApiSearchImage");
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
      DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
      // OkHttp runs onResponse off the main thread, so the update is launched on the main
      // dispatcher, and the lifecycle scope cancels it if the activity is destroyed.
      BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new PhotoSearchResultUpdate(activity, arrayList, null));
    } else {
      Log.e("TAG", "searchImage: false");
    }
  }
}
