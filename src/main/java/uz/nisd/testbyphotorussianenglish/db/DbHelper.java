/*
 * Gives the app its question data from a prebuilt SQLite file bundled in assets, not from a schema
 * built in code. The constructor points DB_PATH at this package's database folder. createDB then
 * copies the asset file over savol.db there, and only after that do allCategories and
 * getAllSavollar find the category and savs tables. Each query opens the database through
 * SQLiteOpenHelper, reads every matching row into entity objects, and closes both cursor and
 * database before returning.
 */
package uz.nisd.testbyphotorussianenglish.db;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uz.nisd.testbyphotorussianenglish.entity.Category;
import uz.nisd.testbyphotorussianenglish.entity.Savollar;

public class DbHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "savol.db";
    /**
     * copyDB writes to this path, so the constructor sets it to the folder where SQLiteOpenHelper
     * keeps DATABASE_NAME for this package.
     */
    public static String DB_PATH = "/data/data/uz.nisd.testbyphotorussianenglish/databases/";
    private final Context mContext;
    SQLiteDatabase db;


    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    /**
     * Left empty because the tables come from the copied asset, so a freshly created file has none
     * until copyDB runs.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Empty, so no migration runs; the content on disk is whatever copyDB last wrote.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Each category row becomes a one-entry map under "category". The image column is turned into
     * a resource id by name lookup: image "fruit" resolves "<package>:mipmap/fruit", and
     * getIdentifier gives 0 when no such resource exists.
     */
    public List<HashMap<String, Category>> allCategories(Context context) {
        List<HashMap<String, Category>> list = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        String sql = "select * from category order by ordering asc";
        Cursor cursor = database.rawQuery(sql, null);
        HashMap<String, Category> stringCategoryHashMap;
        // An empty table leaves moveToFirst false, so the result is an empty list.
        if (cursor.moveToFirst()) {
            do {
                Resources resources = context.getResources();
                stringCategoryHashMap = new HashMap<>();
                Category category = new Category(resources.getIdentifier(context.getPackageName() +
                        ":mipmap/" + cursor.getString(cursor.getColumnIndex("image")), null, null),
                        cursor.getString(cursor.getColumnIndex("cat_name")),
                        cursor.getInt(cursor.getColumnIndex("_id")));
                stringCategoryHashMap.put("category", category);
                list.add(stringCategoryHashMap);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    public List<Savollar> getAllSavollar(int catID) {

        SQLiteDatabase database = this.getReadableDatabase();
        List<Savollar> list = new ArrayList<>();

        // catID is an int, so only digits enter the SQL. Columns are read by index (2–7, 10–14,
        // 18), so the savs column order must stay as is.
        String sql = "select * from savs where cat_id="+catID;
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                Savollar savollar = new Savollar();
                // Columns 1, 8, 9 and 15–17 are not read.
                savollar.setID(cursor.getInt(0));
                savollar.setSAVOL(cursor.getString(2));
                savollar.setJabA(cursor.getString(3));
                savollar.setJabB(cursor.getString(4));
                savollar.setJabC(cursor.getString(5));
                savollar.setJabD(cursor.getString(6));
                savollar.setJAVOB(cursor.getString(7));
                savollar.setUzSavol(cursor.getString(10));
                savollar.setTarA(cursor.getString(11));
                savollar.setTarB(cursor.getString(12));
                savollar.setTarC(cursor.getString(13));
                savollar.setTarD(cursor.getString(14));
                savollar.setRNOMI(cursor.getString(18));
                list.add(savollar);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    public void createDB() {
        // When a database already opened, a failed copy is only logged and the existing file stays
        // in use; when none did, the failure is raised as an Error.
        boolean dbExist = checkDB();
        if (dbExist) {
            // Opening the helper first makes the database file and its folder exist before copyDB
            // writes into that folder.
            this.getReadableDatabase();
            try {
                copyDB();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.getReadableDatabase();
            try {
                copyDB();
            } catch (Exception e) {
                throw new Error("Error copying DB");
            }
        }
    }

    /**
     * Overwrites DB_PATH + savol.db with the asset in 1024-byte chunks. A 2500-byte asset is
     * written as 1024, 1024 and 452 bytes; then read returns -1 and the loop ends.
     */
    private void copyDB() throws IOException {
        InputStream myInput = mContext.getAssets().open(DATABASE_NAME);
        String outFileName = DB_PATH + DATABASE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * True only when the file at DB_PATH opens read-write. Any exception, such as a missing file,
     * counts as absent, and an opened handle is closed at once.
     */
    private boolean checkDB() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DATABASE_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            // database does not exist yet
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }
}
