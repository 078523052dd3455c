/*
 * Records the UUID first seen for each player name in the UUIDs store and looks it up again by
 * name.
 */
package com.dratavik.plugins.headsteal.Config_Manager;

import com.dratavik.plugins.headsteal.Config_Manager.internal.AbstractStorage;
import com.dratavik.plugins.headsteal.Config_Manager.internal.Storage_Managers;

import java.util.UUID;

public class UUIDManager {
    private static final AbstractStorage UUIDInstance = Storage_Managers.getUUID_Config();

    public static void addPlayer(String PlayerName, UUID uuid){
        Object allCurrent = UUIDInstance.get().getString(PlayerName);
        // Existing entries are kept, so the first UUID stored for a name wins and later joins do
        // not rewrite the file.
        if(allCurrent != null) return;
        UUIDInstance.get().set(PlayerName, uuid.toString());
        Storage_Managers.getUUID_Config().save();
    }
    public static String getPlayer(String PlayerName){
        return UUIDInstance.get().getString(PlayerName);
    }
}
