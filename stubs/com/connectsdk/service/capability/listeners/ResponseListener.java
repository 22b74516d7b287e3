// Stand-in for ConnectSDK (com.connectsdk, not served here): a command's result listener.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
  void onSuccess(T object);

  void onError(ServiceCommandError error);
}
