/*
 * Searches on every text change. search clears the results, then asks RongIM for all conversations
 * and keeps those whose title or target id contains the trimmed text. found holds the matched
 * UIConversations in the same order as the adapter's strings, so a tapped position indexes both.
 * searchSeq ties each answer to the latest search, and older answers are discarded.
 */
package com.dorraria.yuyi.im.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorraria.yuyi.im.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Search from the chats page: the conversations whose title or id holds the typed text; a tap
 * opens the chat.
 */
public class SealSearchActivity extends BaseActivity {

    /**
     * Parallel to the adapter's rows: entry i here is row i on screen, which the click handler
     * relies on.
     */
    private final List<UIConversation> found = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;
    /**
     * Raised by each search. A callback whose captured number differs from it belongs to an
     * outdated query.
     */
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_search);
        setTitle(R.string.search);

        EditText input = findViewById(R.id.et_search);
        ListView list = findViewById(R.id.lv_search_result);
        emptyView = findViewById(R.id.tv_search_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation conversation = found.get(position);
            RongIM.getInstance().startConversation(this, conversation.getConversationType(),
                    conversation.getConversationTargetId(), conversation.getUIConversationTitle());
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is searched, so leading or trailing spaces neither start a
                // search on their own nor break a match.
                search(s.toString().trim());
            }
        });
    }

    private void search(String text) {
        final int seq = ++searchSeq;
        // Both lists are cleared before the fetch, so the list stays empty while an answer is
        // pending.
        found.clear();
        adapter.clear();
        // Empty text shows no message at all. Otherwise the no-result text shows until matches
        // arrive.
        emptyView.setText(TextUtils.isEmpty(text) ? "" : getString(R.string.search_no_result));
        if (TextUtils.isEmpty(text)) {
            adapter.notifyDataSetChanged();
            return;
        }
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Typing "ab" quickly starts searches 1 and 2. If the answer to search 1 comes
                // after search 2 has begun, seq 1 differs from searchSeq 2 and that answer is
                // dropped, so rows never mix queries.
                if (seq != searchSeq) {
                    return;
                }
                for (Conversation conversation : conversations) {
                    UIConversation ui = UIConversation.obtain(SealSearchActivity.this, conversation);
                    String title = ui.getUIConversationTitle();
                    // Matching is a case-sensitive substring test. A conversation with a null
                    // title can still match on its target id.
                    if ((title != null && title.contains(text)) || conversation.getTargetId().contains(text)) {
                        found.add(ui);
                        // A row shows the title, or the target id when the title is null or empty.
                        adapter.add(TextUtils.isEmpty(title) ? conversation.getTargetId() : title);
                    }
                }
                // The message is set again once the search completes, so it reflects that search's
                // result.
                emptyView.setText(found.isEmpty() ? getString(R.string.search_no_result) : "");
                adapter.notifyDataSetChanged();
            }

            // On error nothing changes, so the cleared list and the no-result text remain.
            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }
}
