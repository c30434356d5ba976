// Stand-in for the key/value store library class compiled into the app: keeps each value under its key in an
// SQLite file, so that it persists across restarts. Values are numbers, booleans, strings and types (objects with
// public fields, such as starter._tire), written in a small binary form.
package com.elverio.tire;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class keyvaluestore {
    private SQLiteDatabase db;

    public String _initialize(BA ba, String dir, String fileName) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY);
        db.execSQL("CREATE TABLE IF NOT EXISTS main (key TEXT PRIMARY KEY, value BLOB)");
        return "";
    }

    public String _put(String key, Object value) throws Exception {
        ContentValues row = new ContentValues();
        row.put("key", key);
        row.put("value", serialize(value));
        db.insertWithOnConflict("main", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        return "";
    }

    /** The value stored under the key, or null. */
    public Object _get(String key) throws Exception {
        try (Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {key})) {
            return c.moveToFirst() ? read(new DataInputStream(new ByteArrayInputStream(c.getBlob(0)))) : null;
        }
    }

    public boolean _containskey(String key) {
        try (Cursor c = db.rawQuery("SELECT 1 FROM main WHERE key = ?", new String[] {key})) {
            return c.moveToFirst();
        }
    }

    public String _clear() {
        db.delete("main", null, null);
        return "";
    }

    private static byte[] serialize(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        write(new DataOutputStream(bytes), value);
        return bytes.toByteArray();
    }

    /**
     * Only null, Integer, Float, Double, Boolean and String are written by value; any other object
     * is written as its class name and public instance fields, so reading it back needs a public
     * no-argument constructor and settable public fields, unlike the library class, which also
     * stores lists, maps and arrays.
     */
    private static void write(DataOutputStream out, Object v) throws Exception {
        if (v == null) {
            out.writeByte('N');
        } else if (v instanceof Integer) {
            out.writeByte('I');
            out.writeInt((Integer) v);
        } else if (v instanceof Float) {
            out.writeByte('F');
            out.writeFloat((Float) v);
        } else if (v instanceof Double) {
            out.writeByte('D');
            out.writeDouble((Double) v);
        } else if (v instanceof Boolean) {
            out.writeByte('B');
            out.writeBoolean((Boolean) v);
        } else if (v instanceof String) {
            out.writeByte('S');
            out.writeUTF((String) v);
        } else {
            out.writeByte('T');
            out.writeUTF(v.getClass().getName());
            for (Field f : v.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers()))
                    continue;
                out.writeUTF(f.getName());
                write(out, f.get(v));
            }
            out.writeUTF("");
        }
    }

    private static Object read(DataInputStream in) throws Exception {
        switch (in.readByte()) {
            case 'N': return null;
            case 'I': return in.readInt();
            case 'F': return in.readFloat();
            case 'D': return in.readDouble();
            case 'B': return in.readBoolean();
            case 'S': return in.readUTF();
            case 'T':
                Class<?> type = Class.forName(in.readUTF());
                Object o = type.getConstructor().newInstance();
                for (String name = in.readUTF(); name.length() > 0; name = in.readUTF())
                    type.getField(name).set(o, read(in));
                return o;
            default: throw new IOException("Unknown value in the store");
        }
    }
}
