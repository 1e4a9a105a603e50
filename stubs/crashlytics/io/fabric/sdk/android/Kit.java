// Stand-in for Fabric (crash reporting service; not served by the registries).
package io.fabric.sdk.android;

public abstract class Kit { }
