// Skript stand-in, from TrustAPI's calls.
package ch.njol.skript.lang;

import ch.njol.skript.lang.SkriptParser.ParseResult;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

public interface SyntaxElement {
    boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, ParseResult parseResult);

    String toString(Event event, boolean debug);
}
