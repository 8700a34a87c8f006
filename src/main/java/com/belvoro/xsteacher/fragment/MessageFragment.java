/*
 * Lists the chat client's conversations that have a last message, newest message first, in a
 * ListView with an empty view. loadConversations rebuilds the shared list and notifies the
 * adapter. It runs on every resume, and also through refresh, which posts the work to the main
 * thread whenever outside code asks.
 */
package com.belvoro.xsteacher.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.belvoro.xsteacher.R;
import com.belvoro.xsteacher.myutils.CommentViewHolder;
import com.belvoro.xsteacher.myutils.DateUtils;
import com.belvoro.xsteacher.myutils.MyCommonAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Message tab: the chat conversations, newest first. Reloaded on resume and by refresh().
 */
public class MessageFragment extends Fragment {
    @Bind(R.id.message_lv_conversation)
    ListView lvConversation;
    @Bind(R.id.message_tv_empty)
    TextView tvEmpty;

    /**
     * Refilled in place rather than replaced, because it is the list handed to the adapter.
     */
    private List<EMConversation> conversationList = new ArrayList<>();
    private MyCommonAdapter<EMConversation> adapter;
    /**
     * A main-looper handler, so refresh can be called from any thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, view);
        adapter = new MyCommonAdapter<EMConversation>(conversationList, getActivity(), R.layout.item_message) {
            @Override
            public void setDate(CommentViewHolder holder, int position) {
                EMConversation conversation = list.get(position);
                // Never null here: loadConversations keeps only conversations that have a last
                // message.
                EMMessage message = conversation.getLastMessage();
                ((TextView) holder.FindViewById(R.id.item_message_tv_name)).setText(conversation.conversationId());
                ((TextView) holder.FindViewById(R.id.item_message_tv_time)).setText(DateUtils.timeStampToDate(message.getMsgTime(), "MM-dd HH:mm"));
                ((TextView) holder.FindViewById(R.id.item_message_tv_content)).setText(message.getText());
                ((TextView) holder.FindViewById(R.id.item_message_tv_count)).setText("" + conversation.getAllMsgCount());
            }
        };
        // The empty view shows whenever the adapter has no rows.
        lvConversation.setEmptyView(tvEmpty);
        lvConversation.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so conversations that changed while another screen was up are
        // shown on return.
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Called by the chat listener, possibly off the main thread or before the view exists; it
     * does nothing without a view.
     */
    public void refresh() {
        // Skips posting when there is no view. The check repeats inside run because the view can
        // be destroyed before the posted task runs.
        if (lvConversation != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (lvConversation != null) {
                        loadConversations();
                    }
                }
            });
        }
    }

    private void loadConversations() {
        conversationList.clear();
        // Iterates a copy of the map's values rather than the live collection.
        for (EMConversation conversation : new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values())) {
            // Conversations without a last message are skipped, because both the sort and setDate
            // read its time.
            if (conversation.getLastMessage() != null) {
                conversationList.add(conversation);
            }
        }
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are reversed for descending order, so a later message time sorts
                // first.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        adapter.notifyDataSetChanged();
    }
}
