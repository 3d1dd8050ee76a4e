/*
 * Displays one recipe step, with its image loaded by Glide and its text, from a StepsBean passed
 * in the arguments under the key "data". The fragment must be created with those arguments:
 * without them getArguments() returns null and the lookup throws.
 */
package hjc.news.cookbook.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hjc.news.cookbook.R;
import hjc.news.cookbook.entitys.GoodAllEntity;

/**
 * 单个步骤：图片和文字
 */
public class Fragment_details extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.item_steps, container, false);
        GoodAllEntity.ResultBean.DataBean.StepsBean stepsBean =
                (GoodAllEntity.ResultBean.DataBean.StepsBean) getArguments().getSerializable("data");
        ImageView imaTep = (ImageView) view.findViewById(R.id.imaTep);
        TextView teTeps = (TextView) view.findViewById(R.id.teTeps);
        // Glide.with(getActivity()) ties the image request to the host activity's lifecycle.
        Glide.with(getActivity()).load(stepsBean.getImg()).into(imaTep);
        teTeps.setText(stepsBean.getStep());
        return view;
    }
}
