/*
 * Registers a shaped crafting recipe that yields the base head from HeadCreator, under the
 * player-head key.
 */
package com.dratavik.plugins.headsteal.Item_Manager;

import com.dratavik.plugins.headsteal.HeadSteal;
import com.dratavik.plugins.headsteal.PluginKeys;

import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;

public class CustomHeadRecipe {
    private final static ShapedRecipe recipe = new ShapedRecipe(PluginKeys.getPlayerHeadKey(), HeadCreator.basehead());
    private static ShapedRecipe getRecipe(){
        // Grid rows map to keys 1 to 9: diamond blocks in the four corners, netherite ingots on
        // the four edges and a totem of undying in the centre.
        recipe.shape("123","456","789");
        recipe.setIngredient('1',Material.DIAMOND_BLOCK);
        recipe.setIngredient('2',Material.NETHERITE_INGOT);
        recipe.setIngredient('3',Material.DIAMOND_BLOCK);
        recipe.setIngredient('4',Material.NETHERITE_INGOT);
        recipe.setIngredient('5',Material.TOTEM_OF_UNDYING);
        recipe.setIngredient('6',Material.NETHERITE_INGOT);
        recipe.setIngredient('7',Material.DIAMOND_BLOCK);
        recipe.setIngredient('8',Material.NETHERITE_INGOT);
        recipe.setIngredient('9',Material.DIAMOND_BLOCK);
        return recipe;
    }
    public static void init(){
        // Each call adds the same shared recipe object to the server.
        HeadSteal.plugin.getServer().addRecipe(getRecipe());
    }
}
