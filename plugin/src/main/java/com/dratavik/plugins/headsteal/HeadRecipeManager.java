package com.dratavik.plugins.headsteal;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapedRecipe;

/**
 * The HeadRecipeManager class handles the registration and management of the
 * player head crafting recipe within the HeadSteal plugin.
 *
 * <p>Allows players to craft custom player heads using configured ingredients.</p>
 */
public class HeadRecipeManager {

    private static final ShapedRecipe headRecipe;
    private static ShapedRecipe registeredRecipe;

    static
    {
        // The result is a revive head with no owner and no display name, because createReviveHead
        // is given null. A crafted head is therefore rejected on placement until it is renamed.
        headRecipe = new ShapedRecipe(PluginKeys.getPlayerHeadKey(),ReviveHeadFactory.createReviveHead(null));
    }
    private static ShapedRecipe buildRecipe() {
        int i;
        // Each grid slot is named by its digit. Slot i reads config key HeadRecipe.(i+1), so '0'
        // is HeadRecipe.1, the top-left slot.
        headRecipe.shape("012", "345", "678");
        Material[] ingredients = new Material[9];
        for (i = 0; i < ingredients.length; i++)
        {
            String materialName = HeadSteal.getMainConfig().getString("HeadRecipe." + (i+1));
            try{
                assert materialName != null;
                ingredients[i] = Material.valueOf(materialName.toUpperCase());
            }catch (IllegalArgumentException | NullPointerException e)
            {
                // An unrecognised or missing material name leaves that grid slot empty instead of
                // failing registration.
                ingredients[i] = Material.AIR;
            }

        }
        for (i = 0; i < ingredients.length; i++) {
            headRecipe.setIngredient(String.valueOf(i).charAt(0), ingredients[i]);
        }
        return headRecipe;
    }
    public static void register()
    {
        HeadRecipeManager.registeredRecipe = HeadRecipeManager.buildRecipe();
        HeadSteal.plugin.getServer().addRecipe(HeadRecipeManager.registeredRecipe);
    }
    /**
     * Valid only after register() has run; before that registeredRecipe is null.
     */
    public static NamespacedKey getRecipeKey()
    {
        return registeredRecipe.getKey();
    }
}
