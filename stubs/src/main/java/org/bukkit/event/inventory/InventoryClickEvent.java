// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryClickEvent: a click in an inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
}
