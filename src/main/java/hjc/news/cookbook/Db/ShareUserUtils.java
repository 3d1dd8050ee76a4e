/*
 * Reads and writes user profile strings in the private SharedPreferences file health_data, through
 * one shared instance. Callers pass one of the USER_ key constants to saveData and getData, and
 * clearLoginData removes them all at once.
 */
package hjc.news.cookbook.Db;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUserUtils {

    private SharedPreferences preferences;
    private static ShareUserUtils mInstance;
    private static final String DB_NAME ="health_data";

    /**
     * Keys for the profile fields; each value is stored as a String, so height and weight come
     * back as text.
     */
    public static final String USER_HEIGHT ="height";
    public static final String USER_BIRTHDAY ="birthday";
    public static final String USER_WEIGHT ="weight";
    public static final String USER_NAME ="name";
    public static final String USER_SEX ="sex";

    private ShareUserUtils(Context context){
        preferences = context.getSharedPreferences(DB_NAME,
                Context.MODE_PRIVATE);
    }

    public static ShareUserUtils getsInstance(Context context){
        if (mInstance == null){
            synchronized (ShareUserUtils.class){
                if (mInstance == null){
                    mInstance = new ShareUserUtils(context);
                }
            }
        }
        return mInstance;
    }

    public void saveData(String key , String val){
        preferences.edit().putString(key,val).apply();
    }

    public String getData(String key,String defVal){
        // A missing key yields an empty string.
        return preferences.getString(key,"");
    }

    public void clearLoginData(){
        SharedPreferences.Editor editor = preferences.edit();
        // Clears every key in health_data, not only the USER_ ones, and commit blocks until
        // written.
        editor.clear();
        editor.commit();
    }
}
