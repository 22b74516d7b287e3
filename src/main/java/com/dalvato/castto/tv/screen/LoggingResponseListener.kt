/*
 * Prints the outcome of a media command to standard output: a fixed "Error" on failure, or the
 * response object on success.
 */
package com.dalvato.castto.tv.screen

import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

class LoggingResponseListener : ResponseListener<Any?> {
    override fun onError(error: ServiceCommandError) {
        print("Error")
    }

    override fun onSuccess(responseObject: Any?) {
        print("Success $responseObject")
    }
}
