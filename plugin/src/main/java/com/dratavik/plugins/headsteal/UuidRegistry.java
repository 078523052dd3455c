package com.dratavik.plugins.headsteal;

import java.util.UUID;

/**
 * Maps lower-cased player names to UUID strings in the UUIDs data file.
 */
public final class UuidRegistry {
    private final static DataFile uuidStore = DataFiles.getUuids();

    /*
     * This function checks if it is not already registered,
     * if not it will register it and put its value in the
     * config file; it is written to disk on the next save
     */
    public static void register(String playerName, UUID uuid) {
        // playerName must be non-null. It is lower-cased so that lookups ignore case.
        playerName = playerName.toLowerCase();
        // The first UUID stored for a name is kept. A later, different UUID under that name is
        // ignored.
        if (lookup(playerName) != null) {
            return;
        }

        uuidStore.config.set(playerName, uuid.toString());
    }

    /*
     * This function looks up the stored UUID for a player name, ignoring case
     * */
    public static String lookup(String playerName) {
        playerName = playerName.toLowerCase();
        return uuidStore.config.getString(playerName);
    }

}
