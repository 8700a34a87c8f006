/*
 * A list adapter for campus entries, grouped under their first pinyin letter. A list must be
 * supplied through setCampusOfCityBeen before rows are drawn, because getView indexes it directly.
 * getView reuses row views through ViewHolder. It shows a letter header only on the row that
 * getPositionForSection reports as the first with that letter, so rows sharing a letter must sit
 * next to each other. It also shows the flow layout for selected entries and passes name clicks to
 * the listener.
 */
package com.belvoro.xsteacher.myview.selectcampus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.xsteacher.R;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SortAdapter extends BaseAdapter {
    private Context context;
    private List<CampusOfCityBean> campusOfCityBeen;
    private LayoutInflater inflater;

    public List<CampusOfCityBean> getCampusOfCityBeen() {
        return campusOfCityBeen;
    }

    /**
     * A null or empty list is ignored and the previous data stays, so this setter cannot clear the
     * adapter.
     */
    public void setCampusOfCityBeen(List<CampusOfCityBean> campusOfCityBeen) {
        if (campusOfCityBeen != null && campusOfCityBeen.size() > 0)
            this.campusOfCityBeen = campusOfCityBeen;
    }


    public SortAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {

        // Reports 0 rows until a non-empty list is set, so the list never asks for a row it cannot
        // fetch.
        return campusOfCityBeen != null && campusOfCityBeen.size() > 0 ? campusOfCityBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return campusOfCityBeen != null && campusOfCityBeen.size() > 0 ? campusOfCityBeen.get(position) :null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewholder;
        // Safe to index directly because positions passed in are always below getCount.
        final CampusOfCityBean cityBean = campusOfCityBeen.get(position);

        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_campus, null);
            //显示分类首字母
            viewholder.tvTag = (TextView) convertView.findViewById(R.id.tv_lv_item_tag);
            //显示名称
            viewholder.tvName = (TextView) convertView.findViewById(R.id.tv_lv_item_name);
            viewholder.rlSelectCampus = (RelativeLayout) convertView.findViewById(R.id.rl_selectcamps);
            viewholder.titleView = convertView.findViewById(R.id.view_title_view);
            viewholder.campusFlowLayout = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout);

            AutoUtils.auto(convertView);
            // Storing the holder in the tag lets reused rows skip the findViewById lookups.
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }


        //根据position获取分类的首字母的Char ascii值
        int section = cityBean.getFirstPinYin().charAt(0);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为此位置为该分类第一个出现的位
        int sectionPosition = getPositionForSection(section);
        // For letters B, B, C, rows 0 and 2 get a header and row 1 does not. A result of -1 never
        // matches, so that row shows no header.
        if(position == sectionPosition){
            viewholder.rlSelectCampus.setVisibility(View.VISIBLE);
            viewholder.tvTag.setText(cityBean.getFirstPinYin());
            // The "A" group sits at the top, so its separator view above the header is hidden.
            if (viewholder.tvTag.getText().equals("A")) {
                viewholder.titleView.setVisibility(View.GONE);
            } else {
                viewholder.titleView.setVisibility(View.VISIBLE);
            }

        }else{
            // Both views are hidden explicitly, since a reused row may still carry header
            // visibility.
            viewholder.rlSelectCampus.setVisibility(View.GONE);
            viewholder.titleView.setVisibility(View.GONE);
        }


        // The listener is rebound on each call, so a click reports the position and flow layout of
        // the row currently shown.
        viewholder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCampusShowListener != null) {
                    onCampusShowListener.onCampusShow(campusOfCityBeen.get(position), viewholder.campusFlowLayout,position, getCampusOfCityBeen());
                }
            }
        });

        // Visibility is set in both branches, so a reused row never keeps another entry's expanded
        // state.
        if (campusOfCityBeen.get(position).isSelect()) {
            viewholder.campusFlowLayout.setVisibility(View.VISIBLE);
        } else {
            viewholder.campusFlowLayout.setVisibility(View.GONE);
        }




        viewholder.tvName.setText(this.campusOfCityBeen.get(position).getName());

        return convertView;
    }
    /**
     * 根据分类首字母的Char ascii值获取其第一次出现的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan that returns the first index whose uppercased first letter matches, or -1
        // if none does.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = campusOfCityBeen.get(i).getFirstPinYin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Holds one row's views so rebinding does not search the layout again.
     */
    static class ViewHolder {
        TextView tvTag;
        TextView tvName;
        RelativeLayout rlSelectCampus;
        View titleView;
        TagFlowLayout campusFlowLayout;
    }



    public interface OnCampusShowListener{
        /**
         * Receives the clicked entry, its row's flow layout, its position and the whole list.
         */
        void onCampusShow(CampusOfCityBean campusOfCityBean, TagFlowLayout campusFlowLayout, int position, List<CampusOfCityBean> listData);

    }

    /**
     * Stays null until it is set; clicks before that do nothing.
     */
    private OnCampusShowListener onCampusShowListener;

    public void setOnCampusShowListener(OnCampusShowListener onCampusShowListener) {
        this.onCampusShowListener = onCampusShowListener;
    }

}
