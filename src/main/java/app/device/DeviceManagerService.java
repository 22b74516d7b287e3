/*
 * Implements the remote services interface on top of the discovery manager and the local
 * registries. Incoming found and lost reports are checked, matched to an explorer by id, and
 * forwarded to the manager; queries answer with the local device and the services in the explorer
 * registry. exchangeDeviceServices applies the peer's services on a named background thread and
 * returns the local side right away. The user-listener, start and stop methods do nothing, and
 * getCurrentUserInfo returns null.
 */
package app.device;

import core.ServiceStub;
import app.remote.Device;
import app.remote.ExchangeResult;
import model.RemoteServicesStub;
import model.Service;
import app.remote.UserInfo;
import rpc.Processor;
import store.RegistrarStore;
import util.Log;
import util.ThreadPools;

import java.util.ArrayList;
import java.util.List;

public final class DeviceManagerService extends ServiceStub implements app.remote.RemoteServices {


  public final DiscoveryManager2 manager;

  public DeviceManagerService(DiscoveryManager2 manager) {
    Log.debug("DeviceManagerService", "DeviceManagerService instantiating", null);
    this.manager = manager;
  }

  @Override
  public Object asBinder() {
    return this;
  }

  /**
   * Null arguments throw a ServiceException, an empty list is only logged, and an unknown explorer
   * id logs and returns. Otherwise the device is reported once before its services are added, so
   * the manager sees the device first.
   */
  @Override
  public void remoteServicesFound(app.remote.Device device, List<app.remote.Service2>
      services, String explorerId) throws rpc.ServiceException {

    if (services == null || explorerId == null || device == null) {
      throw new rpc.ServiceException("None of the arguments can be null");
    }

    if (services.isEmpty()) {
      Log.info("DeviceManagerService", "Number of services advertised device :" + util.DeviceUtils
          .describeDevice(device) + " is empty", null);
    }

    Explorer explorer = this.manager.getExplorer(explorerId);
    if (explorer == null) {
      Log.error("DeviceManagerService", "Explorer with Id :" + explorerId + ", could not be found",
          null);
      return;
    }

    this.manager.onDeviceFound(explorer, device);
    for (model.Service service : services) {
      this.manager.onServiceAdded(explorer, service, device);
    }
  }

  /**
   * Unlike remoteServicesFound, no device-level call is made: only each listed service is reported
   * lost, so an empty list changes nothing.
   */
  @Override
  public void remoteServicesLost(app.remote.Device device, List<app.remote.Service2>
      services, String explorerId) throws rpc.ServiceException {
    if (services == null || explorerId == null || device == null) {
      throw new rpc.ServiceException("None of the arguments can be null");
    } else if (services.isEmpty()) {
      Log.info("DeviceManagerService",
          "Number of services advertised device :" + util.DeviceUtils.describeDevice(device) + " is 0",
          null);
    }

    Explorer explorer = this.manager.getExplorer(explorerId);
    if (explorer == null) {
      Log.error("DeviceManagerService", "Explorer with Id :" + explorerId + ", could not be found",
          null);
      return;
    }

    for (model.Service service : services) {
      this.manager.onServiceLost(explorer, service, device);
    }
  }

  @Override
  public UserInfo getCurrentUserInfo(boolean permission) throws rpc.ServiceException {
    return null;
  }

  @Override
  public model.DeviceCallback getDataExporterFor(String sid) {

    app.remote.Device localDevice = util.DeviceUtils.getLocalDevice();
    // lazily create the shared registrar store
    if (RegistrarStore.instance == null) {
      RegistrarStore.instance = new RegistrarStore();
    }
    RegistrarStore registrar = RegistrarStore.instance;
    Log.debug("RegistrarStore",
        "getDataExporterFor :" + sid + ": exporter :" + registrar.exporters.get(sid), null);
    // The reply pairs the exporter stored for sid with the local device.
    Service exporter = (Service) registrar.exporters.get(sid);

    return new model.DeviceCallback(exporter, localDevice);
  }

  @Override
  public void stop() {
    // nothing to do.
  }

  @Override
  public Device getFullDeviceInfo() throws rpc.ServiceException {
    return util.DeviceUtils.getLocalDevice();
  }

  @Override
  public model.Service getLocalService(String sid) throws rpc.ServiceException {

    // An empty sid returns null without a scan; otherwise the first service in the registry whose
    // id equals sid wins.
    if (text.SizeFormatter.isEmpty(sid)) {
      return null;
    }

    ArrayList<model.Service> services = core.ExplorerRegistry.getInstance().getRegistry().getServices();
    for (model.Service service : services) {
      if (sid.equals(service.id)) {
        return service;
      }
    }
    return null;
  }

  @Override
  public Service getLocalService() {
    return util.DeviceUtils.getLocalService();
  }

  @Override
  public void registerUserListener(app.remote.UserListener cbData, boolean isPermitted)
      throws rpc.ServiceException {

  }

  @Override
  public void deregisterUserListener(app.remote.UserListener cbData) throws rpc.ServiceException {

  }

  @Override
  public void start() {

  }

  /**
   * Returns the stub wrapping this service.
   */
  @Override
  public Processor getStub() {
    // A new stub is built on every call.
    return new RemoteServicesStub<app.remote.RemoteServices>(this);
  }

  /**
   * Wraps getLocalService(sid) in a list of zero or one entries, so an unknown sid gives an empty
   * service list instead of an error.
   */
  @Override
  public ExchangeResult getDeviceServicesBySid(String sid) throws rpc.ServiceException {

    ArrayList<model.Service> services = new ArrayList<>();
    Service service = getLocalService(sid);
    if (service != null) {
      services.add(service);
    }

    app.remote.Device localDevice = util.DeviceUtils.getLocalDevice();

    return new ExchangeResult(localDevice, services);
  }


  @Override
  public ExchangeResult getDeviceServices() throws rpc.ServiceException {

    app.remote.Device localDevice = util.DeviceUtils.getLocalDevice();

    ArrayList<model.Service> services = core.ExplorerRegistry.getInstance().getRegistry()
        .getServices();

    return new ExchangeResult(localDevice, services);
  }


  @Override
  public ExchangeResult exchangeDeviceServices(final ExchangeResult exchange, final String explorerId)
      throws rpc.ServiceException {
    // Validation runs on the caller's thread, so bad input throws before any background work is
    // queued.
    if (exchange == null || exchange.device == null || exchange.services == null) {
      throw new rpc.ServiceException(
          "Illegal Arguments. Device/Services cannot be null :" + exchange);
    }

    Runnable work = new Runnable() {
      @Override
      public void run() {
        try {
          remoteServicesFound(exchange.device, exchange.services, explorerId);
        } catch (rpc.ServiceException e) {
          Log.error("DeviceManagerService",
              "Exception when adding services from device :" + util.DeviceUtils.describeDevice(exchange.device), e);

        }

      }
    };

    // The peer's services are added later on that thread; any ServiceException there is only
    // logged and never reaches this caller.
    ThreadPools.executeNamed(work, "DeviceManagerService_SvcExchng");

    // The reply lists the local services as they stand now, whether or not the peer's services
    // have been processed yet.
    return new ExchangeResult(util.DeviceUtils.getLocalDevice(),
        core.ExplorerRegistry.getInstance().getRegistry()
            .getServices());
  }
}
