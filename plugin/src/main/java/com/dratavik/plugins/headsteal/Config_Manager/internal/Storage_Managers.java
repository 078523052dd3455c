/*
 * Owns the two shared stores, UUIDs and Eliminated; init loads both and must run before the
 * managers use them, while shutdown writes both to disk.
 */
package com.dratavik.plugins.headsteal.Config_Manager.internal;

public class Storage_Managers {
    private static final AbstractStorage uuid = new AbstractStorage("UUIDs");
    private static final AbstractStorage eliminated =  new AbstractStorage("Eliminated");
    public static void init(){
        uuid.setup();
        eliminated.setup();
    }
    public static void shutdown(){
        uuid.save();
        eliminated.save();
    }
    public static AbstractStorage getUUID_Config(){
        return uuid;
    }
    public static AbstractStorage getEliminated_Config(){
        return eliminated;
    }
}
