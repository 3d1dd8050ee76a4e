/*
 * Opens the app's history_sear database at version 1. On first creation it runs CREATE TABLE IF
 * NOT EXISTS statements for the search history table, and upgrades do nothing.
 */
package hjc.news.cookbook.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    public static final String MY_DB_NAME = "history_sear";

    /**
     * 定义一个数据库帮助类的构造方法
     *
     * @param context
     * @param factory
     * @param version
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Name and version are fixed here: always the history_sear file at version 1.
        super(context,MY_DB_NAME, null, 1);
    }

    //当数据库第一次被创建的时候会被调用
    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建表
        String history_table = "create table if not exists history_sear" +
                "(id INTEGER PRIMARY KEY autoincrement,sname text)";
        String history_table_good = "create table if not exists history_sear" +
                "(ids INTEGER PRIMARY KEY autoincrement,sname_good text)";
        // Creates history_sear with an autoincrement id, which MyHabitDb reads to delete the row
        // it trims, and a text sname column.
        db.execSQL(history_table);
        db.execSQL(history_table_good);
    }

    //老版本向新版本升级的时候被调用
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
