/*
 * Implements picture-edit storage over a Room database handle. Inserts run a prepared insertion
 * adapter inside a transaction. The full table is exposed as LiveData that re-queries
 * picture_edit_table when it changes. Per-type lists and counts are one-shot queries run on the
 * calling thread. Each read builds a PictureEdit from picPath and type, then sets its id. insert,
 * getEditsByType and countByType refuse the main thread.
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

import com.selsarix.sentence.model.PictureEdit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PictureEditDaoImpl implements PictureEditDao {
  private final RoomDatabase __db;

  // Holds the prepared INSERT that every insert call reuses, rebinding it for each entity.
  private final EntityInsertionAdapter<PictureEdit> __insertionAdapterOfPictureEdit;

  public PictureEditDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureEdit = new EntityInsertionAdapter<PictureEdit>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new PictureEdit with id 0 inserts NULL while one
        // with id 7 inserts 7; OR ABORT makes a conflicting row throw instead of replacing it.
        return "INSERT OR ABORT INTO `Picture_edit_table` (`id`,`picPath`,`type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureEdit value) {
        stmt.bindLong(1, value.getId());
        // A null picPath is bound as SQL NULL because bindString rejects null.
        if (value.getPicPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicPath());
        }
        stmt.bindLong(3, value.getType());
      }
    };
    new EntityDeletionOrUpdateAdapter<PictureEdit>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Picture_edit_table` SET `id` = ?,`picPath` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureEdit value) {
        stmt.bindLong(1, value.getId());
        if (value.getPicPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicPath());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from picture_edit_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PictureEdit edit) {
    // Room throws here when called on the main thread, unless the database allows main-thread
    // queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPictureEdit.insert(edit);
      // Marking success lets endTransaction commit; if insert throws, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PictureEdit>> getAllEdits() {
    final String _sql = "SELECT * from picture_edit_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the Callable whenever picture_edit_table is invalidated while the
    // LiveData has observers; false keeps each run outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"picture_edit_table"}, false, new Callable<List<PictureEdit>>() {
      @Override
      public List<PictureEdit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "picPath");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<PictureEdit> _result = new ArrayList<PictureEdit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PictureEdit _item;
            final String _tmpPicPath;
            _tmpPicPath = _cursor.getString(_cursorIndexOfPicPath);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // The constructor takes no id, so it is set afterwards; a NULL picPath comes back as
            // null.
            _item = new PictureEdit(_tmpPicPath,_tmpType);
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
        // The Callable can run many times, so the pooled query stays acquired and is released only
        // when the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<PictureEdit> getEditsByType(final int type) {
    final String _sql = "SELECT * from picture_edit_table where type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds type to placeholder 1, since SQLite placeholders count from 1.
    _statement.bindLong(_argIndex, type);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "picPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<PictureEdit> _result = new ArrayList<PictureEdit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PictureEdit _item;
        final String _tmpPicPath;
        _tmpPicPath = _cursor.getString(_cursorIndexOfPicPath);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new PictureEdit(_tmpPicPath,_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this one-shot statement returns to the pool as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public int countByType(final int type) {
    final String _sql = "SELECT COUNT(id) From picture_edit_table where type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields a single row, so the 0 branch only covers an empty cursor; for example, two
      // rows of type 3 return 2.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because none of these columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
