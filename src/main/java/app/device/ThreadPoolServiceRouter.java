/*
 * Accepts connections on a server transport and routes each one to a local service by piping bytes
 * between the client transport and a service-side transport. serve() loops on accept() and posts a
 * ConnectionHandler to the shared executor for each accepted client. The handler checks the
 * service description and then finds a callback transport, or launches the service and waits for
 * it. bridgeConnection then opens the service side and posts one TransportBridge task per
 * direction. The stopped flag, set once by stop(), ends the accept loop, and setServerTransport
 * swaps the transport only while none is set or the router is stopped.
 */
package app.device;

import app.remote.ServiceFlags;
import app.remote.SecurityLevels;

import app.transport.errors.StatusException;

import j5.DeviceUtils;
import j5.Log2;
import j5.Log2.Metrics.MetricType;

import on.RemoteCallException;

import rn.Transport;
import rn.TransportException;

import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadPoolServiceRouter {
    /**
     * Upper bound on how long launchAndAwaitService waits for a launched service to appear in the
     * registrar's running map: 30 seconds, or 30000 ms. It is static and mutable, so a change
     * affects every router.
     */
    public static long launchTimeoutMillis = TimeUnit.SECONDS.toMillis(30);
    /**
     * Compared against each service's SECURE security flag in lookupServiceDescription. A
     * connection is routed only when the two agree, so a secure router refuses non-secure services
     * and the reverse.
     */
    public final boolean secure;
    /**
     * Runs the ConnectionHandler and TransportBridge tasks. Its post can throw
     * RejectedExecutionException, which serve() and bridgeConnection handle; its threadCount is
     * read under its own monitor for logging.
     */
    public j5.StateFlag executor;
    /**
     * Prefix for the router's log lines. The constructor turns it into the class tag plus the
     * upper-cased channel, or the text null when no channel is given.
     */
    public String logTag;
    public final RegistrarService registrar;
    /**
     * Source of accepted connections; it is replaced only through setServerTransport and closed by
     * closeTransport.
     */
    public rn.ServerTransport serverTransport;
    /**
     * Set once by stop(). serve() checks it before listening, before each accept, and again after
     * accept returns, so a connection accepted during shutdown is closed instead of routed.
     */
    public final AtomicBoolean stopped;
    /**
     * Used in log text and in the error-counter metric names, which take the form prefix, code,
     * underscore, channel.
     */
    public final String channel;

    /**
     * Handles one accepted client on an executor thread: it resolves the requested service,
     * obtains its transport and starts the bridges. Any exception inside run() closes both the
     * client and any service transport obtained so far.
     */
    public final class ConnectionHandler implements Runnable {
        public final rn.Transport transport;

        public ConnectionHandler(rn.Transport transport) {
            this.transport = transport;
        }

        /**
         * Connects the client to the service-side transport. When the service side is a
         * WhisperLink transport with writable headers, the client's header values are copied onto
         * it first. An auth token is added when its inner transport requires authentication and
         * none was copied. The service side is then opened and two bridges are posted, client to
         * service and service to client. A third bridge joins the associated transports when both
         * sides have one. A full executor becomes StatusException 1001.
         */
        public final void bridgeConnection(app.transport.WhisperLinkTransport whisperLinkTransport, rn.Transport serviceTransport, rn.Transport associated) throws RemoteCallException {
            if (serviceTransport instanceof app.transport.WhisperLinkTransport) {
                app.transport.WhisperLinkTransport wlt2 = (app.transport.WhisperLinkTransport) serviceTransport;
                if (wlt2.headersWritable) {
                    // Carry the client's connection headers over to the service-side transport.
                    wlt2.description.name = whisperLinkTransport.description.name;
                    wlt2.device.id = whisperLinkTransport.device.id;
                    wlt2.device.name = whisperLinkTransport.device.name;
                    wlt2.device.setAddress(whisperLinkTransport.device.address);
                    wlt2.device.setAttributes(whisperLinkTransport.device.attributes);
                    wlt2.flags = whisperLinkTransport.flags;
                    wlt2.channel = whisperLinkTransport.channel;
                    wlt2.security = whisperLinkTransport.security;
                    wlt2.timeout = whisperLinkTransport.timeout;
                    // pending is cleared rather than copied, unlike the other fields in this
                    // block.
                    wlt2.pending = null;
                    wlt2.connectionId = whisperLinkTransport.connectionId;
                    wlt2.retryCount = whisperLinkTransport.retryCount;
                    wlt2.lastError = whisperLinkTransport.lastError;
                    wlt2.sessionKey = whisperLinkTransport.sessionKey;
                    wlt2.startTime = whisperLinkTransport.startTime;
                    wlt2.endTime = whisperLinkTransport.endTime;
                    wlt2.metadata = whisperLinkTransport.metadata;
                    wlt2.extras = whisperLinkTransport.extras;
                    wlt2.authToken = whisperLinkTransport.authToken;
                    wlt2.connInfo = whisperLinkTransport.connInfo;
                    wlt2.appDirect = whisperLinkTransport.appDirect;
                    // The authentication check looks at the wrapped transport, not at wlt2 itself.
                    rn.Transport transport = wlt2.innerTransport;
                    boolean checkAtu = false;
                    Log2.info("TWhisperLinkTransport", "isAuthenticationFeatureTransport - transport:" + transport, null);
                    if ((transport instanceof app.transport.AuthFeatureTransport) && ((app.transport.AuthFeatureTransport) transport).requiresAuth()) {
                        checkAtu = true;
                    }
                    // A token is generated only when the inner transport requires authentication
                    // and no token came across from the client.
                    if (checkAtu && wlt2.authToken == null) {
                        try {
                            app.remote.Service2 sd = null;
                            try {
                                // The description lookup only decides whether a token is made. Its
                                // failure is logged and leaves sd null, which skips the token
                                // instead of failing the connection.
                                sd = DeviceUtils.lookupService(new app.remote.DescriptionLookupRequest(DeviceUtils.createLocalDevice(), wlt2.description.name));
                            } catch (Exception e) {
                                Log2.error("TWhisperLinkTransport", "quickDescriptionLookup failed.", e);
                            }
                            if (sd != null) {
                                // Without a registered AuthTokenProvider the token stays null and
                                // the connection continues; the info line below then logs null.
                                if (q4.ServiceLocator.getInstance().has(app.transport.AuthTokenProvider.class)) {
                                    wlt2.authToken = q4.ServiceLocator.getInstance().get(app.transport.AuthTokenProvider.class).generateToken();
                                }
                                Log2.info("TWhisperLinkTransport", "Set up internal route auth token:" + wlt2.authToken, null);
                            } else {
                                Log2.warn("TWhisperLinkTransport", "Skipping authToken. Failed to create Description during writeConnectionHeaders for service " + wlt2.description.name, null);
                            }
                        } catch (rn.TransportException e2) {
                            // Token problems are logged and not rethrown, so the service side is
                            // still opened.
                            Log2.error("TWhisperLinkTransport", "cannot generate auth token for internal route", e2);
                        }
                    }
                } else {
                    // Headers that are not writable are left untouched, and the service transport
                    // is still opened below.
                    Log2.warn("TWhisperLinkTransport", "Attempting to change header values incorrectly.", null);
                }
            }
            // Opening comes after the header copy, so the service side starts with the copied
            // values. An exception here propagates to run()'s handling.
            serviceTransport.open();
            // For app-direct clients, the service side's connInfo is sent back to the client under
            // the app connection-info header. The map is created lazily with room for one entry.
            if ((serviceTransport instanceof app.transport.WhisperLinkTransport) && whisperLinkTransport.appDirect) {
                if (whisperLinkTransport.headers == null) {
                    whisperLinkTransport.headers = new HashMap(1);
                }
                whisperLinkTransport.headers.put("x-amzn-app-conn-info", ((app.transport.WhisperLinkTransport) serviceTransport).connInfo);
            }
            // Each bridge task is named with a prefix plus the connection id; for connection id 7
            // the first one is Ext-Svc:7.
            try {
                j5.StateFlag stateFlag = ThreadPoolServiceRouter.this.executor;
                StringBuilder sb = new StringBuilder();
                sb.append("Ext-Svc:");
                sb.append(whisperLinkTransport.connectionId);
                String threadIdentifier = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("External->Service Connection Id: ");
                sb2.append(whisperLinkTransport.connectionId);
                String serviceName = sb2.toString();
                // The two directions run as independent tasks. Each closes both transports it
                // holds when its copy loop ends.
                stateFlag.post(new TransportBridge(whisperLinkTransport, serviceTransport, serviceName), threadIdentifier);
                j5.StateFlag stateFlag2 = ThreadPoolServiceRouter.this.executor;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Svc-Ext:");
                sb3.append(whisperLinkTransport.connectionId);
                String threadIdentifier2 = sb3.toString();
                StringBuilder sb4 = new StringBuilder();
                sb4.append("Service->External Connection Id: ");
                sb4.append(whisperLinkTransport.connectionId);
                String str = threadIdentifier2;
                rn.Transport transport2 = serviceTransport;
                stateFlag2.post(new TransportBridge(transport2, whisperLinkTransport, sb4.toString()), str);
                // The associated bridge runs one way only, from the client's associated transport
                // into the service's, and only when both exist. associated is opened here, before
                // its bridge is posted.
                if (associated != null && whisperLinkTransport.associated != null) {
                    associated.open();
                    j5.StateFlag stateFlag3 = ThreadPoolServiceRouter.this.executor;
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("Assoc-Svc:");
                    sb5.append(whisperLinkTransport.connectionId);
                    stateFlag3.post(new TransportBridge(whisperLinkTransport.associated, associated, "External(Associated)->Service"), sb5.toString());
                }
            } catch (RejectedExecutionException e3) {
                // A rejected post becomes StatusException 1001, which run() maps to client status
                // 500 because the code is not 1002.
                ThreadPoolServiceRouter threadPoolServiceRouter = ThreadPoolServiceRouter.this;
                StringBuilder sb6 = new StringBuilder();
                sb6.append("Transport bridge thread pool full. Connection Id: ");
                sb6.append(whisperLinkTransport.connectionId);
                sb6.append(" Cannot execute connection :");
                sb6.append(e3.getMessage());
                Log2.warn(threadPoolServiceRouter.logTag, sb6.toString(), null);
                throw new StatusException(1001);
            }
        }

        /**
         * Returns the stored description for sid, or throws after setting the client's status
         * code. The checks run in order: an unknown sid gets a placeholder named SERVICE_UNKNOWN,
         * and a service flagged EIGHT needs the client's device to be known (505). A LOCAL_ONLY
         * service is refused (404), and the SECURE flag must match this router's secure setting
         * (404). Finally, an app-direct client needs the SIXTEEN flag (506).
         */
        public final app.remote.Service2 lookupServiceDescription(String sid, app.transport.WhisperLinkTransport client) throws RemoteCallException {
            app.remote.Service2 sd = ThreadPoolServiceRouter.this.registrar.descriptionStore.lookup(DeviceUtils.getLocalDevice(), sid);
            if (sd == null) {
                // An unknown sid is not rejected here; the placeholder goes through the same
                // checks below.
                sd = new app.remote.Service2();
                sd.name = "SERVICE_UNKNOWN";
            }
            String deviceId = client.device.id;
            boolean requiresSymmetricDiscovery = DeviceUtils.isFlagSet(sd.flags, ServiceFlags.EIGHT);
            Log2.info(ThreadPoolServiceRouter.this.logTag, "Service: " + sd.name + " requires symmetric discovery=" + requiresSymmetricDiscovery, null);
            // Symmetric discovery means the client's device id must already resolve through
            // findDevice; otherwise the connection is refused with 505.
            if (!requiresSymmetricDiscovery || DeviceUtils.findDevice(deviceId) != null) {
                if (DeviceUtils.isFlagSet(sd.visibility, app.remote.ServiceVisibility.LOCAL_ONLY)) {
                    client.statusCode = 404;
                    throw new rn.TransportException("Local service " + sid + " can't be executed from remote device!");
                } else if (DeviceUtils.isFlagSet(sd.securityLevel, SecurityLevels.SECURE) == ThreadPoolServiceRouter.this.secure) {
                    if (!client.appDirect || DeviceUtils.isFlagSet(sd.flags, ServiceFlags.SIXTEEN)) {
                        return sd;
                    }
                    client.statusCode = 506;
                    throw new rn.TransportException("Service does not allow direct application connection");
                } else {
                    client.statusCode = 404;
                    throw new rn.TransportException("This service requires a secure connection.");
                }
            } else {
                client.statusCode = 505;
                throw new rn.TransportException("Incoming connection is from unknown device=" + deviceId);
            }
        }

        /**
         * Forwards the client to its service, trying a launched service up to twice. Callback
         * services get one attempt. When bridging fails with a TransportException of type 1, the
         * service or callback is deregistered and a launched service is tried again. Other
         * failures set status 500, or 503 for StatusException 1002, and are rethrown. The outer
         * catch closes the client and any service transport obtained.
         */
        @Override
        public final void run() {
            boolean success = false;
            // serve() started the setup timer under the same name; it is stopped here on success
            // and removed on failure.
            String metricName = ThreadPoolServiceRouter.buildTimerName("SERVER_CONNECTION_SETUP_TIME_", this.transport);
            // Declared outside the try so the catch can close whatever service transport was
            // obtained before a failure.
            rn.Transport serviceTransport = null;
            try {
                if (this.transport instanceof app.transport.WhisperLinkTransport) {
                    app.transport.WhisperLinkTransport client = (app.transport.WhisperLinkTransport) this.transport;
                    // Called before any lookup, so it runs even when the connection is later
                    // refused.
                    ThreadPoolServiceRouter.this.registrar.registerCallback(client.getSecurity(), client.sessionKey);
                    String sid = client.description.name;
                    String threadPoolServiceRouter = ThreadPoolServiceRouter.this.logTag;
                    Object[] objArr = new Object[5];
                    objArr[0] = sid;
                    objArr[1] = client.device.id;
                    objArr[2] = client.connectionId;
                    objArr[3] = client.channel;
                    Object activeThreadCount = null;
                    j5.StateFlag stateFlag = ThreadPoolServiceRouter.this.executor;
                    // threadCount is read under the executor's monitor; the value only feeds the
                    // debug line.
                    synchronized (stateFlag) {
                        activeThreadCount = stateFlag.threadCount.get();
                    }
                    objArr[4] = activeThreadCount;
                    Log2.debug(threadPoolServiceRouter, String.format("Forwarding connection to Service: %s from Device: %s Connection Id: %s Channel: %s Threads: %d", objArr), null);
                    // Throws with the client's status code already set when the service can't be
                    // routed; the outer catch then closes the client.
                    app.remote.Service2 serviceDescription = lookupServiceDescription(sid, client);
                    // At most two attempts: retryCount starts at 2 and drops by one each pass.
                    int retryCount = 2;
                    // Callbacks get a single attempt; launched services may be retried once.
                    boolean singleAttempt = false;
                    // Cleared when the client has no associated transport and set back to true
                    // after a failed attempt, so each pass decides again.
                    boolean useAssociated = true;
                    rn.Transport associatedTransport = null;
                    while (true) {
                        // Leaves the loop after a success, after the single callback attempt, or
                        // once both attempts are used.
                        if (retryCount <= 0 || success || singleAttempt) {
                            break;
                        }
                        retryCount--;
                        int serviceFlags = serviceDescription.flags;
                        // Callback services are not launched; their transport must already be
                        // registered under sid.
                        if (DeviceUtils.isCallback(serviceDescription)) {
                            serviceTransport = findCallbackTransport(client, sid, serviceFlags);
                            singleAttempt = true;
                        } else {
                            // Non-callback services are started if needed and their registered
                            // transport is returned; the associated transport is fetched from the
                            // registrar under the same sid.
                            serviceTransport = launchAndAwaitService(client, sid, serviceFlags);
                            if (client.associated == null) {
                                useAssociated = false;
                            }
                            if (useAssociated) {
                                associatedTransport = ThreadPoolServiceRouter.this.registrar.getTransport(sid);
                            }
                        }
                        try {
                            bridgeConnection(client, serviceTransport, associatedTransport);
                            // Client headers, including any connection-info entry added in
                            // bridgeConnection, are flushed only after the bridges are posted.
                            client.flushHeaders();
                            Log2.metric((String) null, metricName, MetricType.STOP_TIMER, 0.0d);
                            success = true;
                        } catch (StatusException e) {
                            Log2.metric((String) null, String.format("%s%s_%s", new Object[]{"ROUTER_WPTE_ERROR_CODE_", Integer.valueOf(e.code), ThreadPoolServiceRouter.this.channel}), MetricType.COUNTER, 1.0d);
                            Log2.metric((String) null, metricName, MetricType.REMOVE_TIMER, 0.0d);
                            // StatusException 1002 maps to client status 503; any other code,
                            // including 1001 from a full bridge pool, maps to 500.
                            if (e.code != 1002) {
                                client.statusCode = 500;
                            } else {
                                client.statusCode = 503;
                            }
                            throw e;
                        } catch (rn.TransportException e2) {
                            Log2.metric((String) null, metricName, MetricType.REMOVE_TIMER, 0.0d);
                            // Only type 1 leads to deregistration, followed by another pass unless
                            // this was the single callback attempt. Any other type fails the
                            // connection with 500.
                            if (e2.type != 1) {
                                Log2.metric((String) null, String.format("%s%s_%s", new Object[]{"ROUTER_TTE_ERROR_CODE_", Integer.valueOf(e2.type), ThreadPoolServiceRouter.this.channel}), MetricType.COUNTER, 1.0d);
                                client.statusCode = 500;
                                throw e2;
                            }
                            Log2.debug(ThreadPoolServiceRouter.this.logTag, "Unable to connect to service, deregistering: " + serviceDescription, null);
                            if (DeviceUtils.isCallback(serviceDescription)) {
                                Log2.metric((String) null, String.format("%s%s_%s", new Object[]{"ROUTER_TTE_ERROR_CODE_", "CALLBACK_NOT_PRESENT", ThreadPoolServiceRouter.this.channel}), MetricType.COUNTER, 1.0d);
                                ThreadPoolServiceRouter.this.registrar.unregisterCallback(serviceDescription.name);
                            } else {
                                Log2.metric((String) null, String.format("%s%s_%s", new Object[]{"ROUTER_TTE_ERROR_CODE_", "SERVICE_NOT_PRESENT", ThreadPoolServiceRouter.this.channel}), MetricType.COUNTER, 1.0d);
                                ThreadPoolServiceRouter.this.registrar.unregisterService(serviceDescription);
                            }
                            useAssociated = true;
                            success = false;
                        }
                    }
                    // Worked cases: a success returns. A failed callback attempt leaves retryCount
                    // at 1 with singleAttempt set, so it falls through to 500. Two failed launch
                    // attempts leave retryCount at 0 and also fall through.
                    if (success || (retryCount != 0 && !singleAttempt)) {
                        return;
                    }
                    client.statusCode = 500;
                    throw new rn.TransportException("Can't connect to the service after retry, sid=" + sid);
                }
                // Reached only when the accepted transport is not a WhisperLink transport; like
                // the other failures in run(), it lands in the catch below.
                throw new TransportException("Wrong TTransport returned from server.  Does not implement TWhisperLinkTransport.");
            } catch (Exception e3) {
                // Failures are logged at debug level only and not rethrown; closing the transports
                // is the only cleanup.
                Log2.debug(ThreadPoolServiceRouter.this.logTag, "Connection received but execution failed", e3);
                if (serviceTransport != null) {
                    serviceTransport.close();
                }
                if (this.transport != null) {
                    this.transport.close();
                }
            }
        }

        /**
         * Returns the transport registered for a callback sid. A missing one means the callback is
         * gone: it is unregistered and the client gets 404.
         */
        public final rn.Transport findCallbackTransport(app.transport.WhisperLinkTransport client, String sid, int serviceFlags) throws rn.TransportException {

            rn.Transport svcTransport = ThreadPoolServiceRouter.this.registrar.getTransport(sid);
            if (svcTransport == null) {
                ThreadPoolServiceRouter.this.registrar.unregisterCallback(sid);
                client.statusCode = 404;
                throw new rn.TransportException("No running callback found for connection, sid=" + sid);
            }
            return svcTransport;
        }

        /**
         * Starts the service for sid when needed, waits up to launchTimeoutMillis for the
         * registrar to list it as running, then returns its registered transport. No launch
         * happens when there is no entry, when sid is in registered, or when it is a system
         * service id; a warning is logged in some of these cases. When the service is already
         * running, control also goes straight to the transport lookup. A missing transport sets
         * status 404 and throws.
         */
        public final rn.Transport launchAndAwaitService(app.transport.WhisperLinkTransport client, String sid, int serviceFlags) throws rn.TransportException, InterruptedException {

            RegistrarService serviceRegistrar = ThreadPoolServiceRouter.this.registrar;
            long timeoutMillis = ThreadPoolServiceRouter.launchTimeoutMillis;

            ServiceEntry se = (ServiceEntry) serviceRegistrar.entries.get(sid);
            boolean isPassive = serviceRegistrar.registered.containsKey(sid);
            launch:
            {
                if (se == null) {
                    if (!isPassive && !DeviceUtils.isSystemServiceId(sid)) {
                        Log2.warn("RegistrarService", "Expected startAndWait to launch a service, service not found for: " + sid, null);
                    }
                } else if (isPassive || DeviceUtils.isSystemServiceId(sid)) {
                    Log2.warn("RegistrarService", "Bad SID found attempting to start system service: " + sid, null);
                } else {
                    // se.wait() needs this monitor and releases it while waiting. A notify on se
                    // wakes the loop early; otherwise each wait runs for the remaining time.
                    synchronized (se) {
                        if (serviceRegistrar.running.containsKey(sid)) {
                            Log2.info("RegistrarService", sid + " is already running. Not starting it again.", null);
                            break launch;
                        }
                        // starting records sids whose launch is in progress. add returns false
                        // when the sid is already present, so launch() is called once per start
                        // and later callers only wait.
                        synchronized (serviceRegistrar.starting) {
                            if (serviceRegistrar.starting.add(sid)) {
                                se.launch();
                            } else {
                                Log2.info("RegistrarService", sid + " is already being started. Waiting for it to start.", null);
                            }
                        }
                        Log2.reset();
                        try {
                            // Worked example with 30000 ms: if the first wait returns after 12000
                            // ms, diff is 12000 and 18000 ms remain. The loop ends when the
                            // service is running or the remainder reaches zero. It also ends if a
                            // backwards clock jump pushes the remainder above the original
                            // timeout.
                            long lastTime = System.currentTimeMillis();
                            Log2.metric((String) null, "SERVICE_LAUNCH_TIME_" + sid, MetricType.START_TIMER, 0.0d);
                            long timeout2Wait = timeoutMillis;
                            while (timeout2Wait > 0 && timeout2Wait <= timeoutMillis && !serviceRegistrar.running.containsKey(sid)) {
                                Log2.info("RegistrarService", "Waiting on service " + sid + " to launch", null);
                                se.wait(timeout2Wait);
                                long currentTime = System.currentTimeMillis();
                                long diff = currentTime - lastTime;
                                timeout2Wait -= diff;
                                Log2.info("RegistrarService", "diff=" + diff + ", remaining timeout=" + timeout2Wait, null);
                                lastTime = currentTime;
                            }
                            // Checked again after the loop, because the loop may have ended on
                            // time running out rather than on the service starting.
                            if (!serviceRegistrar.running.containsKey(sid)) {
                                Log2.metric((String) null, "SERVICE_LAUNCH_TIME_" + sid, MetricType.REMOVE_TIMER, 0.0d);
                                Log2.metric((String) null, "SERVICE_LAUNCH_TIMED_OUT_" + sid, MetricType.COUNTER, 1.0d);
                                Log2.warn("RegistrarService", sid + " timed out trying to launch.", null);
                                throw new rn.TransportException(sid + " timed out trying to launch.");
                            }
                            Log2.metric((String) null, "SERVICE_LAUNCH_TIME_" + sid, MetricType.STOP_TIMER, 0.0d);
                            Log2.info("RegistrarService", sid + " successfully launched, continuing", null);
                        } finally {
                            // Removed in finally, even after a timeout or an interrupt, so a later
                            // connection can call launch() again.
                            synchronized (serviceRegistrar.starting) {
                                serviceRegistrar.starting.remove(sid);
                            }
                        }
                    }
                    Log2.info("RegistrarService", "Service " + sid + " has launched, continuing to process connection", null);
                }
            }
            // Reached on every non-throwing path, including the skipped-launch cases, so an
            // already running service is served from its registered transport.
            rn.Transport svcTransport = ThreadPoolServiceRouter.this.registrar.getTransport(sid);
            if (svcTransport != null) {
                return svcTransport;
            }
            Log2.error(ThreadPoolServiceRouter.this.logTag, "Service is null: " + sid, null);
            client.statusCode = 404;
            throw new rn.TransportException("No running service found for connection, sid=" + sid);
        }
    }

    /**
     * Copies bytes one way, from input to output, in chunks of up to 4096 bytes and flushes after
     * each write. It stops when read returns zero or less or an exception ends it, and then closes
     * both transports.
     */
    public static final class TransportBridge implements Runnable {
        public final rn.Transport input;
        public final rn.Transport output;
        public final String bridgeName;
        public final String timerName;

        public TransportBridge(rn.Transport in, rn.Transport out_, String name) {
            this.input = in;
            this.output = out_;
            this.bridgeName = name;
            // The timer is named from the input side: a non-WhisperLink input gives just its class
            // name, and a null input gives null.
            this.timerName = ThreadPoolServiceRouter.buildTimerName("SERVER_METHOD_CALL_PROCESSING_TIME_", this.input);
            Log2.reset();
        }

        @Override
        public final void run() {
            Log2.info("TThreadPoolServiceRouter.TransportBridge", "Starting bridge " + this.bridgeName + ", in=" + this.input + ", out_=" + this.output, null);
            if (this.input != null && this.output != null) {
                try {
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int nBytes = this.input.read(buffer, 0, 4096);
                        // The timer covers only the write and flush, not the blocking read.
                        if (nBytes > 0) {
                            Log2.metric((String) null, this.timerName, MetricType.START_TIMER, 0.0d);
                            this.output.write(buffer, 0, nBytes);
                            this.output.flush();
                            Log2.metric((String) null, this.timerName, MetricType.STOP_TIMER, 0.0d);
                        } else {
                            return;
                        }
                    }
                } catch (rn.TransportException e) {
                    Log2.metric((String) null, this.timerName, MetricType.REMOVE_TIMER, 0.0d);
                    // Type 4 (logged as EOF) and type 1 (logged as socket not open) are logged at
                    // info as a closed connection; other types are logged as warnings.
                    if (e.type == 4) {
                        Log2.info("TThreadPoolServiceRouter.TransportBridge", this.bridgeName + " closed connection. EOF Reached. Message : " + e.getMessage(), null);
                    } else if (e.type == 1) {
                        Log2.info("TThreadPoolServiceRouter.TransportBridge", this.bridgeName + " closed connection. Socket Not Open. Message : " + e.getMessage(), null);
                    } else {
                        Log2.warn("TThreadPoolServiceRouter.TransportBridge", "Transport error on " + this.bridgeName, e);
                    }
                } catch (Exception e2) {
                    Log2.metric((String) null, this.timerName, MetricType.REMOVE_TIMER, 0.0d);
                    Log2.warn("TThreadPoolServiceRouter.TransportBridge", "Error occurred during processing of message in " + this.bridgeName + " message:" + e2.getMessage(), e2);
                } finally {
                    // Output is closed before input, on every exit from the copy loop, including a
                    // normal end of stream.
                    this.output.close();
                    this.input.close();
                }
            }
        }
    }

    /**
     * Builds a metric name as alias, service name, underscore, channel. Non-system service ids are
     * used whole. For a system id not starting with cb_, only the text after its last underscore
     * is kept; otherwise the name part is null, which String.format writes as null. Example: alias
     * ROUTER_ACCEPT_, non-system id svc and channel ch give ROUTER_ACCEPT_svc_ch.
     */
    public static String buildTimerName(String alias, Transport transport) {
        String serviceName = null;
        if (transport == null) {
            return null;
        }
        if (!(transport instanceof app.transport.WhisperLinkTransport)) {
            return transport.getClass().getSimpleName();
        }
        app.transport.WhisperLinkTransport wt = (app.transport.WhisperLinkTransport) transport;
        String channelName = wt.channel;
        String serviceName2 = wt.description.name;
        if (!DeviceUtils.isSystemServiceId(serviceName2)) {
            serviceName = serviceName2;
        } else if (ap.StringUtil.isEmpty(serviceName2) || !serviceName2.startsWith("cb_")) {
            int lastIndex = serviceName2.lastIndexOf("_");
            if (lastIndex > 0) {
                serviceName = serviceName2.substring(lastIndex + 1);
            }
        }
        return String.format("%s%s_%s", new Object[]{alias, serviceName, channelName});
    }

    /**
     * Suffix for each handler's executor task name; non-WhisperLink transports get a question mark
     * instead of a connection id.
     */
    public static String connectionIdSuffix(Transport transport) {
        if (transport instanceof app.transport.WhisperLinkTransport) {
            return "_ConnId=" + ((app.transport.WhisperLinkTransport) transport).connectionId;
        }
        return "_ConnId=?";
    }

    /**
     * The log tag becomes the class tag plus the upper-cased channel; for example, channel abc
     * gives TThreadPoolServiceRouter: ABC: .
     */
    public ThreadPoolServiceRouter(app.transport.WhisperLinkServerTransport serverTransport, RegistrarService registrar, boolean secure, j5.StateFlag executor, String channel) {
        this.logTag = "TThreadPoolServiceRouter";
        this.stopped = new AtomicBoolean();
        String str = "null";
        this.logTag = String.format("%s: %s: ", new Object[]{this.logTag, channel != null ? channel.toUpperCase() : str});
        this.secure = secure;
        this.executor = executor;
        this.registrar = registrar;
        this.serverTransport = serverTransport;
        this.channel = channel;
    }

    /**
     * Listens once, then accepts connections until stopped, posting a ConnectionHandler for each.
     * A stopped router, or one without a server transport, closes the transport and throws
     * IllegalStateException. A listen failure closes it and is rethrown wrapped. Inside the loop,
     * StatusException and TransportException from accept are counted and logged, and the loop
     * continues, except for TransportException type 6, which ends serve().
     */
    public final void serve() throws TransportException {
        MetricType counter = MetricType.COUNTER;
        if (this.stopped.get() || this.serverTransport == null) {
            closeTransport();
            throw new IllegalStateException("Fail to serve the thread pool, stopped=" + this.stopped.get() + ", serverTransport=" + this.serverTransport);
        }
        try {
            Log2.debug(this.logTag, "Starting to listen on :" + this.channel + ": isSecure :" + this.secure, null);
            this.serverTransport.listen();
        } catch (TransportException tte) {
            closeTransport();
            throw new TransportException("Error occurred during listening", tte);
        }
        Log2.reset();
        try {
            while (!this.stopped.get()) {
                try {
                    Transport client = this.serverTransport.accept();
                    Log2.debug(this.logTag, "Accepted connection on :" + this.channel + ": isSecure :" + this.secure + ": client :" + client, null);
                    // Checked after accept because stop() can run while accept blocks. The
                    // connection is closed if still open, and serve() returns instead of routing
                    // it.
                    if (this.stopped.get()) {
                        if (client.isOpen()) {
                            client.close();
                            return;
                        }
                        return;
                    }
                    String metricName = null;
                    try {
                        // The setup timer started here is stopped or removed by the handler under
                        // the same name, or removed here when the post is rejected.
                        metricName = buildTimerName("SERVER_CONNECTION_SETUP_TIME_", client);
                        Log2.metric((String) null, metricName, MetricType.START_TIMER, 0.0d);
                        Log2.metric((String) null, buildTimerName("ROUTER_ACCEPT_", client), counter, 1.0d);
                        this.executor.post(new ConnectionHandler(client), this.logTag + connectionIdSuffix(client));
                    } catch (RejectedExecutionException e) {
                        Log2.metric((String) null, metricName, MetricType.REMOVE_TIMER, 0.0d);
                        Log2.warn(this.logTag, "Execution Rejected, this should not be possible if shutdowns are called correctly", e);
                        // A rejected client gets status 504 before it is closed.
                        if (client instanceof app.transport.WhisperLinkTransport) {
                            ((app.transport.WhisperLinkTransport) client).statusCode = 504;
                        }
                        if (client.isOpen()) {
                            client.close();
                        }
                    }
                } catch (StatusException e2) {
                    Log2.metric((String) null, String.format("%s%s_%s", new Object[]{"ROUTER_WPTE_ERROR_CODE_", Integer.valueOf(e2.code), this.channel}), counter, 1.0d);
                    Log2.debug(this.logTag, "Incoming connection exception. Code: " + e2.code + " in " + this.channel + ": is secure? " + this.secure, null);
                    // Code 699 is logged at info as the remote side closing early, and other codes
                    // at error; neither ends the loop.
                    if (e2.code == 699) {
                        Log2.info(this.logTag, "Remote side closed prematurely. Ignoring exception.", null);
                    } else {
                        Log2.error(this.logTag, "Incoming connection failed: ", e2);
                    }
                } catch (TransportException e3) {
                    Log2.metric((String) null, String.format("%s%s_%s", new Object[]{"ROUTER_TTE_ERROR_CODE_", Integer.valueOf(e3.type), this.channel}), counter, 1.0d);
                    Log2.debug(this.logTag, "Incoming connection failed during accept :" + e3.type, e3);
                    // Type 6 is the only accept failure that ends serve(); it is rethrown and then
                    // logged again by the outer catch.
                    if (e3.type == 6) {
                        Log2.debug(this.logTag, "Server Socket exception. Exiting accept()", null);
                        throw e3;
                    }
                }
            }
        } catch (Exception e4) {
            Log2.error(this.logTag, "Exception while Serving...", e4);
            throw e4;
        }
    }

    /**
     * The transport can be swapped only while none is set or after stop(); replacing it on a
     * running router throws IllegalStateException. serve() still refuses to run once stopped is
     * set.
     */
    public final void setServerTransport(app.transport.WhisperLinkServerTransport newServerTransport) {
        if (this.serverTransport == null || this.stopped.get()) {
            this.serverTransport = newServerTransport;
            return;
        }
        throw new IllegalStateException("Cannot reset an active server transport for channel :" + this.channel + ". is secure? :" + this.secure);
    }

    public final void stop() {
        // compareAndSet lets stop() take effect once: only the first call closes the server
        // transport, and later calls just log.
        if (this.stopped.compareAndSet(false, true)) {
            Log2.info(this.logTag, "stop(), secure=" + this.secure, null);
            closeTransport();
            return;
        }
        Log2.info(this.logTag, "stop(), server socket already closed, secure=" + this.secure, null);
    }

    /**
     * Closes the transport but keeps the reference, so setServerTransport keeps refusing a
     * replacement until stop() sets stopped.
     */
    public final void closeTransport() {
        if (this.serverTransport != null) {
            Log2.info(this.logTag, "Server socket stopping :" + this.channel + ": is secure? :" + this.secure, null);
            this.serverTransport.close();
            return;
        }
        Log2.info(this.logTag, "Server socket null when stopping :" + this.channel + ": is secure? :" + this.secure, null);
    }
}
