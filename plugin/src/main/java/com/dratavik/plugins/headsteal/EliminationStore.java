package com.dratavik.plugins.headsteal;

import java.util.UUID;

/**
 * Stores elimination per UUID string in the Eliminated data file, where 1 means eliminated and 0
 * or absent means not. Changes stay in memory until DataFiles saves them.
 */
public final class EliminationStore {
    private final static DataFile eliminatedStore = DataFiles.getEliminated();

    public static void eliminate(UUID uuid) {
        String playerUUID = uuid.toString();
        // Only a 0 or a missing entry is set to 1. Any other stored number is left as it is.
        if (eliminatedStore.config.getInt(playerUUID) == 0) {
            eliminatedStore.config.set(playerUUID, 1);
        }
    }

    public static void revive(UUID uuid) {
        String playerUUID = uuid.toString();

        // Only an exact 1 is reset to 0.
        if (eliminatedStore.config.getInt(playerUUID) == 1) {
            eliminatedStore.config.set(playerUUID, 0);
        }
    }

    /*
     * This function will initialize a playerUUID in Eliminated.yml with a zero
     * so it can be changed later
     * */
    public static void initialize(UUID uuid) {
        String playerUUID = uuid.toString();
        // if player was already registered in `Eliminated.yml`. return.
        if (eliminatedStore.config.getString(playerUUID) != null) {
            return;
        }

        // Writes 0 only for unknown UUIDs, so an existing 1 is never reset here.
        eliminatedStore.config.set(playerUUID, 0);
    }

    public static Boolean isEliminated(UUID uuid) {
        String playerUUID = uuid.toString();
        return eliminatedStore.config.getInt(playerUUID) == 1;
    }
}
