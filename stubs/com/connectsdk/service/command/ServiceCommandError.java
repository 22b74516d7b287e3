// Stand-in for ConnectSDK (com.connectsdk, not served here): the error a command answers with.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
  public ServiceCommandError(String message) {
    super(message);
  }
}
