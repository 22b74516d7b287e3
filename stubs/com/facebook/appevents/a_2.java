// Stands in for the Facebook SDK's app-events key of access token and app id (not served; obfuscated
// name): a type only.
package com.facebook.appevents;

public class a_2 {
}
