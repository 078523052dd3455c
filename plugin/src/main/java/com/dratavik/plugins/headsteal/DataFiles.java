package com.dratavik.plugins.headsteal;

import org.bukkit.scheduler.BukkitRunnable;

public final class DataFiles {
    //Create uuid name file instance
    private final static DataFile uuidsFile = new DataFile("UUIDs");

    //Create eliminated file instance
    private final static DataFile eliminatedFile = new DataFile("Eliminated");

    //Loads both files and schedules periodic saving.
    public static void initialize() {
        //UUIDS
        uuidsFile.load();

        //ELIMINATED
        eliminatedFile.load();
        // Saves both files on the main thread, where the stores change them, first after 1200
        // ticks (60 s at 20 ticks per second) and then every 6000 ticks (5 min).
        new BukkitRunnable() {
            public final void run() {
                flush();
            }
        }.runTaskTimer(HeadSteal.plugin, 1200L, 6000L);
    }

    public static void saveAll() {
        flush();
    }

    private static void flush() {
        //SAVE ALL
        uuidsFile.save();
        eliminatedFile.save();
    }

    public static void reloadAll() {
        // Saving first keeps in-memory changes from being lost when the files are reloaded.
        flush();
        uuidsFile.reload();
        eliminatedFile.reload();
    }

    /**
     * Always returns the same instance. reload swaps the config inside it, so holders of the
     * instance see the reloaded data.
     */
    public static DataFile getUuids() {
        return uuidsFile;
    }

    public static DataFile getEliminated() {
        return eliminatedFile;
    }
}
