/*
 * Room type converters that store a string list as Gson JSON text and a Date as epoch
 * milliseconds, so each pair of methods is a round trip between a column value and a field type.
 */
package com.selsarix.sentence.com.selsarix.sentence.model;

import androidx.annotation.Keep;
import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.CollectionsKt;

@Keep
public final class Converters {

    @TypeConverter
    public final ArrayList<String> fromString(String value) {
        ArrayList<String> arrayList = null;
        try {
            // The dedicated TypeToken subclass supplies the full ArrayList<String> type, which a
            // plain class literal would lose to erasure; any parse failure returns null instead of
            // throwing.
            Type listType = new StringListTypeToken().getType();
            arrayList = (new Gson()).fromJson(value, listType);
        } catch (Exception ex) {
            // Unparsable input yields null
        }
        return arrayList;
    }

    @TypeConverter
    public final String fromArrayList(ArrayList<String> list) {
        String str = null;
        try {
            // A null list is written as an empty JSON array, so a stored null list reads back as
            // an empty list.
            str = (new Gson()).toJson(new ArrayList(list != null ? list : CollectionsKt.emptyList()));
        } catch (Exception ex) {
            // Serialization failure yields null
        }
        return str;
    }

    @TypeConverter
    public final Date fromTimestamp(Long longValue) {
        // Null passes through unchanged in both date conversions.
        return longValue != null ? new Date(longValue) : null;
    }

    @TypeConverter
    public final Long dateToTimestamp(Date date) {
        return date != null ? Long.valueOf(date.getTime()) : null;
    }
}
