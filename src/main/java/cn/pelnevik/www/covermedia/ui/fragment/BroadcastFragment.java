/*
 * Live broadcast list fed by socket events. initView creates a BroadcastAdapter over the
 * SuperRecyclerView and keeps the adapter's data list in cards. Each mutator edits that list in
 * place and then calls notifyDataSetChanged. onSocketEvent routes APPEND to the top of the list,
 * DELETE and REMOVE to removal, and UPDATE and RESTORE to an id-ordered replace or insert.
 * setSections and addCards load whole batches.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.CardEntity;
import cn.pelnevik.www.covermedia.data.entity.WebSocketEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BroadcastAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class BroadcastFragment extends
        WebSocketDetailHostFragment<WebSocketEntity<CardEntity>> {
    @BindView(R.id.listview)
    SuperRecyclerView mSuperRecyclerView;

    private BroadcastAdapter adapter;

    private List<CardEntity> cards;

    private void scrollToTop() {
        if(mSuperRecyclerView != null){
            mSuperRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void initView(View view) {
        adapter = new BroadcastAdapter(mSuperRecyclerView);
        adapter.setData(new ArrayList<CardEntity>());
        // The adapter keeps a copy of the list it is given: the cards changed below are its own list.
        cards = adapter.getDataList();
        mSuperRecyclerView.setAdapter(adapter);
    }

    /**
     * Needs initView to have run, since cards is used without a check. The list scrolls to the new
     * card only when isNearTop() is true.
     */
    public void addCardToTop(CardEntity info) {
        cards.add(0, info);
        adapter.notifyDataSetChanged();
        if(adapter.isNearTop()){
            scrollToTop();
        }
    }

    public void removeCard(CardEntity card) {
        if (cards != null) {
            // Removal matches by equals(), so only an entry equal to card goes; with no match, the
            // list is unchanged.
            cards.remove(card);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the cards with the detail's sections.
     */
    public void setSections(List<CardEntity> sections) {
        cards.clear();
        if (sections != null) {
            cards.addAll(sections);
        }
        adapter.notifyDataSetChanged();
    }

    public void addCards(List<CardEntity> entities){
        if(entities != null) {
            // The batch goes in front of the existing cards, keeping its own order.
            cards.addAll(0, entities);
            adapter.notifyDataSetChanged();
        }
    }

    public void onSocketEvent(WebSocketEntity<CardEntity> event) {
        if (event == null) {
            return;
        }
        // event_type must not be null, since a string switch on null throws NullPointerException.
        // Other types match no case and change nothing.
        switch (event.event_type) {
            case "APPEND":
                addCardToTop(event.data);
                break;
            case "DELETE":
            case "REMOVE":
                removeCard(event.data);
                break;
            case "UPDATE":
            case "RESTORE":
                updateCard(event.data);
                break;
        }
    }

    /**
     * 更新/恢复卡片
     */
    public void updateCard(CardEntity card) {
        if (cards == null || card == null) {
            return;
        }
        // Finds the first non-null card whose id is not above card.id, and replaces it when the
        // ids are equal. With ids 9, 7, 5: id 7 replaces the 7 at index 1, and id 6 goes in at
        // index 2. If no card qualifies, empty list included, index stays 0 and the card goes
        // first.
        int index = 0;
        for (int i = 0; i < cards.size(); i++) {
            CardEntity item = cards.get(i);
            if (item == null || item.id > card.id) {
                continue;
            }
            if(item.id == card.id){
                cards.remove(i);
            }
            index = i;
            break;
        }
        cards.add(index, card);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_chat;
    }
}
