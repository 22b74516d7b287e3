/*
 * Keeps one callback connection per service id for callbacks hosted on the local device, each with
 * its own single-thread executor, and runs connect-and-invoke work for them off the caller's
 * thread. The connection map and the service registry change together under one read-write lock:
 * lookups take the read lock, adds and removals take the write lock. Invokers check a connection's
 * connected flag under that connection's monitor, connect with a 2000 ms timeout, then hand the
 * client to a handler. Certain error codes make an invoker remove the connection, which clears the
 * flag, closes the client and shuts down the executor.
 */
package app.device;

import connect.ConnectException;
import app.transport.errors.StatusException;
import model.DeviceCallback;
import model.DiscoveryTypes;
import model.DiscoveryTypes.Client;
import model.DiscoveryTypes.Protocol;
import rpc.ClientFactory;
import rpc.ServiceClient;
import transport.TransportException;
import util.Log;
import util.ServiceConnection;
import util.ServiceConnection.ConnectHandler;
import util.ServiceConnection.DiscoveryConnectHandler;
import util.ThreadPools.NamedThreadFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CallbackConnectionCache {

  /**
   * Keyed by the service id from getCallbackId; in this class it is read under the read lock and
   * changed under the write lock.
   */
  public final HashMap<String, CallbackConnection<?, ?>> connections = new HashMap<>();
  public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  /**
   * Entries are registered in addCallbackConnection and unregistered in removeConnectionById
   * inside the same write-locked section as the map change, so the registry and the map stay in
   * step.
   */
  public final services.ServiceRegistry registry;

  public CallbackConnectionCache(Class<?>[] coreServices) {

    registry = new services.ServiceRegistry(coreServices);
  }

  /**
   * Pairs a ServiceConnection with its own single-thread executor, so callbacks for one service id
   * run one at a time in submission order; connected starts true and is cleared only by
   * removeConnectionById, under this object's monitor.
   */
  public static final class CallbackConnection<N, T extends ServiceClient> {

    public final ExecutorService executor;
    /**
     * Not final because DiscoveryCallbackInvoker swaps in a new ServiceConnection after a failed
     * invoke or connect.
     */
    public ServiceConnection<N, T> client;
    public boolean connected;

    public CallbackConnection(model.DeviceCallback callbackData, ClientFactory<T> protocol) {
      this.client = new ServiceConnection<>(callbackData, protocol);

      ThreadFactory threadFactory = new NamedThreadFactory("CallbackConnectionCache_Data");

      // The executor is shut down by removeConnectionById, after which it rejects new work;
      // invokeCallback catches that rejection.
      this.executor = Executors.newSingleThreadExecutor(threadFactory);

      this.connected = true;
    }
  }

  /**
   * Connects a discovery client and invokes the handler on it, retrying the invoke up to three
   * times and rebuilding the ServiceConnection after each failure.
   */
  public final class DiscoveryCallbackInvoker implements Runnable {

    public final DeviceCallback callbackData;
    public final DiscoveryConnectHandler<DiscoveryTypes.Client> handler;
    public final CallbackConnection<Client, Protocol> connection;

    public DiscoveryCallbackInvoker(DeviceCallback callbackData,
        DiscoveryHandler handler,
        CallbackConnection connection) {
      this.callbackData = callbackData;
      this.handler = handler;
      this.connection = connection;
    }

    @Override
    public void run() {
      Client discoveryClient = null;
      synchronized (connection) {
        boolean connectionRetrieved = true;
        synchronized (connection) {
          connectionRetrieved = connection.connected;
        }
        // If the connection has already been removed, no client is created and the retry loop
        // below is skipped.
        if (connectionRetrieved) {
          discoveryClient = createDiscoveryClient(connection.client);
        }
      }
      int tries = 0;
      boolean invocationSuccess = false;
      Exception lastError = null;
      // Ends on success, after three counted attempts, or when a reconnect yields no client.
      // Example: invoke throws twice and then returns true, so tries ends at 3 with
      // invocationSuccess true. A false return without an exception is also counted, and the next
      // attempt reuses the same client.
      while (tries < 3 && discoveryClient != null && !invocationSuccess) {
        try {
          synchronized (discoveryClient) {
            invocationSuccess = handler.invoke(discoveryClient);
            tries++;
            Log.info("CallbackConnectionCache", "Service discovery callback invokes successfully",
                null);
          }
        } catch (Exception e) {
          lastError = e;
          logDiscoveryError(e, callbackData);

          //close the potentially stale connection
          tries++;
          // The stale client is closed before the field is replaced; the replacement is built from
          // callbackData with a new Protocol.Factory.
          connection.client.close();

          //attempt the reconnect
          connection.client = new ServiceConnection<>(callbackData, new Protocol.Factory());
          synchronized (connection) {
            boolean connectionRetrieved = false;
            synchronized (connection) {
              connectionRetrieved = connection.connected;
            }
            // createDiscoveryClient may replace connection.client again during its own connect
            // retries. If it returns null here, it has already reported its connect error, and the
            // end of run then reports this invoke error as well, so the handler can get two
            // connectFail calls.
            discoveryClient = connectionRetrieved ? createDiscoveryClient(connection.client) : null;
          }
        }
      }
      // Called only when no invoke attempt succeeded; only StatusException and
      // TransportException cause any action, and a null lastError does nothing.
      if (!invocationSuccess) {
        handleDiscoveryError(lastError);
      }
    }

    /**
     * Wrapper to the call {@link ServiceConnection#connect(int)} that retries with a new
     * connection for service discovery callbacks
     */
    public Client createDiscoveryClient(ServiceConnection<Client, Protocol> connection) {
      // Up to three connect attempts with a 2000 ms timeout each; a fresh ServiceConnection
      // replaces the local reference after each failure and is also stored in the connection's own
      // client field.
      synchronized (connection) {
        Client discoveryClient = null;
        int tries = 0;
        ConnectException lastError = null;

        while (tries < 3 && discoveryClient == null) {
          try {
            Log.info("CallbackConnectionCache",
                "Create client for service discovery callback: Retry= " + tries, null);
            // Each try waits up to 2000 ms.
            discoveryClient = connection.connect(2 * 1000);
          } catch (ConnectException ce) {
            lastError = ce;
            logDiscoveryError(ce, callbackData);
            tries++;
            connection.close();

            connection = new ServiceConnection<>(callbackData, new Protocol.Factory());
            // this.connection is the invoker's CallbackConnection; the parameter named connection
            // shadows it, so the qualifier is what stores the new client in the shared field.
            this.connection.client = connection;
          }
        }
        if (discoveryClient == null) {
          // handleDiscoveryError acts only when the error is a StatusException or a
          // TransportException.
          handleDiscoveryError(lastError);
        }
        return discoveryClient;
      }
    }

    /**
     * A StatusException with code 1006 or a TransportException with code 1 removes the callback
     * connection before the handler is told. Either type then calls handler.connectFail with its
     * code, and a ConnectException thrown by the handler is logged instead of propagated. Any
     * other type, or null, does nothing.
     */
    public void handleDiscoveryError(Exception e) {
      ConnectException ce = null;
      if (e instanceof StatusException) {
        StatusException statusEx = (StatusException) e;
        if (statusEx.code == 1006) {
          // This runs on the connection's own executor thread; the shutdown done by removal does
          // not stop the task already running, so this method completes.
          removeCallbackConnection(callbackData);
        }
        try {
          handler.connectFail(statusEx.code);
        } catch (ConnectException ce2) {
          ce = ce2;
        }
      } else if (e instanceof TransportException) {
        TransportException exception = (TransportException) e;
        if (exception.code == 1) {
          removeCallbackConnection(callbackData);
        }
        try {
          handler.connectFail(exception.code);
        } catch (ConnectException ce2) {
          ce = ce2;
        }
      }
      if (ce != null) {
        Log.error("CallbackConnectionCache", "handler.connectFail() throw exception", ce);
      }
    }

    /**
     * The two typed branches put the code and message into the text and pass no throwable; other
     * exceptions are passed as the throwable so their stack trace is logged.
     */
    public void logDiscoveryError(Exception e, DeviceCallback callbackData) {
      if (e instanceof StatusException) {
        Log.error("CallbackConnectionCache",
            "Exception (WPTException), when attempting to connect to callback:"
                + util.DeviceUtils.describeCallback(callbackData)
                + ", reason=" + ((StatusException) e).code + ", message=" + e.getMessage(),
            null);
      } else if (e instanceof TransportException) {
        Log.error("CallbackConnectionCache",
            "Exception (TTransportException), when attempting to connect to callback:"
                + util.DeviceUtils.describeCallback(callbackData)
                + ", reason=" + ((TransportException) e).code + ", message=" + e.getMessage(),
            null);
      } else {
        Log.error("CallbackConnectionCache",
            "Failed to connect to callback: " + util.DeviceUtils.describeCallback(callbackData), e);
      }
    }
  }

  /**
   * Makes a single connect attempt with a 2000 ms timeout and, on success, passes the result to
   * handler.connectSuccess; unlike the discovery invoker it neither retries nor replaces the
   * client.
   */
  public final class CallbackInvoker<N, T extends ServiceClient> implements Runnable {

    public final DeviceCallback callbackData;
    public final ConnectHandler<N> handler;
    public final CallbackConnection<N, T> connection;

    public CallbackInvoker(model.DeviceCallback callbackData, ConnectHandler<N> handler,
        CallbackConnection<N, T> connection) {

      this.callbackData = callbackData;
      this.handler = handler;
      this.connection = connection;
    }

    @Override
    public void run() {

      N clientResult = null;

      synchronized (connection) {
        boolean connectionRetrieved = false;
        synchronized (connection) {
          connectionRetrieved = connection.connected;
        }
        if (connectionRetrieved) {

          // The connect below runs while this thread holds the connection monitor, and
          // removeConnectionById needs that monitor to clear connected, so removal cannot clear
          // the flag while a connect is in progress.
          ServiceConnection<N, T> client = connection.client;

          synchronized (client) {
            try {
              clientResult = client.connect(2 * 1000);
            } catch (ConnectException ce) {

              logConnectError(ce, callbackData);
              // Removal triggered here takes the map write lock and then this connection's
              // monitor, which this thread already holds; Java monitors are reentrant, so it does
              // not block on it.
              handleConnectError(ce);

              // The same ServiceConnection stays in connection.client after it is closed, so the
              // next invoke retries on it.
              client.close();
            }

          }
        }
      }

      // The handler runs outside the connection monitor. An exception it throws gets the same
      // logging and error-code handling as a connect failure.
      if (clientResult != null) {
        try {
          synchronized (clientResult) {
            handler.connectSuccess(clientResult);
          }
        } catch (Exception e) {

          logConnectError(e, callbackData);
          handleConnectError(e);
        }
      }
    }

    /**
     * Same code rules as handleDiscoveryError: 1006 for StatusException and 1 for
     * TransportException remove the connection, and a ConnectException from the handler is only
     * logged.
     */
    public void handleConnectError(Exception e) {

      ConnectException ce = null;

      if (e instanceof StatusException) {
        StatusException exception = (StatusException) e;
        if (exception.code == 1006) {
          removeCallbackConnection(callbackData);
        }
        try {
          handler.connectFail(exception.code);
        } catch (ConnectException ce2) {
          ce = ce2;
        }
      } else if (e instanceof TransportException) {

        TransportException exception = (TransportException) e;
        if (exception.code == 1) {
          removeCallbackConnection(callbackData);
        }
        try {
          handler.connectFail(exception.code);
        } catch (ConnectException ce2) {
          ce = ce2;
        }
      }
      if (ce != null) {
        Log.error("CallbackConnectionCache", "handler.connectFail() throw exception", ce);
      }
    }

    /**
     * The typed branches log the code inline; any other exception is attached as the throwable.
     */
    public void logConnectError(Exception e, DeviceCallback callbackData) {

      if (e instanceof StatusException) {

        Log.error("CallbackConnectionCache",
            "Exception (WPTException), when attempting to connect to callback:"
                + util.DeviceUtils.describeCallback(callbackData)
                + ", reason=" + ((StatusException) e).code + ", message=" + e.getMessage(),
            null);

      } else if (e instanceof TransportException) {
        Log.error("CallbackConnectionCache",
            "Exception (TTransportException), when attempting to connect to callback:"
                + util.DeviceUtils.describeCallback(callbackData)
                + ", reason=" + ((TransportException) e).code + ", message=" + e.getMessage(),
            null);
      } else {
        Log.error("CallbackConnectionCache",
            "Failed to connect to callback: " + util.DeviceUtils.describeCallback(callbackData), e);
      }
    }
  }

  /**
   * The read lock covers only the call to registry.ids(), not later use of the returned set.
   */
  public Set getServiceIds() {
    lock.readLock().lock();
    try {
      return registry.ids();
    } finally {
      lock.readLock().unlock();
    }
  }

  /**
   * Retrieves the callback connection identifier for a DeviceCallback via serviceId
   */
  public static String getCallbackId(model.DeviceCallback callbackData) {
    // Map keys come only from this method, so each key added by addCallbackConnection is a
    // non-empty service id; invalid data throws instead of returning.
    if (callbackData == null || callbackData.service == null || text.SizeFormatter
        .isEmpty(callbackData.service.id)) {
      throw new IllegalArgumentException(
          "Invalid DeviceCallback -- must contain a callback service with a valid service ID");
    }
    return callbackData.service.id;
  }

  public static boolean isValidLocalCallback(DeviceCallback callbackData) {

    // True only when device, service and a non-empty service id are present and the device is the
    // local one; null input returns false instead of throwing.
    return !(callbackData == null || callbackData.device == null || callbackData.service == null
        || text.SizeFormatter.isEmpty(callbackData.service.id)) && util.DeviceUtils
        .isLocalDevice(callbackData.device);
  }

  /**
   * Retrieves the CallbackConnection for a DeviceCallback, without checking that the callback is
   * hosted on the local device.
   */
  public CallbackConnection getConnection(DeviceCallback callbackData) {
    lock.readLock().lock();
    try {
      // Because getCallbackId throws for a callback without a service id, this throws
      // IllegalArgumentException instead of returning null in that case.
      return connections.get(CallbackConnectionCache.getCallbackId(callbackData));
    } finally {
      lock.readLock().unlock();
    }
  }

  /**
   * Adds a CallbackConnection if no connection for the DeviceCallback already exists.
   *
   * Throws an IllegalArgumentException if callbackData represents an invalid local callback
   * registration.
   */
  public <N, T extends ServiceClient> void addCallbackConnection(
      model.DeviceCallback callbackData,
      ClientFactory<T> protocol,
      Class<N> remoteClass
  ) {

    if (!isValidLocalCallback(callbackData)) {
      throw new IllegalArgumentException(
          "Invalid DeviceCallback -- callback must be hosted on local device");
    }

    // Quick check under the read lock; it is repeated under the write lock because another thread
    // can add the same id between the two locks, and that case is only logged as redundant.
    boolean connectionExists = getConnection(callbackData) != null;
    if (!connectionExists) {

      // The stored connection holds a new DeviceCallback built from the caller's, not the caller's
      // own instance.
      callbackData = new DeviceCallback(callbackData);

      lock.writeLock().lock();
      try {
        if (connections.containsKey(CallbackConnectionCache.getCallbackId(callbackData))) {

          Log.warn("CallbackConnectionCache",
              "Redundant call for addCallbackConnection for callback: " + util.DeviceUtils
                  .describeCallback(callbackData), null);
        } else {
          connections.put(CallbackConnectionCache.getCallbackId(callbackData),
              new CallbackConnection<>(callbackData, protocol));

          // The remoteClass is registered in the same write-locked section as the map put.
          registry.register(remoteClass, callbackData);
        }

      } finally {
        lock.writeLock().unlock();
      }
    }
  }

  public <N, T extends ServiceClient> void invokeCallback(
      model.DeviceCallback callbackData, ConnectHandler<N> handler) {

    // Unchecked: the map holds wildcard connections, so the type parameters are whatever the
    // caller picks.
    @SuppressWarnings("unchecked")
    CallbackConnection<N, T> callbackConn = getConnection(callbackData);

    if (callbackConn != null) {
      try {
        // Queued on the connection's single thread, so invocations for one callback never overlap;
        // this call returns without waiting.
        callbackConn.executor.execute(new CallbackInvoker<>(callbackData, handler, callbackConn));
      } catch (RejectedExecutionException e) {

        // The executor rejects work once removeConnectionById has shut it down; the callback is
        // then dropped and only logged at debug level.
        Log.debug("CallbackConnectionCache",
            "couldn't invoke callback on executor. reason: " + e.getMessage(), null);
      }
    } else {
      Log.debug("CallbackConnectionCache",
          "No callback data found when trying to invoke callback: " + util.DeviceUtils
              .describeCallback(callbackData), null);
    }
  }

  /**
   * Removes a local callback connection.
   */
  public void removeCallbackConnection(model.DeviceCallback callbackData) {
    // Invalid or non-local callbacks are ignored without an error.
    if (isValidLocalCallback(callbackData)) {
      removeConnectionById(CallbackConnectionCache.getCallbackId(callbackData));
    }
  }

  public void removeConnectionById(String callbackId) {

    CallbackConnection<?, ?> callbackConn;

    lock.writeLock().lock();
    try {

      callbackConn = connections.remove(callbackId);

      Log.debug("CallbackConnectionCache",
          (callbackConn == null ? "No callback entry found for: " : "Removing callback connection for: ")
              + callbackId, null);

      // Unregistering happens even when no map entry existed.
      registry.unregister(callbackId);
    } finally {
      lock.writeLock().unlock();
    }

    // Teardown runs outside the write lock. Clearing connected first makes any invoker that has
    // not yet checked the flag skip connecting; shutdown still lets queued tasks run, and they see
    // the cleared flag.
    if (callbackConn != null) {
      synchronized (callbackConn) {
        callbackConn.connected = false;
      }

      callbackConn.client.close();
      callbackConn.executor.shutdown();
    }
  }

  public void clearConnections() {

    ArrayList<String> callbacks;
    lock.writeLock().lock();
    try {

      // Keys are copied first because removeConnectionById changes the map during the loop; it
      // takes the write lock itself for each removal.
      callbacks = new ArrayList<>(connections.keySet());
    } finally {
      lock.writeLock().unlock();
    }

    // Each id is removed separately, so a connection added after the key snapshot stays in the
    // map.
    for (String slotId : callbacks) {
      removeConnectionById(slotId);
    }
  }
}
