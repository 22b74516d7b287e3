/*
 * Tracks remote devices reported by explorers and passes their services on to the registrar.
 * Static helpers look up explorers in the shared ExplorerRegistry by id or type. They fan search
 * start/stop and discoverable toggling out to each explorer and collect the ids that failed.
 * Explorers call back into onDeviceFound, disconnect, onServiceAdded and onServiceLost, which
 * change the DeviceRegistry under its monitor and then notify the registrar. start2 must run
 * before verifyDevices: it starts the connectivity verifier's threads, sets its started flag,
 * seeds the local device record and starts every explorer. ServiceExchangeTask runs one service
 * exchange per device uuid at a time, guarded by a concurrent id set.
 */
package app.device;

import connectivity.CheckResult;
import connectivity.CheckThread;
import connectivity.ConnectivityThread;
import connectivity.ConnectivityVerifier;
import connectivity.DeviceChecker;
import connectivity.VerifierTimer;
import exchange.ServiceExchanger;
import lombok.SneakyThrows;
import registry.ExplorerRegistry;
import app.remote.Device;
import app.remote.ExchangeResult;
import remote.Service;
import text.TextUtil;
import util.DeviceUtils;
import util.Log2;
import util.StateFlag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiscoveryManager2 implements DiscoveryListener {
  /**
   * Supplies pendingChanges and receives dispatch and notifyServiceLost calls.
   */
  public final RegistrarService registrar;
  /**
   * Same object as the registrar's deviceRegistry; every read or write of its devices map in this
   * class synchronizes on it.
   */
  public final DeviceRegistry registry;
  public final ConnectivityVerifier connectivityVerifier;
  /**
   * Backed by a ConcurrentHashMap key set; ServiceExchangeTask.run relies on add returning false
   * when the uuid is already present.
   */
  public final Set<String> exchangingDeviceIds;
  /**
   * Holds the local device holder, the last seen local signature and the stored records used by
   * reAnnounce and start2.
   */
  public DiscoveryRecords discoveryRecords;

  public DiscoveryManager2(RegistrarService registrarService, LocalDeviceHolder holder) {
    registrar = registrarService;
    registry = registrarService.deviceRegistry;
    connectivityVerifier = new ConnectivityVerifier(this);
    exchangingDeviceIds = java.util.concurrent.ConcurrentHashMap.newKeySet();
    // The records wrap the same holder passed to this constructor.
    discoveryRecords = new DiscoveryRecords(holder);
  }

  /**
   * Returns the ids that had no registered explorer or whose call threw, so an empty set means
   * every toggle succeeded; for ids [a, b] with b unregistered the result is {b}. Unlike
   * startSearch, failures are returned, not thrown.
   */
  public static HashSet applyDiscoverable(
      List<String> ids, boolean enable) {
    HashSet fails = new HashSet();
    for (String id : ids) {
      Explorer explorer = getExplorer(id);
      if (explorer == null) {
        fails.add(id);
      } else {
        try {
          if (enable) {
            explorer.enableDiscoverable();
          } else {
            explorer.disableDiscoverable();
          }
        } catch (Throwable e) {
          Log2.error(
              "DiscoveryManager",
              (new StringBuilder())
                  .append("Failed to mark discoverable for explorer, explore id=")
                  .append(id)
                  .toString(),
              e);
          fails.add(id);
        }
      }
    }
    return fails;
  }

  /**
   * The list is presized to the explorer count and follows the registry values' iteration order.
   */
  public static ArrayList getExplorerIds() {
    Collection explorers = getExplorers();
    ArrayList explorerIds = new ArrayList(explorers.size());
    for (Iterator iterator = explorers.iterator(); iterator.hasNext(); ) {
      Object obj = iterator.next();
      Explorer thisExplorer = (Explorer) obj;
      explorerIds.add(thisExplorer.getId());
    }

    return explorerIds;
  }

  public static Explorer getExplorer(String id) {
    // An empty id returns null without a registry lookup, so callers treat it like an unregistered
    // id.
    if (TextUtil.isEmpty(id)) {
      return null;
    }
    return ExplorerRegistry.getInstance().explorers.get(id);
  }

  public static Collection getExplorers() {
    // Returns the registry map's values() as is; callers iterate it directly.
    return ExplorerRegistry.getInstance().explorers.values();
  }

  /**
   * Compares with type.equals, so type must be non-null whenever any explorer is registered; the
   * set is presized to twice the explorer count.
   */
  public static HashSet getExplorersByType(String type) {
    Collection explorers = getExplorers();
    HashSet retVal = new HashSet(explorers.size() * 2);
    for (Iterator iterator = explorers.iterator(); iterator.hasNext(); ) {
      Object obj = iterator.next();
      Explorer explorer = (Explorer) obj;
      if (type.equals(explorer.getType())) {
        retVal.add(explorer);
      }
    }

    return retVal;
  }

  /**
   * A null ids list means every registered explorer. Every explorer is tried first, then
   * checkFailures throws once if any id was missing or threw, so one failure does not skip the
   * rest.
   */
  public static void startSearch(List<String> ids, boolean internal)
      throws IllegalStateException {
    List<String> explorerIds = ids != null ? ids : getExplorerIds();
    HashSet failures = new HashSet();

    for (String id : explorerIds) {
      Explorer explorer = getExplorer(id);
      if (explorer == null) {
        failures.add(id);
      } else {
        try {
          explorer.search();
        } catch (Throwable t) {
          Log2.error(
              "DiscoveryManager",
              (new StringBuilder())
                  .append("Fail to search on explorer, explorer id=")
                  .append(explorer.getId())
                  .toString(),
              null);
          failures.add(explorer.getId());
        }
      }
    }

    checkFailures("Start search", failures);
  }

  /**
   * Same pattern as startSearch for stopping: null means all explorers, and failures are gathered
   * before one IllegalStateException.
   */
  public static void stopSearch(ArrayList<String> explorerIds)
      throws IllegalStateException {
    ArrayList<String> ids = explorerIds != null ? explorerIds : getExplorerIds();
    HashSet failures = new HashSet();

    for (String id : ids) {
      Explorer explorer = getExplorer(id);
      if (explorer == null) {
        failures.add(id);
      } else {
        try {
          explorer.stopSearch();
        } catch (Throwable t) {
          Log2.error(
              "DiscoveryManager",
              (new StringBuilder())
                  .append(
                      "Failed to mark discoverable for explorer, explore id=")
                  .append(id)
                  .toString(),
              t);
          failures.add(id);
        }
      }
    }

    checkFailures("Stop search", failures);
  }

  /**
   * Throws only for a non-empty set; for "Start search" and {x} the message is "Start search
   * failed on explorers, explorers ids=[x]".
   */
  public static void checkFailures(String method, HashSet failures) {
    if (!failures.isEmpty()) {
      StringBuilder sb = new StringBuilder();
      sb.append(method);
      sb.append(" failed on explorers, explorers ids=");
      sb.append(failures);
      throw new IllegalStateException(sb.toString());
    }
  }

  /**
   * Returns true when the device is new to the registry or its entry changed. A case-insensitive
   * cdsId match against a known device marks a duplicate. For a type 5 duplicate, its services are
   * captured, it is disconnected from this explorer, and once the new device is stored the
   * services are replayed onto it.
   */
  public final boolean onDeviceFound(Explorer explorer, Device device) {
    Device duplicateDevice = null;
    boolean added = false;
    if (DeviceUtils.isLocal(device)) {
      Log2.warn(
          "DiscoveryManager",
          "Local device re-discovered again! This should not happen",
          null);
      return false;
    } else {
      List<Service> transferredServices = null;
      DeviceRegistry deviceRegistry = registry;
      ArrayList devices;
      // The snapshot is taken under the registry lock so the cdsId scan below runs without holding
      // it; entries for which deviceFromEntry returns null are skipped.
      synchronized (deviceRegistry) {
        devices = new ArrayList(deviceRegistry.devices.size());
        for (Map.Entry entry : (Set<Map.Entry>) deviceRegistry.devices.entrySet()) {
          Device knownDevice = deviceRegistry.deviceFromEntry(entry);
          if (knownDevice != null) {
            devices.add(knownDevice);
          }
        }
      }

      String cdsId = device.cdsId;
      // An empty cdsId skips the duplicate check entirely.
      if (!TextUtil.isEmpty(cdsId)) {
        if (devices.size() != 0) {
          Iterator devicesIter = devices.iterator();
          while(devicesIter.hasNext()) {
            Device testDevice = (Device)devicesIter.next();
            String testCdsId = testDevice.cdsId;

            // The first match ends the scan, so at most one duplicate is handled.
            if (!TextUtil.isEmpty(testCdsId) && cdsId.equalsIgnoreCase(testCdsId)) {
              Log2.error(
                  "WPDeviceUtil",
                  (new StringBuilder())
                      .append("Found CdsId in list:")
                      .append(DeviceUtils.describe(testDevice))
                      .toString(),
                  null);
              duplicateDevice = testDevice;
              break;
            }
          }
        }
      }

      if (duplicateDevice != null) {
        // type 5 marks a WhisperCast device
        if (duplicateDevice.type == 5) {
          Log2.debug(
              "DiscoveryManager",
              "Found duplicate WhisperCast device - removing and transferring services",
              null);
          // The services are read before disconnect, which reports the duplicate's services as
          // lost to the registrar.
          transferredServices = registry.getServices(duplicateDevice.uuid);
          disconnect(explorer, duplicateDevice);
        } else {
          // Any other duplicate is only logged; both devices stay in the registry.
          Log2.error(
              "DiscoveryManager",
              (new StringBuilder())
                  .append("Found CDS Duplicate that is not a WhisperCastDisplay! New Device=")
                  .append(DeviceUtils.describe(device))
                  .append(" duplicate=")
                  .append(DeviceUtils.describe(duplicateDevice))
                  .toString(),
              null);
        }
      }

      boolean updated;
      DeviceRegistry deviceRegistry2 = registry;
      // Lookup and insert share one synchronized block, so two concurrent finds of the same uuid
      // create a single entry.
      synchronized (deviceRegistry2) {
        String uuid = device.uuid;
        RegistryEntry entry = (RegistryEntry) deviceRegistry2.devices.get(uuid);
        if (entry == null) {
          entry = new RegistryEntry(null, device);
          deviceRegistry2.devices.put(uuid, entry);
          added = true;
        }
        // non-short-circuit so the entry is always updated
        updated = added | entry.update(explorer, device);
      }

      Log2.debug(
          "DiscoveryManager",
          (new StringBuilder())
              .append("deviceFound(): uuid=")
              .append(DeviceUtils.describe(device))
              .append(" explorer=")
              .append(explorer.getId())
              .append(" updated=")
              .append(updated)
              .toString(),
          null);

      // Transferred services are replayed only on a change; each goes through onServiceAdded, so
      // it is registered under the new device and access-checked.
      if (updated) {
        if (transferredServices != null) {
          for (Service service : transferredServices) {
            Log2.error(
                "DiscoveryManager",
                (new StringBuilder())
                    .append("service transferred: device=")
                    .append(DeviceUtils.describe(device))
                    .append(", service=")
                    .append(service.name)
                    .toString(),
                null);
            onServiceAdded(explorer, service, device);
          }
        }
      }
      return updated;
    }
  }

  /**
   * Removes the explorer from the device's registry entry and reports its services as lost.
   *
   * @param explorer
   * @param device
   */
  public final void disconnect(Explorer explorer, Device device) {
    // Services are read before the explorer is removed, so the list reported lost reflects the
    // entry before this change.
    List<Service> services = registry.getServices(device.uuid);

    boolean updated;
    DeviceRegistry deviceRegistry = registry;
    synchronized (deviceRegistry) {
      String uuid = device.uuid;
      // An unknown uuid yields false, so nothing is reported.
      if (deviceRegistry.devices.containsKey(uuid)) {
        updated = ((RegistryEntry) deviceRegistry.devices.get(uuid)).removeExplorer(explorer);
      } else {
        updated = false;
      }
    }
    Log2.error(
        "DiscoveryManager",
        (new StringBuilder())
            .append("deviceLost(): uuid=")
            .append(DeviceUtils.describe(device))
            .append(" explorer=")
            .append(explorer.getId())
            .append(" updated=")
            .append(updated)
            .toString(),
         null);
    // Lost notifications go out only when removeExplorer reports a change; a null services list is
    // tolerated.
    if (updated) {
      if (services != null) {
        Iterator serviceIter = services.iterator();
        while (serviceIter.hasNext()) {
          Service service = (Service) serviceIter.next();
          registrar.notifyServiceLost(explorer, service, device);
        }
      }
    }
  }

  /**
   * Swaps out the pending update, and when the local device signature changed it refreshes the
   * "tcomm" explorer, stores the new local device and re-announces the stored records. Every
   * registered explorer's announce is then called.
   */
  public final void reAnnounce(boolean serviceChanged) {
    PendingChanges pendingChanges = registrar.pendingChanges;
    DiscoveryUpdate discoveryUpdate;
    // The swap happens under the pendingChanges monitor, so changes queued afterwards go into the
    // new DiscoveryUpdate, not the one logged here.
    synchronized (pendingChanges) {
      discoveryUpdate = pendingChanges.pending;
      pendingChanges.pending = new DiscoveryUpdate();
      pendingChanges.dirty = true;
    }
    Log2.error(
        "DiscoveryManager",
        (new StringBuilder())
            .append("reAnnounceDiscoveryRecords() update=")
            .append(discoveryUpdate)
            .toString(),
        null);
    Explorer tcommExplorer = null;
    DiscoveryRecords records = discoveryRecords;
    // The previous signature is kept because the condition below overwrites records.signature, so
    // the next call compares against the current value.
    String previousSignature = records.signature;
    Device localDevice = DeviceUtils.getLocalDevice();
    // only push the local device again when it has changed
    if (!TextUtil.areEqual(previousSignature, records.signature = localDevice.signature)) {
      // Takes the first explorer with id "tcomm"; if none is registered, the refresh is skipped.
      for (Explorer candidate : ExplorerRegistry.getInstance().explorers.values()) {
        if ("tcomm".equals(candidate.getId())) {
          tcommExplorer = candidate;
          break;
        }
      }
      if (tcommExplorer != null) {
        tcommExplorer.refresh();
      }
      // The holder update and the snapshot both happen under records.lock; an empty snapshot
      // announces nothing.
      synchronized (records.lock) {
        LocalDeviceHolder holder = records.holder;
        synchronized (holder.lock) {
          holder.localDevice = localDevice;
        }
        ArrayList list = records.store.snapshot();
        if (!list.isEmpty()) {
          records.holder.announceServices(list);
        }
      }
    }
    Collection explorers = getExplorers();
    for (Iterator iterator = explorers.iterator(); iterator.hasNext(); ) {
      Object obj = iterator.next();
      Explorer explorer = (Explorer) obj;
      // An Exception from one explorer is logged and skipped so the rest still announce.
      try {
        explorer.announce();
      } catch (Exception e2) {
        Log2.warn(
            "DiscoveryManager",
            (new StringBuilder())
                .append("Explorer ")
                .append(explorer != null ? explorer.getId() : "null")
                .append(" failed adding discovery record for ")
                .append(discoveryUpdate)
                .toString(),
            e2);
      }
    }
  }

  /**
   * Start the discovery manager.
   * */
  @SneakyThrows
  public final void start2() {
    Log2.error("DiscoveryManager", "starting explorers", null);
    ConnectivityVerifier verifier = connectivityVerifier;
    // The started flag keeps the verifier threads from being started twice; the rest of start2
    // still runs on every call.
    if (verifier.started) {
      Log2.info("ConnectivityVerifier", "Already started, don't start again", null);
    } else {
      VerifierTimer timer = verifier.timer;
      // Each thread is created and started while holding its owner's monitor, after its state flag
      // is set under the flag's own lock.
      synchronized (timer) {
        StateFlag timerFlag = timer.stateFlag;
        synchronized (timerFlag) {
          timerFlag.setState(1, false);
        }
        (timer.thread = new ConnectivityThread(timer, timer.callback, timer.stateFlag)).start();
      }
      DeviceChecker checker = verifier.deviceChecker;
      synchronized (checker) {
        StateFlag checkerFlag = checker.stateFlag;
        synchronized (checkerFlag) {
          checkerFlag.setState(6, false);
        }
        (checker.thread = new CheckThread(checker, checker.queue, checker.stateFlag, checker.callback)).start();
      }
      // Set only after both threads have started; verifyDevices refuses to run until then.
      verifier.started = true;
    }
    DiscoveryRecords records = discoveryRecords;
    Device localDevice = DeviceUtils.getLocalDevice();
    LocalDeviceHolder holder = records.holder;
    synchronized (holder.lock) {
      holder.localDevice = localDevice;
    }
    // Seeding the signature here means the first reAnnounce re-pushes the local device only if it
    // changed since start.
    records.signature = localDevice.signature;
    synchronized (records.lock) {
      records.cache.clear();
    }
    ArrayList errored = new ArrayList();
    PendingChanges pendingchanges = registrar.pendingChanges;
    DiscoveryUpdate update;
    // Same swap as in reAnnounce: the pending update is replaced and marked dirty before the
    // explorers start.
    synchronized (pendingchanges) {
      update = pendingchanges.pending;
      pendingchanges.pending = new DiscoveryUpdate();
      pendingchanges.dirty = true;
    }
    Log2.error("DiscoveryManager", (new StringBuilder()).append("update=").append(update).toString(), null);
    Collection explorers = getExplorers();

    Iterator iterator = explorers.iterator();
    while(iterator.hasNext()) {
      Object obj = iterator.next();
      Explorer explorer = (Explorer) obj;
      // Each explorer gets this manager as its listener together with the registrar; an exception
      // from any start call leaves the later explorers unstarted.
      explorer.start(this, registrar);
    }

    ExplorerRegistry explorerregistry = ExplorerRegistry.getInstance();
    for (iterator = errored.iterator(); iterator.hasNext();) {
      Explorer erroredExplorer = (Explorer) iterator.next();
      String erroredName = erroredExplorer.getId();
      explorerregistry.explorers.remove(erroredName).stop();
    }
  }

  /**
   * <p>
   * Hands some devices to the connectivityVerifier for validation.
   * </p>
   *
   * @param devices
   *          the devices to check
   */
  public final void verifyDevices(List<Device> devices) {
    ConnectivityVerifier verifier = connectivityVerifier;
    // Requires start2 to have run; otherwise an IllegalStateException is thrown.
    if (!verifier.started) {
      throw new IllegalStateException(
          "Can't check devices before validator is started");
    }
    // A null or empty list returns without touching checker or timer state.
    if (devices == null || devices.isEmpty()) {
      Log2.debug(
          "ConnectivityVerifier",
          "No devices to verifiy, return",
          null);
      return;
    } else {
      DeviceChecker checker = verifier.deviceChecker;
      synchronized (checker) {
        // Replaces the checker's device set instead of adding to it, so devices from an earlier
        // call that are missing here are dropped; duplicates collapse in the HashSet.
        HashSet deviceSet = DeviceChecker.toDeviceSet(devices);
        checker.devices.clear();
        checker.devices.addAll(deviceSet);
      }
      DeviceChecker resultChecker = verifier.deviceChecker;
      synchronized (resultChecker) {
        // drop results that are already finished
        Iterator resultIter = resultChecker.results.entrySet().iterator();
        while (resultIter.hasNext()) {
          // Only results whose isDone is true are removed; results still in progress are kept.
          if (((CheckResult) ((Map.Entry) resultIter.next()).getValue()).isDone()) {
            resultIter.remove();
          }
        }
      }
      VerifierTimer timer = verifier.timer;
      synchronized (timer) {
        // The timer's pending collection is cleared under the timer's monitor.
        timer.pending.clear();
      }
      return;
    }
  }

  /**
   * Registers the service unconditionally, then dispatches ServiceAddedNotifier only if the
   * service is accessible at the access level between the device and the local device. An
   * inaccessible service stays in the registry but produces no callback.
   */
  public final void onServiceAdded(Explorer explorer, final Service service, Device device) {
    // Add the service for internal tracking
    registry.addService(service, device);
    RegistrarService registrarService = registrar;
    if (DeviceUtils.isAccessible(service, DeviceUtils.getAccessLevel(device, DeviceUtils.getLocalDevice()))) {
      String explorerId = explorer.getId();
      registrarService.dispatch(new ServiceAddedNotifier(device, service, explorerId));
    } else {
      Log2.error(
          "RegistrarService",
          "Service :" + service + ": from device :" + DeviceUtils.describe(device)
              + " to be accessed from this device. Skipping serviceAdded callback",
          null);
    }
  }

  public final void onServiceLost(Explorer explorer, Service service, Device device) {
    Log2.error(
          "DiscoveryManager",
          (new StringBuilder())
              .append("serviceLost: device=")
              .append(device.uuid)
              .append(", service=")
              .append(service.name)
              .append(", explorer=")
              .append(explorer.getId())
              .toString(),
          null);
      // The registrar is notified only when removeService reports a removal, so a loss for an
      // untracked service produces no callback.
      if (registry.removeService(device.uuid, service.name)) {
        registrar.notifyServiceLost(explorer, service, device);
      }
  }

  /**
   * Runnable that exchanges services with one device: first by exchangeKey, then by explorerType
   * if that gives no result. A result is applied to discoveryRecords with the matching
   * WhisperCastExplorer.
   */
  public final class ServiceExchangeTask implements Runnable {
    public final Explorer explorer;
    public final Device device;
    public final String exchangeKey;
    public final String explorerType;

    /**
     * Argument order is device, explorer, exchange key, explorer type, which differs from the
     * field order.
     */
    public ServiceExchangeTask(
        Device device2, Explorer explorer2, String type, String explorerTypeString) {
      explorer = explorer2;
      device = device2;
      exchangeKey = type;
      explorerType = explorerTypeString;
    }

    @Override
    public final void run() {
      // When another task already holds this uuid, add returns false and this task returns before
      // the try block. The finally below therefore never clears a mark set by another task.
      boolean added = exchangingDeviceIds.add(device.uuid);
      WhisperCastExplorer whisperCastExplorer = null;
      if (!added) {
        Log2.debug(
            "DiscoveryManager",
            (new StringBuilder())
                .append("Services already being exchanged for :")
                .append(device.uuid)
                .toString(),
            null);
        return;
      }
      try {
        // A null result from the key-based exchange falls back to exchangeById.
        ExchangeResult result =
            ServiceExchanger.exchange(device, exchangeKey, registry, DiscoveryManager2.this, explorer, false);
        if (result == null) {
          result =
              ServiceExchanger.exchangeById(
                  device, DiscoveryManager2.this, explorerType, explorer, registry);
        }
        if (result != null) {
          DiscoveryRecords discoveryrecords = discoveryRecords;
          String type = explorerType;

          // Picks the first WhisperCastExplorer whose type equals explorerType; if none matches,
          // applyExchange receives null.
          Iterator iter = DiscoveryManager2.getExplorers().iterator();
          while(iter.hasNext()) {
            Explorer testExplorer = (Explorer)iter.next();

            if (testExplorer instanceof WhisperCastExplorer
                && testExplorer.getType().equals(type)) {
              whisperCastExplorer = (WhisperCastExplorer)testExplorer;
              break;
            }
          }

          discoveryrecords.applyExchange(whisperCastExplorer, result);
          return;
        }
      } finally {
        // The uuid is released even when an exchange throws, so later tasks for the device can
        // run.
        exchangingDeviceIds.remove(device.uuid);
      }
    }
  }
}
