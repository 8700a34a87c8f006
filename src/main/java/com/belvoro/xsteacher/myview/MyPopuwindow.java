/*
 * Builds a full-width popup that holds a title and a list, and a subclass supplies the list's
 * adapter. The constructor inflates the layout and hands the list to the abstract setAdapter hook.
 * It then sets the size, focus and a transparent background. A tap on the inflated root view
 * dismisses the popup.
 */
package com.belvoro.xsteacher.myview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.xsteacher.R;

public abstract class MyPopuwindow extends PopupWindow {
    private Context context;
    private String title;
    private ListView listView;

    public ListView getListView(){
        return listView;
    }

    /**
     * The constructor runs initView, so a subclass's setAdapter executes before that subclass's
     * own field initializers and constructor body have run.
     */
    public MyPopuwindow(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popuwindow_list, null);
        listView = (ListView) view.findViewById(R.id.popuwindow_list_lv);
        setAdapter(listView);
        TextView tv = (TextView) view.findViewById(R.id.popuwindow_list_tv_title);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.popuwindow_list_ll);

        tv.setText(title);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // The height depends on the API level: WRAP_CONTENT from API 24 upward, and MATCH_PARENT
        // on API 23 and below.
        if (Build.VERSION.SDK_INT > 23) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPopuwindow.this.dismiss();
            }
        });
    }

    public abstract void setAdapter(ListView listView);

}
