// Stand-in for Crashlytics (crash reporting service; not served by the registries).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit { }
