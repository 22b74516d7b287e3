/*
 * Wraps an int visibility flag for the Thrift enum interface; LOCAL_ONLY carries 1 and getValue
 * returns the number as given.
 */
package app.remote;

import thrift.TEnum;

/**
 * The visibilities of a WhisperLink service, as bit flags (a WhisperLink Thrift enum).
 */
public final class ServiceVisibility implements TEnum {
   public static final ServiceVisibility LOCAL_ONLY = new ServiceVisibility(1);
   public final int value;

   public ServiceVisibility(int value) {
      this.value = value;
   }

   @Override
   public final int getValue() {
      return this.value;
   }
}
