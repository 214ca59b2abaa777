/*
 * Dresses a RongIM private chat screen with a title, a report button and a goods bar tied to a
 * transaction. initDate reads targetId and title from the intent's data URI. A title that parses
 * as a JSON array gives the display title and, as an optional second element, a goods record id.
 * Any other title is shown as-is, and the record id comes from the extra field of the latest
 * message. GetHeadDate fetches the goods, fills the bar and keeps the goods id in transaction_id
 * and the static _id. initDate also sends the target id of every conversation to AddFriendsList,
 * and onStart and onStop turn POSTAppContext.isShowNtify off and on.
 */
package com.dordelio.post.page.rongcloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseConversationActivity;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.base.POSTAppContext;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.message.RcGoodsModel;
import com.dordelio.post.page.mine.ReportPageActivity;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ConversationActivity extends BaseConversationActivity {

    @Bind(R.id.sell_goods_img)
    ImageView sellGoodsImg;
    @Bind(R.id.sell_goods_price)
    TextView sellGoodsPrice;
    @Bind(R.id.conversation_sell)
    RelativeLayout conversationSell;
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    private String transaction_id;
    private String mTargetId;

    /**
     * Last record id taken from a message extra, kept so the same id is not fetched twice.
     */
    private String ReceivedID = "";
    /**
     * Static current goods id, shared beyond this instance. It is "" when the chat has no goods,
     * and the back button clears it.
     */
    public static String _id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        ButterKnife.bind(this);

    }

    /**
     * Created in initDate, before GetHeadDate and ConversationList use it.
     */
    BaseRequest baseRequest;
    @Override
    public void initDate() {

        // The intent must carry a data URI, and the targetId parameter names the chat partner for
        // the report page.
        mTargetId = getIntent().getData().getQueryParameter("targetId");
        homeToSearch.setText(R.string.to_report);
        homeToSearch.setTextSize(20);
        homeToSearch.setVisibility(View.VISIBLE);
        // The goods bar starts hidden and is shown only when a record id is present or a goods
        // fetch succeeds.
        conversationSell.setVisibility(View.GONE);
        baseRequest = new BaseRequest(this);

        try {
            // Example: a title of ["Name","42"] shows "Name" and fetches record "42". A
            // one-element array hides the bar and sets _id to "". Non-JSON text, or an empty array
            // where get(0) throws, falls to the catch branch.
            String title = StringUtils.stringToJson(getIntent().getData().getQueryParameter("title"));
            JSONArray array = new JSONArray(title);
            headTitle.setText(array.get(0).toString());
            if(array.length() > 1){
                conversationSell.setVisibility(View.VISIBLE);
                GetHeadDate(array.get(1).toString());
                // Holds the record id until a successful fetch replaces it with the goods id.
                transaction_id = array.get(1).toString();
                _id = transaction_id;
            }else {
                _id = "";
                transaction_id = _id;

                conversationSell.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            headTitle.setText(getIntent().getData().getQueryParameter("title"));
            // Reads only the newest message of the private conversation with the target to find a
            // record id.
            List<Message> messages =  RongIM.getInstance().getRongIMClient().getLatestMessages(Conversation.ConversationType.PRIVATE,getIntent().getData().getQueryParameter("targetId"), 1);
            if(messages != null && messages.size() > 0){
               MessageContent messageContent  =  messages.get(0).getContent();

                // Only text, image, voice and rich-content messages supply an extra, and any other
                // type leaves the bar hidden.
                if( messageContent instanceof TextMessage){
                    TextMessage textMessage = (TextMessage) messageContent;
                    SetHaedView(textMessage.getExtra());
                }else if(  messageContent instanceof ImageMessage){
                    ImageMessage imageMessage = (ImageMessage) messageContent;
                    SetHaedView(imageMessage.getExtra());
                }else if(  messageContent instanceof VoiceMessage){
                    VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                    SetHaedView(voiceMessage.getExtra());
                }else if(  messageContent instanceof RichContentMessage){
                    RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                    SetHaedView(richContentMessage.getExtra());
                }
            }
            e.printStackTrace();
        }

        // Runs after either branch.
        ConversationList();
    }

    private void ConversationList() {

        // The callback is asynchronous, and an error leaves AddFriendsList uncalled.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                if (conversationList != null) {
                    List<String> id = new ArrayList<>();
                    id.clear();

                        for (int j = 0;j<conversationList.size();j++) {
                            id.add(conversationList.get(j).getTargetId());
                        }
                        // Sent whenever the list is non-null, so an empty list sends an empty id
                        // list.
                        baseRequest.AddFriendsList(id);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {


            }
        });


    }
    /**
     * Skips empty ids and the id already handled, so repeat calls with one id fetch once.
     */
    public void SetHaedView(String id){
        if (!StringUtils.isEmpty(id) && !id.equals(ReceivedID)){
            ReceivedID = id;
            GetHeadDate(id);
        }
    }

    @OnClick({R.id.head_back_view, R.id.conversation_sell,R.id.home_to_search})
    void onClick(View v){
        switch (v.getId()) {
            case R.id.head_back_view:
                _id = "";
                onBackPressed();
                break;
            case R.id.conversation_sell:
                // When the chat was opened from the goods details, the bar returns there and
                // clears the flag. Otherwise JumpCenter opens the goods with type 2 and
                // transaction_id.
                if (Contant.ChatIsFromDec){
                    Contant.ChatIsFromDec = false;
                    onBackPressed();
                }else{
                    JumpCenter.jumepCenter(this,2,transaction_id);
                }

                break;
            case R.id.home_to_search:

                // The report page gets type "1" and the chat partner's id.
                Intent in = new Intent(this, ReportPageActivity.class);
                in.putExtra("Type","1");
                in.putExtra("IdStr", mTargetId);
                startActivity(in);
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Notifications stay off only while this screen is started.
        POSTAppContext.isShowNtify = false;

    }

    @Override
    protected void onStop() {
        super.onStop();
        POSTAppContext.isShowNtify = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the chat ends the goods-details opening, so the next chat starts without it.
        Contant.ChatIsFromDec = false;
    }


    /**
     * On success this shows the bar even when it was hidden, which matters for the message-extra
     * path. It then replaces transaction_id and _id with the goods id and loads the price and
     * cover.
     */
    private void GetHeadDate(final String record_id) {
        baseRequest.getRcGoodsDate(record_id, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                if (conversationSell.getVisibility() == View.GONE){
                    conversationSell.setVisibility(View.VISIBLE);
                }
                RcGoodsModel model = (RcGoodsModel) boby;
                transaction_id = model.getGoods().getId();
                _id = transaction_id;
                sellGoodsPrice.setText(model.getGoods().getPrice());
                GlideLoader.load(ConversationActivity.this,sellGoodsImg,model.getGoods().getCover_url());
            }

            @Override
            public void onError(Object boby) {
                // Recording the failed id makes SetHaedView skip it next time, so a failed record
                // is not refetched.
                ReceivedID = record_id;
            }
        });

    }




}
