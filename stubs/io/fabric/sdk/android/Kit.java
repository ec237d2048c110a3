// Stand-in for the Fabric SDK (not served by any registry at a version this app fits): the type of
// the kits handed to Fabric.with.
package io.fabric.sdk.android;

/**
 * A kit that Fabric.with can start. It carries nothing of its own.
 */
public abstract class Kit {
}
