// Stand-in for Mekanism.
package mekanism.api.security;

public enum SecurityMode {
    PUBLIC, PRIVATE, TRUSTED
}
