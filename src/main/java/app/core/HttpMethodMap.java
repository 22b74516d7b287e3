/*
 * Static lookup array sized by util.HttpMethod.createArray(6), mapping indices 2, 3, 4, 5 and 1 to
 * 1 through 5 in turn; index 0 and any higher index stay 0.
 */
package app.core;

public final class HttpMethodMap {
    public static final int[] switchMap;

    static {
        int[] map = new int[util.HttpMethod.createArray(6).length];
        switchMap = map;
        try {
            map[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[4] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
