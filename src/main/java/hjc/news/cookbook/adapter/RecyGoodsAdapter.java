/*
 * Shows dishes from the search response as rows with a cover image, title and tags, loading the
 * image through Glide. Row taps are passed with their position to a listener that MainActivity
 * sets after attaching the adapter, which it uses to open the dish details.
 */
package hjc.news.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hjc.news.cookbook.R;
import hjc.news.cookbook.entitys.GoodAllEntity;
import hjc.news.cookbook.interfaces.OnHomeTouchLitener;

import java.util.List;

public class RecyGoodsAdapter extends RecyclerView.Adapter<RecyGoodsAdapter.MyItemView> {
    private List<GoodAllEntity.ResultBean.DataBean> data;
    private Context context;

    public RecyGoodsAdapter(Context context, List<GoodAllEntity.ResultBean.DataBean> data) {
        this.context = context;
        this.data=data;
    }
    @Override
    public MyItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_all, parent, false);
        return new MyItemView(view);
    }

    @Override
    public void onBindViewHolder(MyItemView holder, final int position) {
        GoodAllEntity.ResultBean.DataBean dataBean = data.get(position);
        String title = dataBean.getTitle();
        String tags = dataBean.getTags();
        // Only the first album URL is shown; each dish is expected to carry at least one, since
        // get(0) on an empty list throws.
        String sUrl = dataBean.getAlbums().get(0);

        Glide.with(context)
                .load(sUrl)
                .into(holder.imaCook);
        //赋值
        holder.teName.setText(title);
        // Tags are shown after a fixed label prefix, as one string exactly as received.
        holder.teQian.setText("标签："+tags);

        //使用透传监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored rather than failing.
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
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return data == null ? 0 : data.size();
    }

    class MyItemView extends RecyclerView.ViewHolder {
        TextView teName;
        TextView teQian;
        ImageView imaCook;
        MyItemView(View view) {
            super(view);
            teName = (TextView) view.findViewById(R.id.teName);
            teQian = (TextView) view.findViewById(R.id.teQian);
            imaCook = (ImageView) view.findViewById(R.id.imaCook);
        }
    }
}
