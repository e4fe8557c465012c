// Skript stand-in, from TrustAPI's calls.
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public interface Expression<T> {
    T getSingle(Event event);
}
