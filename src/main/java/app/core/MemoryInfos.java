/*
 * Reads the device's current memory figures by asking the activity manager service to fill a fresh
 * MemoryInfo. Callers use totalMem minus availMem as the memory in use.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfos {
    public static ActivityManager.MemoryInfo readMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
