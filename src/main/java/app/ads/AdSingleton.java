/*
 * Holds a static instance slot and an initialized flag that starts false. This class sets neither.
 */
package app.ads;

public final class AdSingleton {

    public static AdSingleton instance;
    public boolean initialized = false;
}
