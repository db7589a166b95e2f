// Stand-in for the host (Fabric Loader): marks a class that exists on one side only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
