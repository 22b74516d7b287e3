// Stands in for the AppLovin SDK's mediation debugger keywords screen (not served): only its type.
package com.applovin.mediation;

public class MaxDebuggerWaterfallKeywordsActivity extends android.app.Activity {
}
