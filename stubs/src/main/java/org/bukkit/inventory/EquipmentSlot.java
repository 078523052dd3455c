// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
