/*
 * Exposes every row of picture_sample_table as LiveData. The invalidation tracker re-runs a pooled
 * SELECT when the table changes while it is observed. Each row becomes a PictureSample built from
 * picPath, with its id set afterwards.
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

import com.selsarix.sentence.model.PictureSample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PictureSampleDaoImpl implements PictureSampleDao {
  // Database handle used by the query and its invalidation tracker.
  private final RoomDatabase __db;

  public PictureSampleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<PictureSample>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Picture_Sample_table` (`id`,`picPath`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureSample value) {
        stmt.bindLong(1, value.getId());
        if (value.getPicPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicPath());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<PictureSample>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Picture_Sample_table` SET `id` = ?,`picPath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureSample value) {
        stmt.bindLong(1, value.getId());
        if (value.getPicPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicPath());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM picture_sample_table";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<PictureSample>> getAllSamples() {
    final String _sql = "SELECT * FROM picture_sample_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching picture_sample_table makes the list re-emit after any write to that table while it
    // is observed; false keeps the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"picture_sample_table"}, false, new Callable<List<PictureSample>>() {
      @Override
      public List<PictureSample> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up columns by name throws if the result lacks id or picPath.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "picPath");
          // The list is sized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<PictureSample> _result = new ArrayList<PictureSample>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PictureSample _item;
            final String _tmpPicPath;
            _tmpPicPath = _cursor.getString(_cursorIndexOfPicPath);
            // picPath is null for a NULL column; the id is applied after construction because the
            // constructor takes only the path.
            _item = new PictureSample(_tmpPicPath);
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
        // The query stays acquired for repeated runs and returns to the pool only when this
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  // No type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
