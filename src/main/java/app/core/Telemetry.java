/*
 * A lazily created singleton that builds and wires the telemetry components. Field initializers
 * run in declaration order, so Config exists before the task queue and the state tracker that take
 * it. ProcessStateTracker exists before the components that subscribe to it, and LaunchTracker
 * exists before the MessageRouter that takes it. The constructor then queues a ConsentManager on
 * the task queue, followed by a refresh and then a reset on the session manager.
 */
package app.core;

public final class Telemetry {
    public Config config = new Config();
    public EventBuffer eventBuffer = new EventBuffer();
    public Counters counters = new Counters();
    public ErrorReporter sessions = new ErrorReporter();
    public TaskQueue taskQueue = new TaskQueue(this.config);
    public ProcessStateTracker processState = new ProcessStateTracker(this.config);
    public SessionManager dispatcher = new SessionManager(this.processState);
    public Transport transport = new Transport(this.processState);
    public PlayServicesInitializer uploader = new PlayServicesInitializer(
            this.taskQueue, this.processState);
    public ConfigLoader throttle = new ConfigLoader(this.processState);
    public EventLog eventLog = new EventLog(this.processState);
    /**
     * Subscribes to processState during construction, so it receives the current state that
     * addListener replays.
     */
    public LaunchTracker launchTracker = new LaunchTracker(this.processState);
    public DefaultObjectHolder timing = new DefaultObjectHolder();
    public MessageRouter sender = new MessageRouter(this.launchTracker, this.taskQueue);
    public EmptyEventDispatcher debugLog = new EmptyEventDispatcher();
    public ObjectPipe idGenerator = new ObjectPipe();
    public static Telemetry instance;

    public Telemetry() {
        super();
        this.transport.getClass();
        this.config.getClass();
        this.eventBuffer.getClass();
        this.counters.getClass();
        this.sessions.getClass();
        TaskQueue taskQueue = this.taskQueue;
        taskQueue.getClass();
        taskQueue.runAsync(new ConsentManager(taskQueue));
        this.processState.getClass();

        SessionManager sessionManager = this.dispatcher;
        sessionManager.getClass();
        // The refresh is queued before the reset. ResetTask itself queues the actual SessionReset.
        sessionManager.runAsync(new RefreshTask(sessionManager));
        sessionManager.runAsync(new ResetTask(sessionManager));

        this.uploader.getClass();
        this.throttle.getClass();
        this.eventLog.getClass();
        this.launchTracker.getClass();
        this.timing.getClass();
        this.sender.getClass();
        this.debugLog.getClass();
        this.idGenerator.getClass();
    }

    /**
     * Synchronized on the class, so concurrent first calls share one instance and the components
     * are built only once.
     */
    public static synchronized Telemetry getInstance() {
        if(Telemetry.instance == null) {
            Telemetry.instance = new Telemetry();
        }

        return Telemetry.instance;
    }
}
