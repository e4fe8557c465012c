// Skript stand-in, from TrustAPI's calls.
package ch.njol.util;

public enum Kleenean {
    FALSE
}
