/*
 * Skript condition that reports whether one player trusts another, by resolving both player
 * expressions for the current event and asking the shared trust service held by TrustContext.
 */
package me.syrimex.trustAPI.skript;

import ch.njol.skript.lang.Condition;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.jetbrains.annotations.Nullable;

public final class ConditionTrusts extends Condition {

    private Expression<Player> trusterExpression;
    private Expression<Player> trustedExpression;

    @Override
    public boolean check(Event event) {
        Player truster = trusterExpression.getSingle(event);
        Player trusted = trustedExpression.getSingle(event);

        // If either expression yields no single player, the condition is false rather than
        // failing.
        if (truster == null || trusted == null) {
            return false;
        }

        return TrustContext.getService().trusts(truster.getUniqueId(), trusted.getUniqueId());
    }

    @Override
    public String toString(@Nullable Event event, boolean debug) {
        return "player trusts player";
    }

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parseResult) {
        // Expression order follows the pattern placeholders: the first %player% is the truster and
        // the second is the player being trusted.
        this.trusterExpression = (Expression<Player>) expressions[0];
        this.trustedExpression = (Expression<Player>) expressions[1];
        return true;
    }
}
