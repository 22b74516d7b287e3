// Stands in for ironSource's error (not served): a type only.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
