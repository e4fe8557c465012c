// Skript stand-in, from TrustAPI's calls.
package ch.njol.skript;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ch.njol.skript.lang.*;
import ch.njol.util.Kleenean;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public final class Skript extends JavaPlugin {
    private static final Map<Class<?>, String[]> SYNTAX = new LinkedHashMap<>();

    public static void registerEffect(Class<? extends Effect> effect, String... patterns) {
        SYNTAX.put(effect, patterns);
    }

    public static void registerCondition(Class<? extends Condition> condition, String... patterns) {
        SYNTAX.put(condition, patterns);
    }

    @Override
    public void onDisable() { SYNTAX.clear(); }

    public static String run(String statement) throws ReflectiveOperationException {
        for (Map.Entry<Class<?>, String[]> syntax : SYNTAX.entrySet()) {
            for (int index = 0; index < syntax.getValue().length; index++) {
                // Each %player% here matches one word, read as an online player's exact name, so
                // an offline name gives a null player; real Skript parses any player expression in
                // that place.
                Matcher matcher = Pattern.compile(Pattern.quote(syntax.getValue()[index])
                        .replace("%player%", "\\E(\\S+)\\Q")).matcher(statement);
                if (!matcher.matches()) {
                    continue;
                }
                Expression<?>[] expressions = new Expression<?>[matcher.groupCount()];
                for (int group = 0; group < expressions.length; group++) {
                    String name = matcher.group(group + 1);
                    expressions[group] = (Expression<Player>) event -> Bukkit.getPlayerExact(name);
                }
                SyntaxElement element = (SyntaxElement) syntax.getKey().getDeclaredConstructor().newInstance();
                element.init(expressions, index, Kleenean.FALSE, new SkriptParser.ParseResult());
                Event event = new Event() {};
                if (element instanceof Condition condition) {
                    return String.valueOf(condition.check(event));
                }
                ((Effect) element).run(event);
                return null;
            }
        }
        return "Can't understand this condition/effect: " + statement;
    }
}
