/*
 * Wraps an int flag for the Thrift enum interface; SECURE carries 1, and getValue returns the
 * number unchanged so levels can be combined as bits.
 */
package app.remote;

import thrift.TEnum;

/**
 * The security levels of a WhisperLink service, as bit flags (a WhisperLink Thrift enum).
 */
public final class SecurityLevels implements TEnum {
   public static final SecurityLevels SECURE = new SecurityLevels(1);
   public final int value;

   public SecurityLevels(int value) {
      this.value = value;
   }

   @Override
   public final int getValue() {
      return this.value;
   }
}
