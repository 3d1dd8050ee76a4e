/*
 * Binds a list of cuisine categories to RecyclerView rows that show each category's name and
 * forward row taps to a listener set from outside. MainActivity builds it from the category
 * response, then calls setOnHomeLitener to open the matching category screen.
 */
package hjc.news.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hjc.news.cookbook.R;
import hjc.news.cookbook.entitys.StyleEntity;
import hjc.news.cookbook.interfaces.OnHomeTouchLitener;

import java.util.List;

/**
 * 菜系展示Adapter
 */

public class RecyCookStyleAdapter extends RecyclerView.Adapter<RecyCookStyleAdapter.MyItemView> {
    private List<StyleEntity.ResultBean.ListBean> data;
    private Context context;
    private Integer[] styeImageId;

    public RecyCookStyleAdapter(Context context, List<StyleEntity.ResultBean.ListBean> data, Integer[] styeImageId) {
        this.context = context;
        this.data=data;
        this.styeImageId = styeImageId;
    }
    @Override
    public RecyCookStyleAdapter.MyItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cook_style, parent, false);
        return new RecyCookStyleAdapter.MyItemView(view);
    }

    @Override
    public void onBindViewHolder(RecyCookStyleAdapter.MyItemView holder, final int position) {
        // data is read directly here; getItemCount keeps position below its size, and returns 0
        // for a null list so binding never runs then.
        StyleEntity.ResultBean.ListBean listBean = data.get(position);
        String name = listBean.getName();
        String parentId = listBean.getParentId();
        holder.teContents.setText(name);

        //使用透传监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set, so setOnHomeLitener may be called
                // after the adapter is attached.
                if(onHomeTouchLitener != null){
                    onHomeTouchLitener.click(v,position);
                }
            }
        });
    }
    private OnHomeTouchLitener onHomeTouchLitener;
    public void setOnHomeLitener(OnHomeTouchLitener  onHomeLitener){
        this.onHomeTouchLitener = onHomeLitener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyItemView extends RecyclerView.ViewHolder {
        TextView teContents;
        MyItemView(View view) {
            super(view);
            // teContents must exist in item_cook_style; it holds the category name.
            teContents = (TextView) view.findViewById(R.id.teContents);
        }
    }
}
