/*
 * Defines the Room database for four tables: sentences and three tables of picture paths. Each DAO
 * getter lazily builds one implementation bound to this database, using double-checked locking on
 * the instance monitor. createOpenHelper hands SQLite a RoomOpenHelper whose delegate creates,
 * drops and validates the four tables and stores the identity hash. The delegate's onOpen also
 * starts the invalidation tracker over the same four table names. clearAllTables and the DAOs work
 * through the helper that createOpenHelper returns.
 */
package com.selsarix.sentence.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.selsarix.sentence.db.dao.PictureEditDao;
import com.selsarix.sentence.db.dao.PictureEditDaoImpl;
import com.selsarix.sentence.db.dao.PictureSampleDao;
import com.selsarix.sentence.db.dao.PictureSampleDaoImpl;
import com.selsarix.sentence.db.dao.PictureSaveDao;
import com.selsarix.sentence.db.dao.PictureSaveDaoImpl;
import com.selsarix.sentence.db.dao.SentenceDao;
import com.selsarix.sentence.db.dao.SentenceDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SentenceDatabase_Impl extends SentenceDatabase {
  // Volatile so that a thread that reads a non-null reference without locking also sees a fully
  // built DAO. The other three DAO fields rely on this in the same way.
  private volatile SentenceDao sentenceDao;

  private volatile PictureSampleDao pictureSampleDao;

  private volatile PictureEditDao pictureEditDao;

  private volatile PictureSaveDao pictureSaveDao;

  @Override
  public PictureSampleDao getPictureSampleDao() {
    // Fast path: after the first call the getter returns the cached DAO without taking the lock.
    if (pictureSampleDao != null) {
      return pictureSampleDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked check and entering the monitor; without this, two instances could be handed
        // out.
        if(pictureSampleDao == null) {
          pictureSampleDao = new PictureSampleDaoImpl(this);
        }
        return pictureSampleDao;
      }
    }
  }

  @Override
  public PictureEditDao getPictureEditDao() {
    // Same double-checked pattern as above, and on the same monitor (this), so creating one DAO
    // blocks creating the others.
    if (pictureEditDao != null) {
      return pictureEditDao;
    } else {
      synchronized(this) {
        if(pictureEditDao == null) {
          pictureEditDao = new PictureEditDaoImpl(this);
        }
        return pictureEditDao;
      }
    }
  }

  @Override
  public PictureSaveDao getPictureSaveDao() {
    if (pictureSaveDao != null) {
      return pictureSaveDao;
    } else {
      synchronized(this) {
        // Created at most once per database instance; later calls return this same object.
        if(pictureSaveDao == null) {
          pictureSaveDao = new PictureSaveDaoImpl(this);
        }
        return pictureSaveDao;
      }
    }
  }

  @Override
  public SentenceDao getSentenceDao() {
    if (sentenceDao != null) {
      return sentenceDao;
    } else {
      synchronized(this) {
        // The DAO is given this database, so its queries go through the helper and transactions of
        // this instance.
        if(sentenceDao == null) {
          sentenceDao = new SentenceDaoImpl(this);
        }
        return sentenceDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these four names, which must match the names in createAllTables;
    // a table missing from this list would not notify observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Sentence_table","Picture_Sample_table","Picture_edit_table","Picture_Save_Table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version RoomOpenHelper reports to SQLite. The two strings after the delegate
    // are the identity hash, which must equal the value written into room_master_table, and the
    // legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Unlike the three picture tables, id here has no NOT NULL. It is still an INTEGER PRIMARY
        // KEY, so SQLite assigns a rowid when null is inserted. onValidateSchema expects exactly
        // this, with notNull false for this id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sentence_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isLike` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `english` TEXT NOT NULL, `vietnamese` TEXT NOT NULL, `englishEncrypt` TEXT NOT NULL, `vietnameseEncrypt` TEXT NOT NULL, `author` TEXT NOT NULL, `firebaseId` TEXT NOT NULL, `likeTotal` INTEGER NOT NULL, `textEnSize` REAL NOT NULL, `textVnSize` REAL NOT NULL, `commentCount` INTEGER NOT NULL, `facebookId` TEXT, `userId` TEXT, `updateTimeDb` INTEGER, `createdTimeDb` INTEGER, `deleteFlg` INTEGER, `listLike` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Picture_Sample_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `picPath` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Picture_edit_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `picPath` TEXT NOT NULL, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Picture_Save_Table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `picPath` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL)");
        // room_master_table is not one of the entity tables; it only holds the identity hash that
        // RoomOpenHelper compares on each open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with this id, so creating the tables again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4fed8ade4b3c8e625cc2be5e55b4639')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays, and createAllTables
        // replaces its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `Sentence_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Picture_Sample_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Picture_edit_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Picture_Save_Table`");
        // mCallbacks may be null when no callbacks were registered, so each loop over it checks
        // for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the tracker is set up before any callback runs, so
        // callbacks can already query and observe the tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations alter tables. onPostMigrate is empty because
        // there are no FTS tables or views to rebuild.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSentenceTable = new HashMap<String, TableInfo.Column>(20);
        // Column arguments: name, SQL type, notNull, primary key position (1 for the key, 0
        // otherwise), default value (none), and origin. Here id has notNull false, matching the
        // CREATE statement.
        _columnsSentenceTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("isLike", new TableInfo.Column("isLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("english", new TableInfo.Column("english", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("vietnamese", new TableInfo.Column("vietnamese", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("englishEncrypt", new TableInfo.Column("englishEncrypt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("vietnameseEncrypt", new TableInfo.Column("vietnameseEncrypt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("firebaseId", new TableInfo.Column("firebaseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("likeTotal", new TableInfo.Column("likeTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("textEnSize", new TableInfo.Column("textEnSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("textVnSize", new TableInfo.Column("textVnSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("facebookId", new TableInfo.Column("facebookId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("updateTimeDb", new TableInfo.Column("updateTimeDb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("createdTimeDb", new TableInfo.Column("createdTimeDb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("deleteFlg", new TableInfo.Column("deleteFlg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentenceTable.put("listLike", new TableInfo.Column("listLike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentenceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSentenceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSentenceTable = new TableInfo("Sentence_table", _columnsSentenceTable, _foreignKeysSentenceTable, _indicesSentenceTable);
        // Reads the table's real columns, foreign keys and indices from the open database.
        final TableInfo _existingSentenceTable = TableInfo.read(_db, "Sentence_table");
        // On a mismatch the result carries the expected and found descriptions, which
        // RoomOpenHelper puts into the error it raises.
        if (! _infoSentenceTable.equals(_existingSentenceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Sentence_table(com.selsarix.sentence.model.Sentence).\n"
                  + " Expected:\n" + _infoSentenceTable + "\n"
                  + " Found:\n" + _existingSentenceTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPictureSampleTable = new HashMap<String, TableInfo.Column>(2);
        // Here id has notNull true because this CREATE statement declares it NOT NULL; the same
        // holds for the edit and save tables.
        _columnsPictureSampleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureSampleTable.put("picPath", new TableInfo.Column("picPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPictureSampleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPictureSampleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPictureSampleTable = new TableInfo("Picture_Sample_table", _columnsPictureSampleTable, _foreignKeysPictureSampleTable, _indicesPictureSampleTable);
        final TableInfo _existingPictureSampleTable = TableInfo.read(_db, "Picture_Sample_table");
        if (! _infoPictureSampleTable.equals(_existingPictureSampleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Picture_Sample_table(com.selsarix.sentence.model.PictureSample).\n"
                  + " Expected:\n" + _infoPictureSampleTable + "\n"
                  + " Found:\n" + _existingPictureSampleTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPictureEditTable = new HashMap<String, TableInfo.Column>(3);
        _columnsPictureEditTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureEditTable.put("picPath", new TableInfo.Column("picPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureEditTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPictureEditTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPictureEditTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPictureEditTable = new TableInfo("Picture_edit_table", _columnsPictureEditTable, _foreignKeysPictureEditTable, _indicesPictureEditTable);
        final TableInfo _existingPictureEditTable = TableInfo.read(_db, "Picture_edit_table");
        if (! _infoPictureEditTable.equals(_existingPictureEditTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Picture_edit_table(com.selsarix.sentence.model.PictureEdit).\n"
                  + " Expected:\n" + _infoPictureEditTable + "\n"
                  + " Found:\n" + _existingPictureEditTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPictureSaveTable = new HashMap<String, TableInfo.Column>(3);
        _columnsPictureSaveTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureSaveTable.put("picPath", new TableInfo.Column("picPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureSaveTable.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPictureSaveTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPictureSaveTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPictureSaveTable = new TableInfo("Picture_Save_Table", _columnsPictureSaveTable, _foreignKeysPictureSaveTable, _indicesPictureSaveTable);
        final TableInfo _existingPictureSaveTable = TableInfo.read(_db, "Picture_Save_Table");
        if (! _infoPictureSaveTable.equals(_existingPictureSaveTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Picture_Save_Table(com.selsarix.sentence.model.PictureSave).\n"
                  + " Expected:\n" + _infoPictureSaveTable + "\n"
                  + " Found:\n" + _existingPictureSaveTable);
        }
        // Reached only when all four tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4fed8ade4b3c8e625cc2be5e55b4639", "5496fd862ba066fe2837ba2bb99edd78");
    // The name comes from the Room configuration; the callback is the RoomOpenHelper built above,
    // so every create, upgrade and open goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory in the configuration builds the real helper. The database is opened
    // later, on first access, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties the four tables in one transaction; room_master_table keeps the schema hash.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows queries there.
    super.assertNotMainThread();
    // Getting the writable database may create or migrate it first, through the delegate above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own beginTransaction, not the raw SQLite handle, so Room's transaction
      // handling and invalidation tracking see the change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Sentence_table`");
      _db.execSQL("DELETE FROM `Picture_Sample_table`");
      _db.execSQL("DELETE FROM `Picture_edit_table`");
      _db.execSQL("DELETE FROM `Picture_Save_Table`");
      // Set only after all four deletes have run; if any delete throws, this line is skipped and
      // endTransaction rolls back, leaving all four tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is ended on both success and failure.
      super.endTransaction();
    }
  }

  // Maps each DAO interface to the type converters its implementation needs. Room 2.2 does not
  // ask for this map.
  protected Map<Class<?>, List<Class<?>>> getRequiredConverters() {
    // Keyed by the DAO interface. Each value comes from the matching implementation's static
    // getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SentenceDao.class, SentenceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PictureSampleDao.class, PictureSampleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PictureEditDao.class, PictureEditDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PictureSaveDao.class, PictureSaveDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
