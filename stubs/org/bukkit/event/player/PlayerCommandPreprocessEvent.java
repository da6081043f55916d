// Stand-in for Bukkit's event for a player's command.
package org.bukkit.event.player;

/**
 * Only the message, while Bukkit's event also carries the player and can be cancelled or
 * rewritten.
 */
public interface PlayerCommandPreprocessEvent { String getMessage(); }
