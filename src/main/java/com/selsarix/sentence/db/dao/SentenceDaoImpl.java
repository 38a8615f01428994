/*
 * Maps Sentence objects to and from rows of the Sentence_table SQLite table through Room. Writes
 * go through two statement adapters built once in the constructor, which bind the twenty columns
 * by position, and through one shared delete statement. Each write runs inside a begin,
 * mark-successful, end transaction, so a thrown error rolls it back. Reads take a pooled
 * RoomSQLiteQuery, bind their arguments, run it with DBUtil.query and copy each cursor row into a
 * new Sentence, column by column, passing dates, the like list and the nullable delete flag
 * through one shared Converters instance. Blocking reads release their query in a finally block,
 * while the LiveData and paging reads keep their bound query so they can run it again after the
 * table changes.
 */
package com.selsarix.sentence.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LegacyPagingSource;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selsarix.sentence.com.selsarix.sentence.model.Converters;
import com.selsarix.sentence.model.Sentence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.Dispatchers;

/**
 * Receives the database once and keeps it, together with the reusable write statements, for its
 * lifetime. Every read builds its own query object and cursor, so reads share nothing with each
 * other except __db and __converters. Each read maps all twenty columns the same way, so a change
 * to the Sentence layout has to be made in every mapper and in both adapters.
 */
public final class SentenceDaoImpl implements SentenceDao {
    /**
     * Database handle behind every query, transaction and statement in this class. The LiveData
     * and paging sources also register with its invalidation tracker, which is how they learn that
     * the table has changed and run their query again.
     */
    private final RoomDatabase __db;
    /**
     * Reusable INSERT for a full Sentence row. It takes its SQL from createQuery and binds through
     * its bind override each time insert hands it an entity, so the column list and the bind
     * positions must always describe the same twenty columns in the same order.
     */
    private final EntityInsertionAdapter<Sentence> __insertionAdapterOfSentence;
    /**
     * One converter instance shared by every bind and every row mapper. Going by its signatures,
     * it turns a Date into a Long and back, and the like list into a single string column and
     * back, so the stored form of those fields is whatever this class produces.
     */
    private final Converters __converters = new Converters();
    /**
     * Reusable UPDATE keyed on the entity's id. The same twenty columns are bound as in the
     * insert, and then the id is bound a second time for the WHERE clause, which is why this
     * statement has twenty-one placeholders.
     */
    private final EntityDeletionOrUpdateAdapter<Sentence> __updateAdapterOfSentence;
    /**
     * Reusable DELETE filtered by firebaseId. deleteByFirebaseId acquires it, binds the single
     * argument, runs it inside a transaction and then hands it back so later calls can use it
     * again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByFirebaseId;
    /**
     * Builds the adapters and statements as plain objects and does not run any SQL here. Each
     * statement object asks its createQuery for the SQL text when it is first acquired, so a
     * mistake in that SQL only shows up on the first insert, update or delete, not when the DAO is
     * created.
     */
    public SentenceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // In the insertion adapter, the SQL and the bind order must stay in step: createQuery
        // lists the columns from id through listLike, and bind puts id in placeholder 1, isLike in
        // 2 and so on, up to listLike in 20. A new column has to be added in both places at the
        // same position, or values land in the wrong columns.
        this.__insertionAdapterOfSentence = new EntityInsertionAdapter<Sentence>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation, such as a second row with an existing id,
                // fail this statement and throw. insert then leaves its transaction without
                // marking it successful, so no part of that write is kept.
                return "INSERT OR ABORT INTO `Sentence_table` (`id`,`isLike`,`type`,`time`,`english`,`vietnamese`,`englishEncrypt`,`vietnameseEncrypt`,`author`,`firebaseId`,`likeTotal`,`textEnSize`,`textVnSize`,`commentCount`,`facebookId`,`userId`,`updateTimeDb`,`createdTimeDb`,`deleteFlg`,`listLike`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sentence value) {
                // A null id is bound as SQL NULL rather than skipped, so the statement always
                // fills all twenty placeholders. The value the new row then gets for id is decided
                // by the table definition, not by this code.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // Booleans are stored as the integers 1 and 0. Every mapper below reads isLike
                // back as getInt != 0, so a true written here comes back true, and countLiked and
                // observeFavorites can filter on the plain numbers 1 and 0.
                stmt.bindLong(2, value.isLike() ? 1L : 0L);
                // type, time, likeTotal and commentCount are bound straight with bindLong or
                // bindDouble, with none of the null branches used for the object-typed columns
                // around them.
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getTime());
                // Each nullable text column uses the same two-way branch: NULL when the getter
                // returns null, otherwise the string exactly as the getter returns it. Because a
                // NULL is stored rather than an empty string, later equality filters on these
                // columns never match such a row.
                if (value.getEnglish() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEnglish());
                }
                if (value.getVietnamese() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVietnamese());
                }
                if (value.getEnglishEncrypt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEnglishEncrypt());
                }
                if (value.getVietnameseEncrypt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVietnameseEncrypt());
                }
                if (value.getAuthor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAuthor());
                }
                // firebaseId is stored here without any uniqueness check in this code.
                // getByFirebaseId and deleteByFirebaseId both match on it, so if two rows are
                // inserted with the same value, the delete removes both and the lookup sees only
                // the first.
                if (value.getFirebaseId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFirebaseId());
                }
                stmt.bindLong(11, value.getLikeTotal());
                // The two text sizes are bound as doubles but read back through getFloat, so they
                // round-trip at float precision. A value that is already a float survives
                // unchanged.
                stmt.bindDouble(12, value.getTextEnSize());
                stmt.bindDouble(13, value.getTextVnSize());
                stmt.bindLong(14, value.getCommentCount());
                if (value.getFacebookId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFacebookId());
                }
                // userId is the key that countByUserId, observeByUserId and pageByUserId filter
                // on. A row stored with a NULL userId is never returned by any of them, since a
                // NULL never equals a bound argument.
                if (value.getUserId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUserId());
                }
                // The update time is first turned into a Long by the shared converter. A null
                // result becomes SQL NULL, and any other value is stored as an integer.
                final Long _tmp = __converters.dateToTimestamp(value.getUpdateTimeDb());
                if (_tmp == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp);
                }
                // createdTimeDb is stored the same way. Its stored number is what every ORDER BY
                // createdTimeDb and countCreatedAfter compare, so changing this conversion changes
                // both the sort order and the counts.
                final Long _tmp_1 = __converters.dateToTimestamp(value.getCreatedTimeDb());
                if (_tmp_1 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_1);
                }
                // deleteFlg is a nullable Boolean kept in three states: null becomes NULL, true
                // becomes 1 and false becomes 0. The mappers turn NULL back into null and any
                // other number into value != 0, so all three states survive a round trip. For
                // example, false is stored as 0 and read back as Boolean.FALSE.
                final Integer _tmp_2 = value.getDeleteFlg() == null ? null : (value.getDeleteFlg() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_2);
                }
                // The like list is flattened into one string by the converter. getByListLike later
                // matches its LIKE pattern against exactly this stored text, so the format
                // produced here decides which patterns can find a row.
                final String _tmp_3 = __converters.fromArrayList(value.getListLike());
                if (_tmp_3 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_3);
                }
            }
        };
        // The update adapter uses the same column order as the insert, plus a twenty-first
        // placeholder for the WHERE id match. Its bind must keep all twenty-one positions aligned
        // with this SQL.
        this.__updateAdapterOfSentence = new EntityDeletionOrUpdateAdapter<Sentence>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT rewrites every column, id included, of the row whose id equals
                // the entity's id. A constraint violation throws, and the surrounding transaction
                // in update is then not committed.
                return "UPDATE OR ABORT `Sentence_table` SET `id` = ?,`isLike` = ?,`type` = ?,`time` = ?,`english` = ?,`vietnamese` = ?,`englishEncrypt` = ?,`vietnameseEncrypt` = ?,`author` = ?,`firebaseId` = ?,`likeTotal` = ?,`textEnSize` = ?,`textVnSize` = ?,`commentCount` = ?,`facebookId` = ?,`userId` = ?,`updateTimeDb` = ?,`createdTimeDb` = ?,`deleteFlg` = ?,`listLike` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sentence value) {
                // Placeholders 1 to 20 are filled exactly as in the insertion adapter above, so an
                // entity written by update is stored with the same encoding as one written by
                // insert. Readers cannot tell which path wrote a row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // isLike is again bound as 1 or 0 here. If this encoding differed from the insert,
                // countLiked and observeFavorites would miss rows written by one of the two paths.
                stmt.bindLong(2, value.isLike() ? 1L : 0L);
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getTime());
                if (value.getEnglish() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEnglish());
                }
                if (value.getVietnamese() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVietnamese());
                }
                if (value.getEnglishEncrypt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEnglishEncrypt());
                }
                if (value.getVietnameseEncrypt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVietnameseEncrypt());
                }
                if (value.getAuthor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAuthor());
                }
                if (value.getFirebaseId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFirebaseId());
                }
                stmt.bindLong(11, value.getLikeTotal());
                stmt.bindDouble(12, value.getTextEnSize());
                stmt.bindDouble(13, value.getTextVnSize());
                stmt.bindLong(14, value.getCommentCount());
                if (value.getFacebookId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFacebookId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUserId());
                }
                // The update rewrites both time columns from the entity. An entity whose dates
                // were never loaded or set therefore overwrites the stored dates with whatever the
                // converter makes of them, a NULL when it returns null.
                final Long _tmp = __converters.dateToTimestamp(value.getUpdateTimeDb());
                if (_tmp == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp);
                }
                final Long _tmp_1 = __converters.dateToTimestamp(value.getCreatedTimeDb());
                if (_tmp_1 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_1);
                }
                final Integer _tmp_2 = value.getDeleteFlg() == null ? null : (value.getDeleteFlg() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_2);
                }
                // The whole like list is replaced with the entity's current list, not merged with
                // the stored one. A change made to the stored row between a read and this update
                // is overwritten.
                final String _tmp_3 = __converters.fromArrayList(value.getListLike());
                if (_tmp_3 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_3);
                }
                // Placeholder 21 is the WHERE key. A null id binds NULL, and because id = NULL is
                // never true in SQL, that update changes no rows and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getId());
                }
            }
        };
        // The delete-all statement is created but never kept.
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM sentence_table";
                return _query;
            }
        };
        // The firebaseId delete is kept in a field so its compiled statement can be reused across
        // calls. SharedSQLiteStatement gives out its cached statement when that one is free, and
        // builds a separate one when another caller still holds it.
        this.__preparedStmtOfDeleteByFirebaseId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single ? receives the firebaseId in deleteByFirebaseId. A row matches only
                // on an equal value, so a NULL argument matches nothing and deletes nothing.
                final String _query = "DELETE FROM sentence_table where firebaseId = ? ";
                return _query;
            }
        };
    }

    /**
     * Writes one new row inside its own transaction, in a fixed order: begin, run the insert, mark
     * it successful, then end in finally. If the insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the write back before the exception reaches the caller.
     */
    @Override
    public void insert(final Sentence sentence) {
        // Room's check for blocking calls: it rejects this call when the current thread is inside
        // a transaction started through Room's coroutine API.
        __db.assertNotSuspendingTransaction();
        // If the caller already has a transaction open on this thread, this begin nests inside it.
        // The insert then becomes permanent only when the outer transaction also ends
        // successfully.
        __db.beginTransaction();
        try {
            // The id produced for the new row is not written back into sentence here; sentence keeps
            // whatever id it had.
            __insertionAdapterOfSentence.insert(sentence);
            // Marking success must be the last step inside try. Any work added after it would run
            // in a transaction that is already flagged to commit, even if that work fails.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so the transaction is never left open. If
            // setTransactionSuccessful above did not run, this ends it with a rollback.
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the stored row whose id matches sentence.getId(), inside its own transaction.
     * handle returns the number of rows changed, but that number is dropped here, so a missing row
     * or a null id passes without any sign to the caller.
     */
    @Override
    public void update(final Sentence sentence) {
        // Same guard as in insert, checked before the transaction is opened, so a rejected call
        // never leaves a transaction behind.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity through the update adapter's bind and runs it once; an
            // exception from it skips the success mark and the update is rolled back.
            __updateAdapterOfSentence.handle(sentence);
            __db.setTransactionSuccessful();
        } finally {
            // Closes the transaction whether or not the update succeeded; with no success mark it
            // rolls back.
            __db.endTransaction();
        }
    }

    /**
     * Returns the row with the given id as a new Sentence, or null when no row has it. The query
     * runs on the calling thread, and Room refuses such queries on the main thread unless the
     * database was built to allow them.
     */
    @Override
    public Sentence getById(final int id) {
        // The table name is written in capitals here while the adapters use Sentence_table; SQLite
        // compares table names without regard to case, so both refer to the same table.
        final String _sql = "SELECT * FROM SENTENCE_TABLE where id =?";
        // acquire takes a query object from Room's shared pool, sized for one argument. It is
        // released in the finally below so it can go back to the pool for the next query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is bound as a long. There is no null branch because the parameter is a
        // primitive and can never be null.
        _statement.bindLong(_argIndex, id);
        // The same coroutine-transaction check as the write methods, made before the cursor is
        // opened.
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null means there is no
        // cancellation signal. The cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query rather than assumed.
            // getColumnIndexOrThrow throws if the result lacks any of the twenty columns, so a
            // missing column fails here instead of data being read from the wrong position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
            final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
            final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
            final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
            final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
            final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
            final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
            final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
            final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
            final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
            final Sentence _result;
            // Only the first row is read. If several rows shared the id, the rest would be
            // ignored, and an empty result leaves _result as null.
            if (_cursor.moveToFirst()) {
                _result = new Sentence();
                final Integer _tmpId;
                // id is checked with isNull first because Sentence holds it as an Integer; reading
                // it only with getInt could not tell a NULL apart from a stored 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final boolean _tmpIsLike;
                // isLike is rebuilt from the stored number: 1 gives true and 0 gives false, the
                // two values both adapters write.
                _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                _result.setLike(_tmpIsLike);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpTime;
                // time is read with getInt, so the stored value comes back as a 32-bit int.
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final String _tmpEnglish;
                // Text columns need no null check: a NULL cell is read as null by getString and
                // goes straight into the setter, keeping the NULL-or-text rule the adapters apply
                // on writing.
                _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                _result.setEnglish(_tmpEnglish);
                final String _tmpVietnamese;
                _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                _result.setVietnamese(_tmpVietnamese);
                final String _tmpEnglishEncrypt;
                _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                _result.setEnglishEncrypt(_tmpEnglishEncrypt);
                final String _tmpVietnameseEncrypt;
                _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                _result.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                final String _tmpAuthor;
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                _result.setAuthor(_tmpAuthor);
                final String _tmpFirebaseId;
                _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                _result.setFirebaseId(_tmpFirebaseId);
                final int _tmpLikeTotal;
                _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                _result.setLikeTotal(_tmpLikeTotal);
                final float _tmpTextEnSize;
                // Sizes were written with bindDouble and are read back with getFloat, so any
                // precision beyond float is dropped on the way back.
                _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                _result.setTextEnSize(_tmpTextEnSize);
                final float _tmpTextVnSize;
                _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                _result.setTextVnSize(_tmpTextVnSize);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                _result.setCommentCount(_tmpCommentCount);
                final String _tmpFacebookId;
                _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                _result.setFacebookId(_tmpFacebookId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final Long _tmp;
                // The update time is read as a nullable Long so that a NULL cell reaches the
                // converter as null rather than as 0. fromTimestamp then builds the Date that is
                // set on the result.
                if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                }
                final Date _tmpUpdateTimeDb;
                _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                _result.setUpdateTimeDb(_tmpUpdateTimeDb);
                final Long _tmp_1;
                // createdTimeDb follows the same NULL-aware path, so a row stored without a
                // creation time gives fromTimestamp a null, not a zero timestamp.
                if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                }
                final Date _tmpCreatedTimeDb;
                _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                _result.setCreatedTimeDb(_tmpCreatedTimeDb);
                final Integer _tmp_2;
                // deleteFlg maps NULL to null, 0 to false and any other number to true, matching
                // the three states the adapters write. For example, a stored 1 gives Boolean.TRUE,
                // and a stored NULL leaves the flag null on the Sentence.
                if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                }
                final Boolean _tmpDeleteFlg;
                if (_tmp_2 == null) {
                    _tmpDeleteFlg = null;
                } else {
                    _tmpDeleteFlg = _tmp_2 != 0;
                }
                _result.setDeleteFlg(_tmpDeleteFlg);
                final String _tmp_3;
                // The stored like-list text is handed to the converter as it is, including a NULL
                // cell, which reaches fromString as null.
                _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                final ArrayList<String> _tmpListLike;
                _tmpListLike = __converters.fromString(_tmp_3);
                _result.setListLike(_tmpListLike);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same lookup as getById but keyed on the firebaseId text, returning the first matching row or
     * null. Nothing in this query limits firebaseId to one row, so with duplicates the row
     * returned is whichever one SQLite yields first.
     */
    @Override
    public Sentence getByFirebaseId(final String firebaseId) {
        final String _sql = "SELECT * FROM SENTENCE_TABLE where firebaseId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null firebaseId is bound as NULL. Since firebaseId = NULL is never true in SQL, a null
        // argument always gives a null result, even when some rows have a NULL firebaseId.
        if (firebaseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, firebaseId);
        }
        // Checked after binding and before the query runs, the same order used by the other
        // blocking reads.
        __db.assertNotSuspendingTransaction();
        // Runs synchronously on the caller's thread. The cursor is not copied because it is read
        // in full before the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The same twenty name lookups as in getById; the two mappers must stay identical or
            // the same row would come back differently depending on which key was used to fetch
            // it.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
            final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
            final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
            final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
            final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
            final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
            final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
            final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
            final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
            final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
            final Sentence _result;
            // moveToFirst both moves to the first row and reports whether there is one, and that
            // result decides between building a Sentence and returning null.
            if (_cursor.moveToFirst()) {
                _result = new Sentence();
                final Integer _tmpId;
                // As in every mapper here, a NULL id comes back as null rather than 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final boolean _tmpIsLike;
                _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                _result.setLike(_tmpIsLike);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpTime;
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final String _tmpEnglish;
                _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                _result.setEnglish(_tmpEnglish);
                final String _tmpVietnamese;
                _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                _result.setVietnamese(_tmpVietnamese);
                final String _tmpEnglishEncrypt;
                _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                _result.setEnglishEncrypt(_tmpEnglishEncrypt);
                final String _tmpVietnameseEncrypt;
                _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                _result.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                final String _tmpAuthor;
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                _result.setAuthor(_tmpAuthor);
                final String _tmpFirebaseId;
                // The firebaseId on the result is read back from the row, not copied from the
                // argument.
                _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                _result.setFirebaseId(_tmpFirebaseId);
                final int _tmpLikeTotal;
                _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                _result.setLikeTotal(_tmpLikeTotal);
                final float _tmpTextEnSize;
                _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                _result.setTextEnSize(_tmpTextEnSize);
                final float _tmpTextVnSize;
                _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                _result.setTextVnSize(_tmpTextVnSize);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                _result.setCommentCount(_tmpCommentCount);
                final String _tmpFacebookId;
                _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                _result.setFacebookId(_tmpFacebookId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final Long _tmp;
                // Each time column is read NULL-aware, so a row with no date gives fromTimestamp a
                // null rather than 0.
                if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                }
                final Date _tmpUpdateTimeDb;
                _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                _result.setUpdateTimeDb(_tmpUpdateTimeDb);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                }
                final Date _tmpCreatedTimeDb;
                _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                _result.setCreatedTimeDb(_tmpCreatedTimeDb);
                final Integer _tmp_2;
                // A NULL deleteFlg stays null on the result, so callers must treat three states:
                // null, false and true.
                if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                }
                final Boolean _tmpDeleteFlg;
                if (_tmp_2 == null) {
                    _tmpDeleteFlg = null;
                } else {
                    _tmpDeleteFlg = _tmp_2 != 0;
                }
                _result.setDeleteFlg(_tmpDeleteFlg);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                final ArrayList<String> _tmpListLike;
                // The like list is rebuilt only through the converter, so its shape matches what
                // fromArrayList stored on writing.
                _tmpListLike = __converters.fromString(_tmp_3);
                _result.setListLike(_tmpListLike);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData of at most 200 rows, newest createdTimeDb first. Nothing is queried here:
     * Room's invalidation tracker runs the Callable when the LiveData becomes active and again
     * after any change to SENTENCE_TABLE, delivering a new list each time.
     */
    @Override
    public LiveData<List<Sentence>> getAllLive() {
        // In SQLite a NULL sorts below every number, so with DESC any rows lacking createdTimeDb
        // come last and are the first to be cut by LIMIT 200. For example, 250 rows of which ten
        // have a NULL createdTimeDb give the 200 newest dated rows and none of the undated ones.
        final String _sql = "SELECT * FROM SENTENCE_TABLE ORDER BY createdTimeDb DESC LIMIT 200";
        // Acquired with zero arguments. The same query object is reused for every run of the
        // Callable, so it is not released after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array is what the tracker watches for changes, and false means the
        // Callable does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SENTENCE_TABLE"}, false, new Callable<List<Sentence>>() {
            @Override
            public List<Sentence> call() throws Exception {
                // There is no assertNotSuspendingTransaction here because the Callable runs on
                // Room's query executor, not on the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
                    final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
                    final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
                    final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
                    final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
                    final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
                    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
                    final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
                    final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
                    final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
                    final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
                    // The list is sized from getCount before the loop. An empty table gives an
                    // empty list, never null.
                    final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
                    // moveToNext, starting from the position before the first row, visits every
                    // row once in query order.
                    while (_cursor.moveToNext()) {
                        final Sentence _item;
                        _item = new Sentence();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final boolean _tmpIsLike;
                        _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                        _item.setLike(_tmpIsLike);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpTime;
                        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _item.setEnglish(_tmpEnglish);
                        final String _tmpVietnamese;
                        _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                        _item.setVietnamese(_tmpVietnamese);
                        final String _tmpEnglishEncrypt;
                        _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                        _item.setEnglishEncrypt(_tmpEnglishEncrypt);
                        final String _tmpVietnameseEncrypt;
                        _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                        _item.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        _item.setAuthor(_tmpAuthor);
                        final String _tmpFirebaseId;
                        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                        _item.setFirebaseId(_tmpFirebaseId);
                        final int _tmpLikeTotal;
                        _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                        _item.setLikeTotal(_tmpLikeTotal);
                        final float _tmpTextEnSize;
                        _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                        _item.setTextEnSize(_tmpTextEnSize);
                        final float _tmpTextVnSize;
                        _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                        _item.setTextVnSize(_tmpTextVnSize);
                        final int _tmpCommentCount;
                        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                        _item.setCommentCount(_tmpCommentCount);
                        final String _tmpFacebookId;
                        _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                        _item.setFacebookId(_tmpFacebookId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                        }
                        final Date _tmpUpdateTimeDb;
                        _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                        _item.setUpdateTimeDb(_tmpUpdateTimeDb);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                        }
                        final Date _tmpCreatedTimeDb;
                        _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                        _item.setCreatedTimeDb(_tmpCreatedTimeDb);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                        }
                        final Boolean _tmpDeleteFlg;
                        if (_tmp_2 == null) {
                            _tmpDeleteFlg = null;
                        } else {
                            _tmpDeleteFlg = _tmp_2 != 0;
                        }
                        _item.setDeleteFlg(_tmpDeleteFlg);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                        final ArrayList<String> _tmpListLike;
                        _tmpListLike = __converters.fromString(_tmp_3);
                        _item.setListLike(_tmpListLike);
                        // Items are appended in cursor order, so the list keeps the ORDER BY of
                        // the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run; the query object is kept for the next
                    // time the table changes.
                    _cursor.close();
                }
            }

            // The query is released when this Callable is garbage collected, which happens only
            // once the LiveData that holds it is no longer referenced. The time of release
            // therefore depends on the collector, not on the observers.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts the rows whose userId equals the argument, synchronously on the calling thread.
     */
    @Override
    public int countByUserId(final String userId) {
        // COUNT(id) counts only rows whose id is not NULL. An aggregate with no GROUP BY returns
        // exactly one row, so the result is 0 when nothing matches.
        final String _sql = "SELECT COUNT(id) From sentence_table where userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, and userId = NULL matches no row, so the count is 0 for a null
        // argument.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The else branch covers a cursor with no row; with this aggregate query, moveToFirst
            // finds the single count row.
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column, the COUNT value. For example, three rows stored
                // with the same userId give 3.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both handed back on every path, including when
            // getInt throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable list of every row for one userId, newest createdTimeDb first, with no row limit,
     * unlike getAllLive. The argument is bound once here, so every run after a table change
     * repeats the same filter.
     */
    @Override
    public LiveData<List<Sentence>> observeByUserId(final String userId) {
        final String _sql = "SELECT * FROM SENTENCE_TABLE where userId =? ORDER BY createdTimeDb DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null userId the LiveData always emits an empty list, because the bound NULL never
        // equals a stored value.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Any write to SENTENCE_TABLE triggers a new run, even one that touches only other users'
        // rows; the filter is applied only inside the query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SENTENCE_TABLE"}, false, new Callable<List<Sentence>>() {
            @Override
            public List<Sentence> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
                    final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
                    final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
                    final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
                    final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
                    final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
                    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
                    final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
                    final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
                    final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
                    final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
                    // Sized from the cursor's row count; a user with no rows gets an empty list
                    // rather than null.
                    final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
                    // Each pass builds a separate Sentence, so the objects in one emitted list are
                    // never reused in the next emission.
                    while (_cursor.moveToNext()) {
                        final Sentence _item;
                        _item = new Sentence();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final boolean _tmpIsLike;
                        _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                        _item.setLike(_tmpIsLike);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpTime;
                        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _item.setEnglish(_tmpEnglish);
                        final String _tmpVietnamese;
                        _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                        _item.setVietnamese(_tmpVietnamese);
                        final String _tmpEnglishEncrypt;
                        _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                        _item.setEnglishEncrypt(_tmpEnglishEncrypt);
                        final String _tmpVietnameseEncrypt;
                        _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                        _item.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        _item.setAuthor(_tmpAuthor);
                        final String _tmpFirebaseId;
                        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                        _item.setFirebaseId(_tmpFirebaseId);
                        final int _tmpLikeTotal;
                        _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                        _item.setLikeTotal(_tmpLikeTotal);
                        final float _tmpTextEnSize;
                        _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                        _item.setTextEnSize(_tmpTextEnSize);
                        final float _tmpTextVnSize;
                        _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                        _item.setTextVnSize(_tmpTextVnSize);
                        final int _tmpCommentCount;
                        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                        _item.setCommentCount(_tmpCommentCount);
                        final String _tmpFacebookId;
                        _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                        _item.setFacebookId(_tmpFacebookId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                        }
                        final Date _tmpUpdateTimeDb;
                        _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                        _item.setUpdateTimeDb(_tmpUpdateTimeDb);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                        }
                        final Date _tmpCreatedTimeDb;
                        _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                        _item.setCreatedTimeDb(_tmpCreatedTimeDb);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                        }
                        final Boolean _tmpDeleteFlg;
                        if (_tmp_2 == null) {
                            _tmpDeleteFlg = null;
                        } else {
                            _tmpDeleteFlg = _tmp_2 != 0;
                        }
                        _item.setDeleteFlg(_tmpDeleteFlg);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                        final ArrayList<String> _tmpListLike;
                        _tmpListLike = __converters.fromString(_tmp_3);
                        _item.setListLike(_tmpListLike);
                        // The list is built in cursor order, which is newest createdTimeDb first,
                        // with undated rows at the end.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor ends this run; the bound userId stays in the query for
                    // the next run.
                    _cursor.close();
                }
            }

            // Returns the pooled query only when the Callable is collected, so a LiveData that is
            // kept alive holds its query for as long as it lives.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deletes every row whose firebaseId equals the argument, inside a transaction. The number of
     * deleted rows is not returned, so zero matches passes silently.
     */
    @Override
    public void deleteByFirebaseId(final String firebaseId) {
        // Checked before the statement is acquired, so a rejected call never holds the shared
        // statement.
        __db.assertNotSuspendingTransaction();
        // acquire may hand back the cached compiled statement. It is released in the finally below
        // so later deletes can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFirebaseId.acquire();
        int _argIndex = 1;
        // Binding happens before beginTransaction. A null argument binds NULL, which matches no
        // row.
        if (firebaseId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, firebaseId);
        }
        // The transaction wraps only the execute call; if the caller already has a transaction
        // open on this thread, the delete joins it and commits with it.
        __db.beginTransaction();
        try {
            // executeUpdateDelete runs the DELETE and returns the affected count, which is ignored
            // here. Rows that share a firebaseId are all removed by this one statement.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction comes before the statement is released, so the statement is returned
            // only after the transaction has committed or rolled back.
            __db.endTransaction();
            __preparedStmtOfDeleteByFirebaseId.release(_stmt);
        }
    }

    /**
     * Observable single row by id. The LiveData emits null while no row has that id, and a new
     * Sentence after any change to the table, even one that did not touch this row.
     */
    @Override
    public LiveData<Sentence> observeById(final int id) {
        final String _sql = "SELECT * FROM SENTENCE_TABLE where id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The primitive id is bound once; every later run looks up the same id.
        _statement.bindLong(_argIndex, id);
        // The tracker watches the whole table, so an update to any row causes this single-row
        // query to run again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SENTENCE_TABLE"}, false, new Callable<Sentence>() {
            @Override
            public Sentence call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
                    final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
                    final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
                    final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
                    final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
                    final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
                    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
                    final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
                    final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
                    final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
                    final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
                    final Sentence _result;
                    // An empty result sets _result to null, and the LiveData passes that null on
                    // to its observers.
                    if (_cursor.moveToFirst()) {
                        // A fresh Sentence is built on every run, so observers receive a new
                        // object each time even when the stored values did not change.
                        _result = new Sentence();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final boolean _tmpIsLike;
                        _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                        _result.setLike(_tmpIsLike);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _result.setType(_tmpType);
                        final int _tmpTime;
                        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                        _result.setTime(_tmpTime);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _result.setEnglish(_tmpEnglish);
                        final String _tmpVietnamese;
                        _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                        _result.setVietnamese(_tmpVietnamese);
                        final String _tmpEnglishEncrypt;
                        _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                        _result.setEnglishEncrypt(_tmpEnglishEncrypt);
                        final String _tmpVietnameseEncrypt;
                        _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                        _result.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        _result.setAuthor(_tmpAuthor);
                        final String _tmpFirebaseId;
                        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                        _result.setFirebaseId(_tmpFirebaseId);
                        final int _tmpLikeTotal;
                        _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                        _result.setLikeTotal(_tmpLikeTotal);
                        final float _tmpTextEnSize;
                        _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                        _result.setTextEnSize(_tmpTextEnSize);
                        final float _tmpTextVnSize;
                        _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                        _result.setTextVnSize(_tmpTextVnSize);
                        final int _tmpCommentCount;
                        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                        _result.setCommentCount(_tmpCommentCount);
                        final String _tmpFacebookId;
                        _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                        _result.setFacebookId(_tmpFacebookId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _result.setUserId(_tmpUserId);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                        }
                        final Date _tmpUpdateTimeDb;
                        _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                        _result.setUpdateTimeDb(_tmpUpdateTimeDb);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                        }
                        final Date _tmpCreatedTimeDb;
                        _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                        _result.setCreatedTimeDb(_tmpCreatedTimeDb);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                        }
                        final Boolean _tmpDeleteFlg;
                        if (_tmp_2 == null) {
                            _tmpDeleteFlg = null;
                        } else {
                            _tmpDeleteFlg = _tmp_2 != 0;
                        }
                        _result.setDeleteFlg(_tmpDeleteFlg);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                        final ArrayList<String> _tmpListLike;
                        _tmpListLike = __converters.fromString(_tmp_3);
                        _result.setListLike(_tmpListLike);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run; the query stays bound for later runs.
                    _cursor.close();
                }
            }

            // As in the other observable queries, the pooled query goes back to the pool only when
            // this Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts the rows whose isLike equals exactly 1. The adapters only ever write 1 or 0 there, so
     * this is the number of liked rows written through this class.
     */
    @Override
    public int countLiked() {
        // This query has no arguments, so it is acquired with a capacity of 0 and nothing is
        // bound.
        final String _sql = "SELECT COUNT(id) From sentence_table where isLike = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs on the calling thread, guarded like the other blocking reads.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Reads the single COUNT column. For example, with five rows stored as liked and
                // three as not liked, this returns 5.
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

    /**
     * Observable list of the rows with a given type, newest createdTimeDb first. It names the
     * table Sentence_table while other queries use SENTENCE_TABLE; SQLite treats table names
     * without regard to case, so the SQL reads the same table.
     */
    @Override
    public LiveData<List<Sentence>> observeByCategory(final int type) {
        final String _sql = "SELECT * FROM Sentence_table where type = ? ORDER BY createdTimeDb DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // type is a primitive int bound as a long. For example, type 3 returns only rows whose
        // stored type is 3.
        _statement.bindLong(_argIndex, type);
        // The tracker is given Sentence_table here; any write to that table makes this list run
        // again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Sentence_table"}, false, new Callable<List<Sentence>>() {
            @Override
            public List<Sentence> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
                    final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
                    final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
                    final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
                    final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
                    final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
                    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
                    final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
                    final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
                    final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
                    final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
                    // An unused category gives an empty list, not null.
                    final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Sentence _item;
                        _item = new Sentence();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final boolean _tmpIsLike;
                        _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                        _item.setLike(_tmpIsLike);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpTime;
                        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _item.setEnglish(_tmpEnglish);
                        final String _tmpVietnamese;
                        _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                        _item.setVietnamese(_tmpVietnamese);
                        final String _tmpEnglishEncrypt;
                        _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                        _item.setEnglishEncrypt(_tmpEnglishEncrypt);
                        final String _tmpVietnameseEncrypt;
                        _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                        _item.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        _item.setAuthor(_tmpAuthor);
                        final String _tmpFirebaseId;
                        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                        _item.setFirebaseId(_tmpFirebaseId);
                        final int _tmpLikeTotal;
                        _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                        _item.setLikeTotal(_tmpLikeTotal);
                        final float _tmpTextEnSize;
                        _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                        _item.setTextEnSize(_tmpTextEnSize);
                        final float _tmpTextVnSize;
                        _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                        _item.setTextVnSize(_tmpTextVnSize);
                        final int _tmpCommentCount;
                        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                        _item.setCommentCount(_tmpCommentCount);
                        final String _tmpFacebookId;
                        _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                        _item.setFacebookId(_tmpFacebookId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                        }
                        final Date _tmpUpdateTimeDb;
                        _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                        _item.setUpdateTimeDb(_tmpUpdateTimeDb);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                        }
                        final Date _tmpCreatedTimeDb;
                        _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                        _item.setCreatedTimeDb(_tmpCreatedTimeDb);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                        }
                        final Boolean _tmpDeleteFlg;
                        if (_tmp_2 == null) {
                            _tmpDeleteFlg = null;
                        } else {
                            _tmpDeleteFlg = _tmp_2 != 0;
                        }
                        _item.setDeleteFlg(_tmpDeleteFlg);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                        final ArrayList<String> _tmpListLike;
                        _tmpListLike = __converters.fromString(_tmp_3);
                        _item.setListLike(_tmpListLike);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query stays bound with the same type for
                    // later runs.
                    _cursor.close();
                }
            }

            // The query is released only when this Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Paged view of one user's rows, newest createdTimeDb first. The DataSource.Factory builds a
     * LimitOffsetDataSource for each generation, which wraps this query with LIMIT and OFFSET and
     * becomes invalid when SENTENCE_TABLE changes. LegacyPagingSource adapts it to the
     * PagingSource API.
     */
    @Override
    public PagingSource<Integer, Sentence> pageByUserId(final String userId) {
        final String _sql = "SELECT * FROM SENTENCE_TABLE where userId =? ORDER BY createdTimeDb DESC";
        // The bound query is shared by every data source the factory creates, so each new
        // generation reuses the same userId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, so every page is empty because no stored userId equals NULL.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Dispatchers.getIO() is the coroutine dispatcher the wrapped source runs its loads on,
        // keeping database reads off the main thread.
        return new LegacyPagingSource<>(Dispatchers.getIO(), new DataSource.Factory<Integer, Sentence>() {
            @Override
            public LimitOffsetDataSource<Sentence> create() {
                // false means the data source does not run its count and page queries in a
                // transaction, and the table name tells it which changes make it invalid.
                return new LimitOffsetDataSource<Sentence>(__db, _statement, false, "SENTENCE_TABLE") {
                    @Override
                    protected List<Sentence> convertRows(final Cursor cursor) {
                        // Column indexes are looked up again for every page because each page
                        // arrives in a new cursor.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                        final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(cursor, "english");
                        final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(cursor, "vietnamese");
                        final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(cursor, "englishEncrypt");
                        final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(cursor, "vietnameseEncrypt");
                        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                        final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(cursor, "firebaseId");
                        final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(cursor, "likeTotal");
                        final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(cursor, "textEnSize");
                        final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(cursor, "textVnSize");
                        final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                        final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(cursor, "facebookId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(cursor, "updateTimeDb");
                        final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(cursor, "createdTimeDb");
                        final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(cursor, "deleteFlg");
                        final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(cursor, "listLike");
                        // Sized from the page's own row count, not from the total number of the
                        // user's rows.
                        final List<Sentence> _result = new ArrayList<Sentence>(cursor.getCount());
                        // This method does not close the cursor; LimitOffsetDataSource owns it and
                        // closes it after this method returns.
                        while (cursor.moveToNext()) {
                            final Sentence _item;
                            _item = new Sentence();
                            final Integer _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getInt(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                            final boolean _tmpIsLike;
                            _tmpIsLike = cursor.getInt(_cursorIndexOfIsLike) != 0;
                            _item.setLike(_tmpIsLike);
                            final int _tmpType;
                            _tmpType = cursor.getInt(_cursorIndexOfType);
                            _item.setType(_tmpType);
                            final int _tmpTime;
                            _tmpTime = cursor.getInt(_cursorIndexOfTime);
                            _item.setTime(_tmpTime);
                            final String _tmpEnglish;
                            _tmpEnglish = cursor.getString(_cursorIndexOfEnglish);
                            _item.setEnglish(_tmpEnglish);
                            final String _tmpVietnamese;
                            _tmpVietnamese = cursor.getString(_cursorIndexOfVietnamese);
                            _item.setVietnamese(_tmpVietnamese);
                            final String _tmpEnglishEncrypt;
                            _tmpEnglishEncrypt = cursor.getString(_cursorIndexOfEnglishEncrypt);
                            _item.setEnglishEncrypt(_tmpEnglishEncrypt);
                            final String _tmpVietnameseEncrypt;
                            _tmpVietnameseEncrypt = cursor.getString(_cursorIndexOfVietnameseEncrypt);
                            _item.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                            final String _tmpAuthor;
                            _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
                            _item.setAuthor(_tmpAuthor);
                            final String _tmpFirebaseId;
                            _tmpFirebaseId = cursor.getString(_cursorIndexOfFirebaseId);
                            _item.setFirebaseId(_tmpFirebaseId);
                            final int _tmpLikeTotal;
                            _tmpLikeTotal = cursor.getInt(_cursorIndexOfLikeTotal);
                            _item.setLikeTotal(_tmpLikeTotal);
                            final float _tmpTextEnSize;
                            _tmpTextEnSize = cursor.getFloat(_cursorIndexOfTextEnSize);
                            _item.setTextEnSize(_tmpTextEnSize);
                            final float _tmpTextVnSize;
                            _tmpTextVnSize = cursor.getFloat(_cursorIndexOfTextVnSize);
                            _item.setTextVnSize(_tmpTextVnSize);
                            final int _tmpCommentCount;
                            _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
                            _item.setCommentCount(_tmpCommentCount);
                            final String _tmpFacebookId;
                            _tmpFacebookId = cursor.getString(_cursorIndexOfFacebookId);
                            _item.setFacebookId(_tmpFacebookId);
                            final String _tmpUserId;
                            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            _item.setUserId(_tmpUserId);
                            final Long _tmp;
                            if (cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getLong(_cursorIndexOfUpdateTimeDb);
                            }
                            final Date _tmpUpdateTimeDb;
                            _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                            _item.setUpdateTimeDb(_tmpUpdateTimeDb);
                            final Long _tmp_1;
                            if (cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getLong(_cursorIndexOfCreatedTimeDb);
                            }
                            final Date _tmpCreatedTimeDb;
                            _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                            _item.setCreatedTimeDb(_tmpCreatedTimeDb);
                            final Integer _tmp_2;
                            if (cursor.isNull(_cursorIndexOfDeleteFlg)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getInt(_cursorIndexOfDeleteFlg);
                            }
                            final Boolean _tmpDeleteFlg;
                            if (_tmp_2 == null) {
                                _tmpDeleteFlg = null;
                            } else {
                                _tmpDeleteFlg = _tmp_2 != 0;
                            }
                            _item.setDeleteFlg(_tmpDeleteFlg);
                            final String _tmp_3;
                            _tmp_3 = cursor.getString(_cursorIndexOfListLike);
                            final ArrayList<String> _tmpListLike;
                            _tmpListLike = __converters.fromString(_tmp_3);
                            _item.setListLike(_tmpListLike);
                            _result.add(_item);
                        }
                        // The page list keeps the cursor's order, so page boundaries follow
                        // createdTimeDb descending.
                        return _result;
                    }
                };
            }
        }::create);
    }

    /**
     * Counts the rows whose stored createdTimeDb is strictly greater than time. time is compared
     * with the number the converter stored, so it must use that same unit. For example, stored
     * values 100, 200 and 300 with time 200 give 1, because 200 itself is excluded.
     */
    @Override
    public int countCreatedAfter(final long time) {
        // Rows with a NULL createdTimeDb never satisfy > and are not counted.
        final String _sql = "SELECT COUNT(id) From sentence_table where createdTimeDb > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long is bound as it is, with no conversion, which is why the caller must match the
        // stored unit.
        _statement.bindLong(_argIndex, time);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Reads the single count column; with no match this is 0, not an absent row.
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

    /**
     * Returns the row with the largest createdTimeDb, or null for an empty table. Rows with a NULL
     * createdTimeDb sort last under DESC, so one of them is returned only when no row has a date;
     * ties go to whichever row SQLite yields first.
     */
    @Override
    public Sentence getLatest() {
        // LIMIT 1 means at most one row reaches the cursor, so the mapper below reads that row or
        // none.
        final String _sql = "SELECT * FROM SENTENCE_TABLE ORDER BY createdTimeDb DESC LIMIT 1";
        // Acquired with capacity 0; this query binds no arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
            final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
            final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
            final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
            final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
            final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
            final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
            final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
            final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
            final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
            final Sentence _result;
            // An empty table leaves the cursor without a row and the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new Sentence();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final boolean _tmpIsLike;
                _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                _result.setLike(_tmpIsLike);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpTime;
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final String _tmpEnglish;
                _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                _result.setEnglish(_tmpEnglish);
                final String _tmpVietnamese;
                _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                _result.setVietnamese(_tmpVietnamese);
                final String _tmpEnglishEncrypt;
                _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                _result.setEnglishEncrypt(_tmpEnglishEncrypt);
                final String _tmpVietnameseEncrypt;
                _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                _result.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                final String _tmpAuthor;
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                _result.setAuthor(_tmpAuthor);
                final String _tmpFirebaseId;
                _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                _result.setFirebaseId(_tmpFirebaseId);
                final int _tmpLikeTotal;
                _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                _result.setLikeTotal(_tmpLikeTotal);
                final float _tmpTextEnSize;
                _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                _result.setTextEnSize(_tmpTextEnSize);
                final float _tmpTextVnSize;
                _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                _result.setTextVnSize(_tmpTextVnSize);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                _result.setCommentCount(_tmpCommentCount);
                final String _tmpFacebookId;
                _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                _result.setFacebookId(_tmpFacebookId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                }
                final Date _tmpUpdateTimeDb;
                _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                _result.setUpdateTimeDb(_tmpUpdateTimeDb);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                }
                final Date _tmpCreatedTimeDb;
                _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                // The creation date set here is the same value the ORDER BY picked this row by,
                // turned back into a Date.
                _result.setCreatedTimeDb(_tmpCreatedTimeDb);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                }
                final Boolean _tmpDeleteFlg;
                if (_tmp_2 == null) {
                    _tmpDeleteFlg = null;
                } else {
                    _tmpDeleteFlg = _tmp_2 != 0;
                }
                _result.setDeleteFlg(_tmpDeleteFlg);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                final ArrayList<String> _tmpListLike;
                _tmpListLike = __converters.fromString(_tmp_3);
                _result.setListLike(_tmpListLike);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Both resources are returned before the result leaves the method.
            _statement.release();
        }
    }

    /**
     * Observable list filtered on isLike, newest createdTimeDb first: true selects the rows stored
     * with 1 and false the rows stored with 0.
     */
    @Override
    public LiveData<List<Sentence>> observeFavorites(final boolean isLiked) {
        final String _sql = "SELECT * FROM Sentence_table where isLike = ? ORDER BY createdTimeDb DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The boolean is bound as 1 or 0 to match how the adapters store isLike. For example,
        // isLiked false selects every row written with isLike false.
        _statement.bindLong(_argIndex, isLiked ? 1 : 0);
        // Like observeByCategory, this watches Sentence_table by that spelling; toggling isLike on
        // any row through update makes this list run again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Sentence_table"}, false, new Callable<List<Sentence>>() {
            @Override
            public List<Sentence> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
                    final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
                    final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
                    final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
                    final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
                    final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
                    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
                    final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
                    final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
                    final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
                    final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
                    // An empty result, such as no liked rows yet, gives an empty list.
                    final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Sentence _item;
                        _item = new Sentence();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final boolean _tmpIsLike;
                        _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                        _item.setLike(_tmpIsLike);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpTime;
                        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _item.setEnglish(_tmpEnglish);
                        final String _tmpVietnamese;
                        _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                        _item.setVietnamese(_tmpVietnamese);
                        final String _tmpEnglishEncrypt;
                        _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                        _item.setEnglishEncrypt(_tmpEnglishEncrypt);
                        final String _tmpVietnameseEncrypt;
                        _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                        _item.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        _item.setAuthor(_tmpAuthor);
                        final String _tmpFirebaseId;
                        _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                        _item.setFirebaseId(_tmpFirebaseId);
                        final int _tmpLikeTotal;
                        _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                        _item.setLikeTotal(_tmpLikeTotal);
                        final float _tmpTextEnSize;
                        _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                        _item.setTextEnSize(_tmpTextEnSize);
                        final float _tmpTextVnSize;
                        _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                        _item.setTextVnSize(_tmpTextVnSize);
                        final int _tmpCommentCount;
                        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                        _item.setCommentCount(_tmpCommentCount);
                        final String _tmpFacebookId;
                        _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                        _item.setFacebookId(_tmpFacebookId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                        }
                        final Date _tmpUpdateTimeDb;
                        _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                        _item.setUpdateTimeDb(_tmpUpdateTimeDb);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                        }
                        final Date _tmpCreatedTimeDb;
                        _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                        _item.setCreatedTimeDb(_tmpCreatedTimeDb);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                        }
                        final Boolean _tmpDeleteFlg;
                        if (_tmp_2 == null) {
                            _tmpDeleteFlg = null;
                        } else {
                            _tmpDeleteFlg = _tmp_2 != 0;
                        }
                        _item.setDeleteFlg(_tmpDeleteFlg);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                        final ArrayList<String> _tmpListLike;
                        _tmpListLike = __converters.fromString(_tmp_3);
                        _item.setListLike(_tmpListLike);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run; the bound 1 or 0 stays in the query for
                    // later runs.
                    _cursor.close();
                }
            }

            // The pooled query goes back only when this Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every row whose stored like-list text matches a LIKE pattern, newest createdTimeDb
     * first, as a plain list read on the calling thread.
     */
    @Override
    public List<Sentence> getByListLike(final String pattern) {
        // The pattern is used as given, so the caller adds any % or _ wildcards. SQLite's LIKE
        // ignores case for ASCII letters by default, so "%ab%" matches stored text that contains
        // "ab" or "AB".
        final String _sql = "SELECT * FROM SENTENCE_TABLE where listLike LIKE? ORDER BY createdTimeDb DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pattern binds NULL. LIKE NULL is never true, so the result is an empty list.
        if (pattern == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pattern);
        }
        // The guard runs before the query, as in the other blocking reads.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
            final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
            final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
            final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
            final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
            final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
            final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
            final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
            final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
            final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
            // Sized from the number of matching rows; no match gives an empty list.
            final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Sentence _item;
                _item = new Sentence();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final boolean _tmpIsLike;
                _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                _item.setLike(_tmpIsLike);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpTime;
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpEnglish;
                _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                _item.setEnglish(_tmpEnglish);
                final String _tmpVietnamese;
                _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                _item.setVietnamese(_tmpVietnamese);
                final String _tmpEnglishEncrypt;
                _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                _item.setEnglishEncrypt(_tmpEnglishEncrypt);
                final String _tmpVietnameseEncrypt;
                _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                _item.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                final String _tmpAuthor;
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                _item.setAuthor(_tmpAuthor);
                final String _tmpFirebaseId;
                _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                _item.setFirebaseId(_tmpFirebaseId);
                final int _tmpLikeTotal;
                _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                _item.setLikeTotal(_tmpLikeTotal);
                final float _tmpTextEnSize;
                _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                _item.setTextEnSize(_tmpTextEnSize);
                final float _tmpTextVnSize;
                _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                _item.setTextVnSize(_tmpTextVnSize);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                _item.setCommentCount(_tmpCommentCount);
                final String _tmpFacebookId;
                _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                _item.setFacebookId(_tmpFacebookId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                }
                final Date _tmpUpdateTimeDb;
                _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                _item.setUpdateTimeDb(_tmpUpdateTimeDb);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                }
                final Date _tmpCreatedTimeDb;
                _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                _item.setCreatedTimeDb(_tmpCreatedTimeDb);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                }
                final Boolean _tmpDeleteFlg;
                if (_tmp_2 == null) {
                    _tmpDeleteFlg = null;
                } else {
                    _tmpDeleteFlg = _tmp_2 != 0;
                }
                _item.setDeleteFlg(_tmpDeleteFlg);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                final ArrayList<String> _tmpListLike;
                _tmpListLike = __converters.fromString(_tmp_3);
                _item.setListLike(_tmpListLike);
                _result.add(_item);
            }
            // The list is returned only after all rows are mapped, so the caller never sees a
            // partly filled list.
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Paged view of every row, ordered by likeTotal highest first and then, among equal counts, by
     * createdTimeDb newest first. For example, rows (likes 5, created 10), (5, 20) and (3, 30)
     * page out as (5, 20), (5, 10), (3, 30).
     */
    @Override
    public PagingSource<Integer, Sentence> pageAll() {
        // LIMIT and OFFSET paging reads positions in this order, so a change to likeTotal can move
        // rows between pages. The data source is made invalid on any SENTENCE_TABLE change, so
        // pages are then loaded again from a new source.
        final String _sql = "SELECT * FROM SENTENCE_TABLE ORDER BY likeTotal DESC, createdTimeDb DESC";
        // This query has no arguments; the same query object serves every data source the factory
        // creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new LegacyPagingSource<>(Dispatchers.getIO(), new DataSource.Factory<Integer, Sentence>() {
            @Override
            public LimitOffsetDataSource<Sentence> create() {
                // Watches SENTENCE_TABLE, so likes or inserts written through this class end the
                // current generation of pages.
                return new LimitOffsetDataSource<Sentence>(__db, _statement, false, "SENTENCE_TABLE") {
                    @Override
                    protected List<Sentence> convertRows(final Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                        final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(cursor, "english");
                        final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(cursor, "vietnamese");
                        final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(cursor, "englishEncrypt");
                        final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(cursor, "vietnameseEncrypt");
                        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                        final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(cursor, "firebaseId");
                        final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(cursor, "likeTotal");
                        final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(cursor, "textEnSize");
                        final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(cursor, "textVnSize");
                        final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
                        final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(cursor, "facebookId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(cursor, "updateTimeDb");
                        final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(cursor, "createdTimeDb");
                        final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(cursor, "deleteFlg");
                        final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(cursor, "listLike");
                        // Sized from the rows in this one page.
                        final List<Sentence> _result = new ArrayList<Sentence>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final Sentence _item;
                            _item = new Sentence();
                            final Integer _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getInt(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                            final boolean _tmpIsLike;
                            _tmpIsLike = cursor.getInt(_cursorIndexOfIsLike) != 0;
                            _item.setLike(_tmpIsLike);
                            final int _tmpType;
                            _tmpType = cursor.getInt(_cursorIndexOfType);
                            _item.setType(_tmpType);
                            final int _tmpTime;
                            _tmpTime = cursor.getInt(_cursorIndexOfTime);
                            _item.setTime(_tmpTime);
                            final String _tmpEnglish;
                            _tmpEnglish = cursor.getString(_cursorIndexOfEnglish);
                            _item.setEnglish(_tmpEnglish);
                            final String _tmpVietnamese;
                            _tmpVietnamese = cursor.getString(_cursorIndexOfVietnamese);
                            _item.setVietnamese(_tmpVietnamese);
                            final String _tmpEnglishEncrypt;
                            _tmpEnglishEncrypt = cursor.getString(_cursorIndexOfEnglishEncrypt);
                            _item.setEnglishEncrypt(_tmpEnglishEncrypt);
                            final String _tmpVietnameseEncrypt;
                            _tmpVietnameseEncrypt = cursor.getString(_cursorIndexOfVietnameseEncrypt);
                            _item.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                            final String _tmpAuthor;
                            _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
                            _item.setAuthor(_tmpAuthor);
                            final String _tmpFirebaseId;
                            _tmpFirebaseId = cursor.getString(_cursorIndexOfFirebaseId);
                            _item.setFirebaseId(_tmpFirebaseId);
                            final int _tmpLikeTotal;
                            _tmpLikeTotal = cursor.getInt(_cursorIndexOfLikeTotal);
                            _item.setLikeTotal(_tmpLikeTotal);
                            final float _tmpTextEnSize;
                            _tmpTextEnSize = cursor.getFloat(_cursorIndexOfTextEnSize);
                            _item.setTextEnSize(_tmpTextEnSize);
                            final float _tmpTextVnSize;
                            _tmpTextVnSize = cursor.getFloat(_cursorIndexOfTextVnSize);
                            _item.setTextVnSize(_tmpTextVnSize);
                            final int _tmpCommentCount;
                            _tmpCommentCount = cursor.getInt(_cursorIndexOfCommentCount);
                            _item.setCommentCount(_tmpCommentCount);
                            final String _tmpFacebookId;
                            _tmpFacebookId = cursor.getString(_cursorIndexOfFacebookId);
                            _item.setFacebookId(_tmpFacebookId);
                            final String _tmpUserId;
                            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            _item.setUserId(_tmpUserId);
                            final Long _tmp;
                            if (cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getLong(_cursorIndexOfUpdateTimeDb);
                            }
                            final Date _tmpUpdateTimeDb;
                            _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                            _item.setUpdateTimeDb(_tmpUpdateTimeDb);
                            final Long _tmp_1;
                            if (cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getLong(_cursorIndexOfCreatedTimeDb);
                            }
                            final Date _tmpCreatedTimeDb;
                            _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                            _item.setCreatedTimeDb(_tmpCreatedTimeDb);
                            final Integer _tmp_2;
                            if (cursor.isNull(_cursorIndexOfDeleteFlg)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getInt(_cursorIndexOfDeleteFlg);
                            }
                            final Boolean _tmpDeleteFlg;
                            if (_tmp_2 == null) {
                                _tmpDeleteFlg = null;
                            } else {
                                _tmpDeleteFlg = _tmp_2 != 0;
                            }
                            _item.setDeleteFlg(_tmpDeleteFlg);
                            final String _tmp_3;
                            _tmp_3 = cursor.getString(_cursorIndexOfListLike);
                            final ArrayList<String> _tmpListLike;
                            _tmpListLike = __converters.fromString(_tmp_3);
                            _item.setListLike(_tmpListLike);
                            _result.add(_item);
                        }
                        // The page keeps the likeTotal-then-createdTimeDb order of the query.
                        return _result;
                    }
                };
            }
        }::create);
    }

    /**
     * Returns one row picked by ORDER BY RANDOM() with LIMIT 1, or null for an empty table. SQLite
     * gives every row a random key and sorts by it, so the work grows with the size of the table.
     */
    @Override
    public Sentence getRandom() {
        // A new random order is drawn on every call, so two calls in a row can return the same
        // row.
        final String _sql = "SELECT * From sentence_table order by RANDOM() LIMIT 1";
        // Acquired with capacity 0; nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
            final int _cursorIndexOfVietnamese = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnamese");
            final int _cursorIndexOfEnglishEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "englishEncrypt");
            final int _cursorIndexOfVietnameseEncrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "vietnameseEncrypt");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfFirebaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseId");
            final int _cursorIndexOfLikeTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "likeTotal");
            final int _cursorIndexOfTextEnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textEnSize");
            final int _cursorIndexOfTextVnSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textVnSize");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUpdateTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeDb");
            final int _cursorIndexOfCreatedTimeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeDb");
            final int _cursorIndexOfDeleteFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlg");
            final int _cursorIndexOfListLike = CursorUtil.getColumnIndexOrThrow(_cursor, "listLike");
            final Sentence _result;
            // An empty table gives no row, so the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new Sentence();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final boolean _tmpIsLike;
                _tmpIsLike = _cursor.getInt(_cursorIndexOfIsLike) != 0;
                _result.setLike(_tmpIsLike);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpTime;
                _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final String _tmpEnglish;
                _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                _result.setEnglish(_tmpEnglish);
                final String _tmpVietnamese;
                _tmpVietnamese = _cursor.getString(_cursorIndexOfVietnamese);
                _result.setVietnamese(_tmpVietnamese);
                final String _tmpEnglishEncrypt;
                _tmpEnglishEncrypt = _cursor.getString(_cursorIndexOfEnglishEncrypt);
                _result.setEnglishEncrypt(_tmpEnglishEncrypt);
                final String _tmpVietnameseEncrypt;
                _tmpVietnameseEncrypt = _cursor.getString(_cursorIndexOfVietnameseEncrypt);
                _result.setVietnameseEncrypt(_tmpVietnameseEncrypt);
                final String _tmpAuthor;
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                _result.setAuthor(_tmpAuthor);
                final String _tmpFirebaseId;
                _tmpFirebaseId = _cursor.getString(_cursorIndexOfFirebaseId);
                _result.setFirebaseId(_tmpFirebaseId);
                final int _tmpLikeTotal;
                _tmpLikeTotal = _cursor.getInt(_cursorIndexOfLikeTotal);
                _result.setLikeTotal(_tmpLikeTotal);
                final float _tmpTextEnSize;
                _tmpTextEnSize = _cursor.getFloat(_cursorIndexOfTextEnSize);
                _result.setTextEnSize(_tmpTextEnSize);
                final float _tmpTextVnSize;
                _tmpTextVnSize = _cursor.getFloat(_cursorIndexOfTextVnSize);
                _result.setTextVnSize(_tmpTextVnSize);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                _result.setCommentCount(_tmpCommentCount);
                final String _tmpFacebookId;
                _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                _result.setFacebookId(_tmpFacebookId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfUpdateTimeDb)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdateTimeDb);
                }
                final Date _tmpUpdateTimeDb;
                _tmpUpdateTimeDb = __converters.fromTimestamp(_tmp);
                _result.setUpdateTimeDb(_tmpUpdateTimeDb);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedTimeDb)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTimeDb);
                }
                final Date _tmpCreatedTimeDb;
                _tmpCreatedTimeDb = __converters.fromTimestamp(_tmp_1);
                _result.setCreatedTimeDb(_tmpCreatedTimeDb);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleteFlg)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleteFlg);
                }
                final Boolean _tmpDeleteFlg;
                if (_tmp_2 == null) {
                    _tmpDeleteFlg = null;
                } else {
                    _tmpDeleteFlg = _tmp_2 != 0;
                }
                _result.setDeleteFlg(_tmpDeleteFlg);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfListLike);
                final ArrayList<String> _tmpListLike;
                _tmpListLike = __converters.fromString(_tmp_3);
                _result.setListLike(_tmpListLike);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to the pool after the cursor is closed, on every path.
            _statement.release();
        }
    }

    /**
     * Tells Room that this DAO needs no converter instances from the database. Converters is
     * created directly in the field above, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
