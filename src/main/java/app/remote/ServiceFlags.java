/*
 * Wraps an int as a Thrift enum value, with named constants 0, 1, 2, 4, 8 and 16. The constructor
 * is public, so other values can be created too.
 */
package app.remote;

import java.io.Serializable;
import thrift.TEnum;

public final class ServiceFlags implements TEnum, Serializable {
   public static final ServiceFlags NONE = new ServiceFlags(0);
   public static final ServiceFlags ONE = new ServiceFlags(1);
   public static final ServiceFlags TWO = new ServiceFlags(2);
   public static final ServiceFlags FOUR = new ServiceFlags(4);
   public static final ServiceFlags EIGHT = new ServiceFlags(8);
   public static final ServiceFlags SIXTEEN = new ServiceFlags(16);
   public final int value;

   public ServiceFlags(int value) {
      this.value = value;
   }

   @Override
   public final int getValue() {
      return this.value;
   }
}
