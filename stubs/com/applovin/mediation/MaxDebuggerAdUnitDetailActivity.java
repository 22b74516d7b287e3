// Stands in for the AppLovin SDK's mediation debugger ad unit screen (not served): only its type.
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity {
}
