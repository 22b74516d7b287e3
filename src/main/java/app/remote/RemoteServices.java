/*
 * Declares the remote calls one peer makes on another over Thrift: reporting services found or
 * lost on a device, registering and deregistering user listeners, and fetching device, service,
 * exchange and user data. Every method can fail with TException.
 */
package app.remote;

import java.util.List;
import thrift.TException;

public interface RemoteServices {
   void remoteServicesLost(Device device, List<Service2> services, String sid) throws TException;

   void remoteServicesFound(Device device, List<Service2> services, String sid) throws TException;

   void deregisterUserListener(UserListener listener) throws TException;

   UserListener getDataExporterFor(String sid) throws TException;

   Device getFullDeviceInfo() throws TException;

   model.Service getLocalService(String sid) throws TException;

   ExchangeResult getDeviceServicesBySid(String sid) throws TException;

   UserInfo getCurrentUserInfo(boolean flag) throws TException;

   ExchangeResult getDeviceServices() throws TException;

   ExchangeResult exchangeDeviceServices(ExchangeResult info, String sid) throws TException;

   void registerUserListener(UserListener listener, boolean val) throws TException;
}
