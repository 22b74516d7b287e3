/*
 * Holds the settings as public final fields set once by the constructor, which stores its ten
 * arguments as given with no checks or defaults, so a null string stays null.
 */
package firebase.auth.internal;

/** Where an email action link leads and which apps may handle it, read back from a parcel. */
public final class ActionCodeSettings {
   public final String url;
   public final String iOSBundle;
   public final String iOSAppStoreId;
   public final String androidPackageName;
   public final boolean androidInstallApp;
   public final String androidMinimumVersion;
   public final boolean handleCodeInApp;
   public final String localeHeader;
   public final int requestType;
   public final String dynamicLinkDomain;

   /**
    * Arguments follow the field order; most are strings, so two swapped strings still compile and
    * land in the wrong fields.
    */
   public ActionCodeSettings(String url, String iOSBundle, String iOSAppStoreId, String androidPackageName,
                             boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp,
                             String localeHeader, int requestType, String dynamicLinkDomain) {
      this.url = url;
      this.iOSBundle = iOSBundle;
      this.iOSAppStoreId = iOSAppStoreId;
      this.androidPackageName = androidPackageName;
      this.androidInstallApp = androidInstallApp;
      this.androidMinimumVersion = androidMinimumVersion;
      this.handleCodeInApp = handleCodeInApp;
      this.localeHeader = localeHeader;
      this.requestType = requestType;
      this.dynamicLinkDomain = dynamicLinkDomain;
   }
}
