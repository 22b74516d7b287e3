// Stands in for ironSource's ad info (not served): a type only.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
