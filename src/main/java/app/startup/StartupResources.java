/*
 * Holds the resource id AppInitializer reads for its marker string.
 */
package app.startup;

public abstract class StartupResources {
    public static final int androidx_startup = 0x7f13003c;
}
