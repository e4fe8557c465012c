/*
 * Skript effect that adds or removes a trust link between two players; init records which pattern
 * matched, and execute resolves both players and calls trust or untrust on the service from
 * TrustContext.
 */
package me.syrimex.trustAPI.skript;

import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.jetbrains.annotations.Nullable;

public final class EffectMakeTrust extends Effect {

    private Expression<Player> trusterExpression;
    private Expression<Player> trustedExpression;
    /**
     * Set once in init and read on every execute to choose between untrust and trust.
     */
    private boolean untrust;

    @Override
    protected void execute(Event event) {
        Player truster = trusterExpression.getSingle(event);
        Player trusted = trustedExpression.getSingle(event);

        // A missing player on either side makes the effect do nothing.
        if (truster == null || trusted == null) {
            return;
        }

        if (untrust) {
            TrustContext.getService().untrust(truster.getUniqueId(), trusted.getUniqueId());
        } else {
            TrustContext.getService().trust(truster.getUniqueId(), trusted.getUniqueId());
        }
    }

    @Override
    public String toString(@Nullable Event event, boolean debug) {
        return untrust ? "make player not trust player" : "make player trust player";
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        // In all three patterns the first placeholder is the truster and the second is the player
        // being trusted.
        this.trusterExpression = (Expression<Player>) expressions[0];
        this.trustedExpression = (Expression<Player>) expressions[1];
        // Pattern index 2 is the "not trust" form
        this.untrust = matchedPattern == 2;
        return true;
    }
}
