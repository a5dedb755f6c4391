/* Stand-in for LitePal's DataSupport (org.litepal.crud), not served by any registry: only the members this app calls. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Superclass of the stored beans. Each subclass gets a table named after its simple class name,
 * with columns id (INTEGER PRIMARY KEY AUTOINCREMENT) and data (the bean as Gson JSON, without
 * this class's own fields). The table is created the first time the class is used.
 */
public class DataSupport {

    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getDeclaringClass() == DataSupport.class;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    /** The tables made in the database opened last; another database (a new application's) starts again. */
    private static final Set<String> CREATED_TABLES = new HashSet<>();
    private static SQLiteDatabase tablesOf;

    /** Row id; 0 until the object is saved or when it was not read from the database. */
    private long baseObjId;

    /**
     * Inserts the object, or updates its row when it already has an id. Returns false if the
     * database rejects the write.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = tableFor(db, getClass());
            ContentValues values = new ContentValues();
            values.put("data", GSON.toJson(this));
            if (baseObjId > 0
                    && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /** Returns every row of the class's table, or only the rows with the given ids, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = tableFor(db, modelClass);
        String selection = null;
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder marks = new StringBuilder();
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                marks.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids[i]);
            }
            selection = "id IN (" + marks + ")";
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(table, new String[]{"id", "data"}, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = GSON.fromJson(cursor.getString(1), modelClass);
                if (model instanceof DataSupport) {
                    ((DataSupport) model).baseObjId = cursor.getLong(0);
                }
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Deletes every row of the class's table and returns how many were deleted. The app never
     * passes conditions; rows hold JSON, so column conditions are not supported.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions != null && conditions.length > 0) {
            throw new UnsupportedOperationException("deleteAll with conditions is not supported by this stand-in");
        }
        SQLiteDatabase db = LitePal.getDatabase();
        // "1" instead of null makes SQLite report the number of deleted rows.
        return db.delete(tableFor(db, modelClass), "1", null);
    }

    private static String tableFor(SQLiteDatabase db, Class<?> modelClass) {
        // Quoted, so a class name that is also an SQL keyword (Order, Group) still works. A table
        // name cannot be a bound parameter; a Java simple class name holds no quote character.
        String table = "\"" + modelClass.getSimpleName() + "\"";
        synchronized (CREATED_TABLES) {
            if (db != tablesOf) {
                CREATED_TABLES.clear();
                tablesOf = db;
            }
            if (CREATED_TABLES.add(table)) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
            }
        }
        return table;
    }
}
