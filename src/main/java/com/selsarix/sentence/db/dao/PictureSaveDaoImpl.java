/*
 * Stores saved pictures through a Room database handle. Insert and delete each run their prepared
 * adapter inside a transaction on a background thread. The full table is exposed as LiveData that
 * re-queries picture_save_table on change. Rows map to PictureSave from picPath and the long
 * timeCreated, with the id set afterwards. Deletes match only on id, so the other fields of the
 * passed object play no part.
 */
package com.selsarix.sentence.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selsarix.sentence.model.PictureSave;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PictureSaveDaoImpl implements PictureSaveDao {
  private final RoomDatabase __db;

  // Prepared INSERT, reused by every insert call.
  private final EntityInsertionAdapter<PictureSave> __insertionAdapterOfPictureSave;

  // Prepared DELETE keyed on id, reused by every delete call.
  private final EntityDeletionOrUpdateAdapter<PictureSave> __deletionAdapterOfPictureSave;

  public PictureSaveDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureSave = new EntityInsertionAdapter<PictureSave>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a fresh save inserts NULL while an id of 12
        // inserts 12; OR ABORT throws on a conflict.
        return "INSERT OR ABORT INTO `Picture_Save_Table` (`id`,`picPath`,`timeCreated`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureSave value) {
        stmt.bindLong(1, value.getId());
        if (value.getPicPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicPath());
        }
        // timeCreated is bound as a long, so values beyond the int range are stored unchanged.
        stmt.bindLong(3, value.getTimeCreated());
      }
    };
    this.__deletionAdapterOfPictureSave = new EntityDeletionOrUpdateAdapter<PictureSave>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so an item with id 0, or an id no longer stored, deletes nothing
        // and raises no error.
        return "DELETE FROM `Picture_Save_Table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureSave value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<PictureSave>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Picture_Save_Table` SET `id` = ?,`picPath` = ?,`timeCreated` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureSave value) {
        stmt.bindLong(1, value.getId());
        if (value.getPicPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicPath());
        }
        stmt.bindLong(3, value.getTimeCreated());
        stmt.bindLong(4, value.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM picture_save_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PictureSave save) {
    // Room throws on the main thread here unless main-thread queries are allowed.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPictureSave.insert(save);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PictureSave item) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle binds the item's id and executes the DELETE.
      __deletionAdapterOfPictureSave.handle(item);
      // Without this mark, endTransaction would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PictureSave>> getAllSaves() {
    final String _sql = "SELECT * FROM picture_save_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the query after writes to picture_save_table while it has observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"picture_save_table"}, false, new Callable<List<PictureSave>>() {
      @Override
      public List<PictureSave> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "picPath");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final List<PictureSave> _result = new ArrayList<PictureSave>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PictureSave _item;
            final String _tmpPicPath;
            _tmpPicPath = _cursor.getString(_cursorIndexOfPicPath);
            final long _tmpTimeCreated;
            // Read with getLong to match the long bound on insert.
            _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
            _item = new PictureSave(_tmpPicPath,_tmpTimeCreated);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at finalization, because the Callable may run the same pooled query many
        // times.
        _statement.release();
      }
    });
  }

  // Returns an empty list because no type converters apply to these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
