// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests:
// the materials of the plug-in's recipe and a few common ones for the console's give.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, OAK_PLANKS, DIAMOND, DIAMOND_BLOCK, GOLD_INGOT, GOLD_BLOCK, IRON_INGOT, EMERALD,
    NETHERITE_INGOT, NETHER_STAR, TOTEM_OF_UNDYING, PLAYER_HEAD, DIAMOND_SWORD, BREAD
}
