// Skript stand-in, from TrustAPI's calls.
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public abstract class Effect implements SyntaxElement {
    protected abstract void execute(Event event);

    public final void run(Event event) { execute(event); }
}
