/*
 * Lists the cooking steps of one dish, each row pairing a step image loaded by Glide with the step
 * text. It follows the same pattern as the other adapters: a list handed in at construction, read
 * by position, and taps forwarded to an optional listener.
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

/**
 * 详情的步骤
 */

public class RecyStepsAdapter extends RecyclerView.Adapter<RecyStepsAdapter.MyItemView> {
    private List<GoodAllEntity.ResultBean.DataBean.StepsBean> data;
    private Context context;

    public RecyStepsAdapter(Context context, List<GoodAllEntity.ResultBean.DataBean.StepsBean> data) {
        this.context = context;
        this.data=data;
    }
    @Override
    public MyItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_steps, parent, false);
        return new MyItemView(view);
    }

    @Override
    public void onBindViewHolder(MyItemView holder, final int position) {
        // position indexes data directly; the count from getItemCount keeps it in range.
        GoodAllEntity.ResultBean.DataBean.StepsBean stepsBean = data.get(position);
        String img = stepsBean.getImg();
        String step = stepsBean.getStep();

        // The step's image URL is passed to Glide as given; rows reuse their views, so every bind
        // loads the image again into the recycled ImageView.
        Glide.with(context)
                .load(img)
                .into(holder.imaTep);
        holder.teTeps.setText(step);
        //使用透传监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stays null unless setOnHomeLitener is called, and taps are then
                // ignored.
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
        // Returns 0 when no list was given.
        return data == null ? 0 : data.size();
    }

    class MyItemView extends RecyclerView.ViewHolder {
        ImageView imaTep;
        TextView teTeps;
        MyItemView(View view) {
            super(view);
            imaTep = (ImageView) view.findViewById(R.id.imaTep);
            teTeps = (TextView) view.findViewById(R.id.teTeps);
        }
    }
}
