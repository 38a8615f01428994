/*
 * Provides one shared Room database for sentences and pictures, with a DAO getter for each table.
 * Companion.getDatabase builds it on the first call using double-checked locking on the volatile
 * instance field, registers the three schema migrations and an open callback, and returns the same
 * object on later calls. The migrations take the schema from version 1 to 4 by adding columns to
 * existing tables, so databases already installed keep their rows.
 */
package com.selsarix.sentence.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selsarix.sentence.db.dao.PictureEditDao;
import com.selsarix.sentence.db.dao.PictureSampleDao;
import com.selsarix.sentence.db.dao.PictureSaveDao;
import com.selsarix.sentence.db.dao.SentenceDao;

public abstract class SentenceDatabase extends RoomDatabase {

    /**
     * volatile so that a thread skipping the lock in getDatabase sees an instance fully published
     * by another thread.
     */
    private static volatile SentenceDatabase instance;

    /**
     * The constructor is private, so this is the only Companion and the single entry point for
     * getting the database.
     */
    public static final Companion companion = new Companion();

    private static final Migration1To2 MIGRATION_1_2 = new Migration1To2();

    private static final Migration2To3 MIGRATION_2_3 = new Migration2To3();

    private static final Migration3To4 MIGRATION_3_4 = new Migration3To4();

    public static final Migration1To2 getMigration1To2() {
        return MIGRATION_1_2;
    }

    public static final Migration2To3 getMigration2To3() {
        return MIGRATION_2_3;
    }

    public static final Migration3To4 getMigration3To4() {
        return MIGRATION_3_4;
    }

    public static final SentenceDatabase getInstance() {
        return SentenceDatabase.instance;
    }

    public static final void setInstance(SentenceDatabase sentenceDatabase) {
        SentenceDatabase.instance = sentenceDatabase;
    }

    /**
     * Room.databaseBuilder creates a generated subclass that implements these DAO getters.
     */
    public abstract SentenceDao getSentenceDao();

    public abstract PictureEditDao getPictureEditDao();

    public abstract PictureSaveDao getPictureSaveDao();

    public abstract PictureSampleDao getPictureSampleDao();

    /**
     * SentenceDatabase Companion object
     *
     *
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Gets the database.
         *
         *
         * @param context the context
         * @return the database
         */
        public final SentenceDatabase getDatabase(Context context) {
            // Fast path: once the instance is set, calls return it without taking the lock.
            SentenceDatabase database = getInstance();
            if (database == null) {
                synchronized (this) {
                    // Read again under the lock, so a thread that waited here returns the instance
                    // the first one built.
                    database = getInstance();
                    if (database == null) {
                        // The application context keeps the database from holding on to an
                        // activity. The name is the file Room opens, so each launch reuses the
                        // same file.
                        RoomDatabase.Builder<SentenceDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), SentenceDatabase.class, "sentence_database");
                        // Room chains these migrations to reach the current version; for example,
                        // an install at version 2 runs Migration2To3 and then Migration3To4. A new
                        // schema version needs its migration added here, or Room cannot open an
                        // older database.
                        builder.addMigrations(getMigration1To2(), getMigration2To3(), getMigration3To4());
                        builder.addCallback(new OpenCallback());
                        database = builder.build();
                        setInstance(database);
                    }
                }
            }

            return database;
        }
    }

    /**
     * Migration_1_2
     *
     *
     */
    public static final class Migration1To2 extends Migration {
        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // A NOT NULL column needs a DEFAULT so that rows already in the table get 0 when it is
            // added, because SQLite refuses a NOT NULL column without one.
            database.execSQL("ALTER TABLE Picture_Save_Table ADD COLUMN timeCreated INTEGER NOT NULL DEFAULT 0");
        }
    }

    /**
     * Migration_2_3
     *
     *
     */
    public static final class Migration2To3 extends Migration {
        public Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Sentence_table ADD COLUMN commentCount INTEGER NOT NULL DEFAULT 0");
        }
    }

    /**
     * Migration_3_4
     *
     *
     */
    public static final class Migration3To4 extends Migration {
        public Migration3To4() {
            super(3, 4);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // These columns are nullable with a null default, so every row carried over from
            // version 3 gets null in each new column.
            database.execSQL("ALTER TABLE Sentence_table ADD COLUMN createdTimeDb INTEGER DEFAULT null");
            database.execSQL("ALTER TABLE Sentence_table ADD COLUMN updateTimeDb INTEGER DEFAULT null");
            database.execSQL("ALTER TABLE Sentence_table ADD COLUMN facebookId TEXT DEFAULT null");
            database.execSQL("ALTER TABLE Sentence_table ADD COLUMN userId TEXT DEFAULT null");
            database.execSQL("ALTER TABLE Sentence_table ADD COLUMN deleteFlg INTEGER  DEFAULT null");
            database.execSQL("ALTER TABLE Sentence_table ADD COLUMN listLike TEXT DEFAULT null");
        }
    }

    /**
     * OpenCallback
     *
     *
     */
    private static final class OpenCallback extends RoomDatabase.Callback {
        /**
         * getDatabase registers this callback, and Room calls onOpen each time the database is
         * opened.
         */
        public OpenCallback() {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);
            // Reads the current instance; the result is not used
            SentenceDatabase.getInstance();
        }
    }
}
