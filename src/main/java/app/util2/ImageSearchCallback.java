package app.util2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.p_2;

import app.callback.PhotoSearchResultUpdate;
import app.ui.callbacks.CallbackAdapter;

import com.dalvato.castto.tv.screen.PhotoOnlineActivity;

import images.ImageItem;

import http.HttpResponse;
import http.RequestCall;
import http.ResponseBody;
import http.ResponseCallback;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;

import dispatch.IoDispatcher;

import scheduling.DispatcherType;

public final class ImageSearchCallback implements ResponseCallback {
  public final CallbackHolder holder;

  public ImageSearchCallback(CallbackAdapter callbackAdapter) {
    this.holder = callbackAdapter;
  }

  @Override
  public final void onFailure(@NonNull RequestCall call, @NonNull IOException iOException) {
    // Network failures are only logged, and the activity receives no result.
    Log.e("TAG", "searchImage: fff" + iOException);
  }

  @Override
  public final void onResponse(@NonNull RequestCall call, @NonNull HttpResponse response) throws IOException {
    ResponseBody body = response.body;
    Log.e("TAG", "onResponse: " + response.status);
    if (response.isSuccessful()) {
      Log.e("TAG", "searchImage: true");
      ArrayList<ImageItem> arrayList = new ArrayList<>();
      try {
        // Expects an object whose "value" array holds items with name, contentUrl and
        // thumbnailUrl; a parse error stops the loop, but items already added are still delivered.
        JSONArray strings = new JSONObject(body.string()).getJSONArray("value");
        for (int i = 0; i < strings.length() - 1; i++) {
          JSONObject jSONObject = strings.getJSONObject(i);
          arrayList.add(new ImageItem(jSONObject.getString("name"), jSONObject.getString("contentUrl"), jSONObject.getString("thumbnailUrl")));
          Log.e("TAG", "searchImage: add");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      CallbackHolder callbackHolder = this.holder;
      // The holder must be a CallbackAdapter wrapping a PhotoOnlineActivity, or this cast throws
      // ClassCastException.
      PhotoOnlineActivity activity = (PhotoOnlineActivity) ((CallbackAdapter) callbackHolder).wrapped;
      Log.e("TAG", "searchImage: callApiSearchImage");
      LifecycleCoroutineScopeImpl scope = p_2.a(activity);
      DispatcherType defaultDispatcher = Dispatchers.defaultDispatcher;
      CoroutineLauncher.launch(scope, IoDispatcher.dispatcher, new PhotoSearchResultUpdate(activity, arrayList, null), 2);
    } else {
      // Unsuccessful responses deliver nothing to the activity.
      Log.e("TAG", "searchImage: false");
    }
  }
}
