// Stands in for the Facebook SDK's app-events class (not served; obfuscated name) whose class object
// guards the event store: a type only.
package com.facebook.appevents;

public class k {
}
