/*
 * Keeps a capped list of search strings in the SQLite table history_sear, opened through
 * MySQLiteOpenHelper and shared as one instance per process. insetData holds the table at 60 rows
 * by deleting one row before each insert once it is full. lookData reads every sname back in
 * reverse query order, and deteteDb empties the table.
 */
package hjc.news.cookbook.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;

public class MyHabitDb {
    private String MY_DB_NAME;
    /**
     * Row cap: when 60 rows exist, one is deleted before the insert, so the count stays at 60.
     */
    private  final int saveNumber =60;
    private SQLiteDatabase db;
    private static MyHabitDb myHabitDbInstance;

    public MyHabitDb(Context context){
        //创建或得到一个可写数据库
        MySQLiteOpenHelper my = new MySQLiteOpenHelper(context,null,null,0);
        db = my.getWritableDatabase();
        MY_DB_NAME = "history_sear";
    }

    /**
     * Only the context from the first call builds the instance; later calls return it and ignore
     * their argument.
     */
    public static MyHabitDb getInstance(Context context){
        if (myHabitDbInstance == null){
            synchronized (MyHabitDb.class){
                if (myHabitDbInstance == null){
                    myHabitDbInstance = new MyHabitDb(context);
                }
            }
        }
        return myHabitDbInstance;
    }

    public void insetData(String name){
        Cursor cursor = db.query(MY_DB_NAME, null, null, null, null, null, null);
        // Deletes only the first row the unordered query returns; with 60 rows, 60 - 1 + 1 = 60
        // remain after the insert.
        if (cursor.getCount() >= saveNumber ){
            //记录已满时删除最早的一条
            cursor.moveToFirst();
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            detetaData(id);
        }
        cursor.close();
        ContentValues cv = new ContentValues();
        //添加数据data
        cv.put("sname",name);
        //添加数据入库
        db.insert(MY_DB_NAME, null, cv);
        cv.clear();
    }

    /**
     * 删除数据从数据库
     */
    private void detetaData(int id) {
        String whereClause = "id=?";
        String [] whereArgs ={String.valueOf(id)};
        db.delete(MY_DB_NAME,whereClause,whereArgs);
    }

    /**
     * 查询数据在数据库
     */
    public ArrayList<String> lookData() {
        ArrayList<String> listName = new ArrayList<>();
        Cursor cursor = db.query(MY_DB_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()){
            String name = cursor.getString(cursor.getColumnIndex("sname"));
            listName.add(name);
        }
        cursor.close();
        // Reversed so the row the query returns last is first in the returned list.
        Collections.reverse(listName);
        return listName;
    }

    /**
     * 删除表中所有历史
     */
    public void deteteDb(){
        // Removes every row but keeps the table, so later inserts work without recreating it.
        String sql = "delete from history_sear";
        db.execSQL(sql);
    }
}
