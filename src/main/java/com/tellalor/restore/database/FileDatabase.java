/*
 * Declares the Room database for the protect_file entity at schema version 1. It hands out one
 * shared instance, built on first request, through which callers reach the ProtectFileDao.
 */
package com.tellalor.restore.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import core.restore.storage.db.ProtectFileDao;
import app.protect.model.ProtectFileEntity;

@Database(entities = ProtectFileEntity.class,version = 1, exportSchema = false)
public abstract class FileDatabase extends RoomDatabase {
    public abstract ProtectFileDao getProtectFileDao();

    private static final String DATABASE_NAME = "media_data.db";
    private static volatile FileDatabase INSTANCE;

    /**
     * Locks on every call, not only the first. The application context is used so the cached
     * database never holds a shorter-lived context.
     */
    public static FileDatabase getInstance(Context context) {
        synchronized (FileDatabase.class) {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                    FileDatabase.class,
                    DATABASE_NAME).build();
            }
            return INSTANCE;
        }
    }
}
