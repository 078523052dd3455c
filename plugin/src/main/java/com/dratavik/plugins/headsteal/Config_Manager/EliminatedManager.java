/*
 * Tracks which players are eliminated in the Eliminated store, keyed by player name with 1 for
 * eliminated and 0 for alive, saving each change at once. Storage_Managers.init must run before
 * any method here, since get() returns null until the store is set up.
 */
package com.dratavik.plugins.headsteal.Config_Manager;

import com.dratavik.plugins.headsteal.Config_Manager.internal.AbstractStorage;
import com.dratavik.plugins.headsteal.Config_Manager.internal.Storage_Managers;

public class EliminatedManager {
    private static final AbstractStorage EliminatedInstance = Storage_Managers.getEliminated_Config();
    public static void add(String playername){
        // A name with no entry reads as 0, so add also works for names never recorded.
        int isEliminated = EliminatedInstance.get().getInt(playername);
        if(isEliminated == 0){
            EliminatedInstance.get().set(playername, 1);
            EliminatedInstance.save();
        }
    }
    public static void remove(String playername){
        int isEliminated = EliminatedInstance.get().getInt(playername);
        if(isEliminated == 1){
            EliminatedInstance.get().set(playername, 0);
            EliminatedInstance.save();
        }
    }
    public static void addIfNotAdded(String playername) {
        if( EliminatedInstance.get().getString(playername) == null){
            EliminatedInstance.get().set(playername, 0);
            EliminatedInstance.save();
        }
    }
    public static Boolean isEliminated(String playername){
        return EliminatedInstance.get().getInt(playername) == 1;
    }
}
