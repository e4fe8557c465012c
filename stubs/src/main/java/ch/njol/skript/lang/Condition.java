// Skript stand-in, from TrustAPI's calls.
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public abstract class Condition implements SyntaxElement {
    public abstract boolean check(Event event);
}
