package common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the STD codes database that ships as an asset and is copied into the app's databases
 * folder. One shared instance, connection and cursor are kept in the static fields.
 */
public class StdDatabaseHelper extends SQLiteOpenHelper {
    public static StdDatabaseHelper instance;
    public static SQLiteDatabase database;
    public static Cursor cursor;

    public StdDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static String getDatabasePath(Context context, String name) {
        return context.getDatabasePath(name).getPath();
    }

    public static void copyDatabase(Context context, String name) throws IOException {
        File target = new File(getDatabasePath(context, name));
        File folder = target.getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copied file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
