/*
 * Pairs a device with a service sid for one lookup. Both fields are final, so a request never
 * changes once built.
 */
package app.remote;

/**
 * Asks a device for the description of one of its services by id.
 */
public final class DescriptionLookupRequest {
   public final Device device;
   public final String sid;

   public DescriptionLookupRequest(Device device, String sid) {
      this.device = device;
      this.sid = sid;
   }
}
