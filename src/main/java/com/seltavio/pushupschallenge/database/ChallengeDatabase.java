/*
 * Declares the Room database that exposes ChallengeDao and hands out one shared instance through
 * Companion.getInstance, built on first request.
 */
package com.seltavio.pushupschallenge.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.pushups.data.ChallengeDao;

public abstract class ChallengeDatabase extends RoomDatabase {
    public static volatile ChallengeDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract ChallengeDao challengeDao();

    public static final class Companion {
        private Companion() {}

        /**
         * The check and the build both happen under the lock, so concurrent first callers get the
         * same database. The application context is used rather than the caller's context.
         * Destructive fallback means a schema version change drops the table instead of migrating
         * it.
         */
        public final ChallengeDatabase getInstance(Context context) {
            ChallengeDatabase current;
            synchronized (this) {
                current = ChallengeDatabase.instance;
                if (current == null) {
                    current = Room.databaseBuilder(context.getApplicationContext(), ChallengeDatabase.class, "push_ups_database")
                            .fallbackToDestructiveMigration()
                            .build();
                    ChallengeDatabase.instance = current;
                }
            }
            return current;
        }
    }
}
