// Skript stand-in, from TrustAPI's calls.
package ch.njol.skript.lang;

public final class SkriptParser {
    private SkriptParser() {}

    public static final class ParseResult {
    }
}
