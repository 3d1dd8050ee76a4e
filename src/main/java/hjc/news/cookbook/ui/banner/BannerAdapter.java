/*
 * Abstract source of banner pages: a count, a view per position, and an optional description.
 */
package hjc.news.cookbook.ui.banner;

import android.view.View;

public abstract class BannerAdapter {
    public abstract int getCount();
    public abstract View getView(int position,View convertView);
    public String getBannerDesc(int position){
        // Defaults to an empty description; subclasses override to show text.
        return "";
    };
}
