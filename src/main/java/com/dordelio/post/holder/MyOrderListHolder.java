/*
 * Renders one order row for either the buyer or the seller, and wires its single action button to
 * what that order's status allows. The constructor binds the views and builds the helpers once per
 * holder, while bindData runs on every bind. bindData rebuilds a bottom popup whose item clicks
 * send a confirm or delete request through MineNetWork, reporting to the NetWorkInterfaceS passed
 * in. The button either starts another activity, opens a chat through RongCouldToChat, or fills
 * and shows that popup.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.mine.OrdeTypeModel;
import com.dordelio.post.model.mine.OrderListModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.page.order.LogisticsActivity;
import com.dordelio.post.page.order.OrderChangePriceActivity;
import com.dordelio.post.page.order.PaySelectActivity;
import com.dordelio.post.page.rongcloud.RongCouldToChat;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.actionbar.BottomSelectPopupWindow;

public class MyOrderListHolder extends BaseViewHolder {
    @Bind(R.id.hint_title)
    TextView hintTitle;
    @Bind(R.id.goods_imgs)
    ImageView goodsImgs;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.list_price)
    TextView listPrice;
    @Bind(R.id.start_hint)
    TextView startHint;
    @Bind(R.id.start_time_hint)
    TextView startTimeHint;
    @Bind(R.id.start_but)
    TextView startBut;
    private Context mContext;
    /**
     * Replaced on every bindData call, so a recycled holder's popup always refers to the order
     * bound last.
     */
    BottomSelectPopupWindow bottomSelectPopupWindow;
    /**
     * Callback handed to each MineNetWork request; it comes from the constructor and is never
     * replaced.
     */
    MyInterface.NetWorkInterfaceS  WorkInterfaceS;
    /**
     * These helpers are created once in the constructor and reused across every later bind of this
     * holder.
     */
    MineNetWork mineNetWork;
    RongCouldToChat rongCouldToChat;
    StringUtils  stringUtils;

    /**
     * ButterKnife.bind must run before bindData, since the view fields stay null until it does.
     * The context comes from the row view, and every activity started from a click is launched
     * from it.
     */
    public MyOrderListHolder(View view, MyInterface.NetWorkInterfaceS  WorkInterfaceS1) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        WorkInterfaceS=WorkInterfaceS1;
        mineNetWork=new MineNetWork(mContext);
        rongCouldToChat=new RongCouldToChat(mContext);
        stringUtils=new StringUtils();
    }

    public void bindData(final OrderListModel.ListOrder item) {
        // The listener closes over the item passed to this call, so a choice made in the popup
        // acts on the order that was shown when the popup opened.
        bottomSelectPopupWindow = new BottomSelectPopupWindow(mContext,new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The cast assumes the popup's adapter holds BottomSelectModel entries and throws
                // ClassCastException otherwise.
                BottomSelectModel  bottomSelectModle= (BottomSelectModel) baseQuickAdapter.getData().get(i);
                OrdeTypeModel ordeTypeModel=new OrdeTypeModel();
                // getAdapterPosition is read at click time rather than bind time, so it reflects
                // the row's current place in the list, and it is -1 if the row has left the
                // adapter. It travels with the type to the callback inside OrdeTypeModel.
                ordeTypeModel.setPosition(getAdapterPosition());
                // Only ids 3 and 7 send a request, each recording the same id as the model's type;
                // any other id just closes the popup.
                switch (bottomSelectModle.getId()){
                    case 3:
                        ordeTypeModel.setType(3);
                        mineNetWork.orderSconfirm(item.getId(),WorkInterfaceS,ordeTypeModel);
                        break;
                    case 7 :
                        ordeTypeModel.setType(7);
                        mineNetWork.orderDelete(item.getId(),WorkInterfaceS,ordeTypeModel);
                        break;
                    default:
                        bottomSelectPopupWindow.dismiss();
                        break;
                }
                // Runs after every case, so the popup closes whether or not a request was sent.
                bottomSelectPopupWindow.dismiss();
            }
        });

        boolean  BuyOrSell;
        // Comparing from the literal side means a null role does not throw. Only the exact string
        // "1" selects the buyer view, and null or any other value falls to the seller branch.
        if("1".equals(item.getUser_role())) {
            BuyOrSell=true;
            hintTitle.setText("我购买的");
        }else {
            BuyOrSell=false;
            hintTitle.setText("我卖出的");
        }
        // getGoods() is dereferenced without a check here and below, so an order without goods
        // makes the bind throw.
        GlideLoader.load(mContext,goodsImgs,item.getGoods().getCover_url());
        // BaseViewHolder.setText returns the holder, which lets the price call chain on; the
        // amount is shown as given, with no formatting.
        setText(R.id.title_tv, item.getGoods().getTitle())
                .setText(R.id.list_price,item.getAmount());
        // Each case sets the status label, time hint, button text, button look and listener,
        // because a recycled holder keeps whatever the last bind set. A status outside 1 to 6
        // matches no case, so all of these stay as the previous order left them.
        switch (item.getStatus()){
            case  1:                //待支付
                startHint.setText("未付款");
                getView(R.id.start_time_hint).setVisibility(View.VISIBLE);
                // The expiry value is formatted by StringUtils.getTime for display, while the
                // payment intent below carries it unformatted.
                setText(R.id.start_time_hint," 将于" +stringUtils.getTime(item.getExpired_in())+ "后自动取消订单");
              // The buyer gets a red pay button that opens PaySelectActivity. The seller gets a
              // grey button that opens OrderChangePriceActivity with the order id and the goods
              // price.
              if(BuyOrSell) {
                      startBut.setText("去支付");
                      setBackgroundRes(R.id.start_but,R.drawable.order_red_but_bg);
                   setTextColor(R.id.start_but,mContext.getResources().getColor(R.color.homered));
                      getView(R.id.start_but).setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              Intent  intent=new Intent(mContext,PaySelectActivity.class);
                              // The price sent is the goods price, not the order amount shown in
                              // the row.
                              intent.putExtra("price",item.getGoods().getPrice());
                              intent.putExtra("orderId",item.getId());
                              intent.putExtra("orderSn",item.getOrder_sn());
                              // expires_in is put as a String rather than in its own type, so it
                              // must be read back as a String extra.
                              intent.putExtra("expires_in",item.getExpired_in()+"");
                              mContext.startActivity(intent);
                          }
                      });
              }else {  //如果是卖家
                  startBut.setText("更改价格");
                  setBackgroundRes(R.id.start_but,R.drawable.my_order_bg);
                  setTextColor(R.id.start_but,mContext.getResources().getColor(R.color.brownishGrey));
                  getView(R.id.start_but).setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          Intent  intent=new Intent(mContext, OrderChangePriceActivity.class);
                          // The key here is order_id, spelled differently from the orderId key in
                          // the payment intent above.
                          intent.putExtra("order_id",item.getId());
                          intent.putExtra("price",item.getGoods().getPrice());
                          mContext.startActivity(intent);
                      }
                  });
              }
                break;
            case  2:      //待发货
                setText(R.id.start_hint,"待发货");
                // The buyer side hides the time hint and opens a chat with the order's user,
                // passing the order id. The seller side shows the hint again and opens
                // LogisticsActivity.
                if(BuyOrSell) {
                    startBut.setText("提醒卖家发货");
                    setBackgroundRes(R.id.start_but,R.drawable.my_order_bg);
                    setTextColor(R.id.start_but,mContext.getResources().getColor(R.color.brownishGrey));
                    getView(R.id.start_time_hint).setVisibility(View.GONE);
                    getView(R.id.start_but).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           // A fast repeated tap is ignored; the failure toast shows only when the
                           // user data is missing.
                           if(CommonUtils.isFastDoubleClick()){
                               return;
                           }
                           if(item.getUser()!=null){
                               rongCouldToChat.ToChat(item.getUser().getId(),item.getUser().getNickname(),item.getId());
                           }else {
                               MyToast.showToast(mContext,"私聊数据准备失败，请刷新试一试！");
                           }
                        }
                    });
                }else {  //如果是卖家
                    startBut.setText("确认发货");
                    setBackgroundRes(R.id.start_but,R.drawable.order_red_but_bg);
                    setTextColor(R.id.start_but,mContext.getResources().getColor(R.color.homered));
                    // Visibility is set explicitly in both branches because an earlier bind may
                    // have hidden or shown this same view.
                    getView(R.id.start_time_hint).setVisibility(View.VISIBLE);
                    setText(R.id.start_time_hint,"将于"+stringUtils.getTime(item.getExpired_in())+ "后自动取消订单");
                    getView(R.id.start_but).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent  intent=new Intent(mContext, LogisticsActivity.class);
                            intent.putExtra("order_id",item.getId());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case  3:         //已发货
                // Set before the role split, so buyer and seller rows both show this countdown.
                startTimeHint.setVisibility(View.VISIBLE);
                startTimeHint.setText(" 将于"+stringUtils.getTime(item.getExpired_in())+ "后自动确认收货");
                startHint.setText("已发货");
                if(BuyOrSell) {
                    startBut.setText("确认收货");
                    setBackgroundRes(R.id.start_but,R.drawable.order_red_but_bg);
                    setTextColor(R.id.start_but,mContext.getResources().getColor(R.color.homered));
                    getView(R.id.start_but).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Fills the popup built at the top of bindData with a hint and a
                            // cancel label, then shows it for the tapped view. Its entries come
                            // from BottomString.geOrderModle(2), and a tap on one of them runs the
                            // item listener above.
                            bottomSelectPopupWindow.setHintTextState(true,"确认收货后，款项将由PO平台打到卖家账户上。");
                            bottomSelectPopupWindow.setButtomText("取消");
                            bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow,view, BottomString.geOrderModle(2));

                        }
                    });
                }else {  //如果是卖家
                    // Tapping this button opens a chat with the order's user.
                    startBut.setText("提醒买家签收");
                    setBackgroundRes(R.id.start_but,R.drawable.my_order_bg);
                    setTextColor(R.id.start_but,mContext.getResources().getColor(R.color.brownishGrey));
                    getView(R.id.start_but).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This uses the same fast-tap guard and fallback toast as the buyer
                            // branch of status 2, because a missing user leaves no one to chat
                            // with.
                            if(CommonUtils.isFastDoubleClick()){
                                return;
                            }
                            if(item.getUser()!=null){
                                rongCouldToChat.ToChat(item.getUser().getId(),item.getUser().getNickname(),item.getId());
                            }else {
                                MyToast.showToast(mContext,"私聊数据准备失败，请刷新试一试！");
                            }
                        }
                    });
                }
                break;
            // Statuses 4 and 5 differ only in their label: both offer deletion through the popup
            // with the BottomString.geOrderModle(4) entries for either role. Styling the TextView
            // directly here has the same effect as the setBackgroundRes and setTextColor helpers
            // used above.
            case 4:                  //已完成
                startHint.setText("交易完成");
                startBut.setText("删除");
                startTimeHint.setVisibility(View.GONE);
                startBut.setBackgroundResource(R.drawable.my_order_bg);
                startBut.setTextColor(mContext.getResources().getColor(R.color.brownishGrey));
                startBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSelectPopupWindow.setHintTextState(true,"删除后，如需恢复请联系客服。");
                        bottomSelectPopupWindow.setButtomText("取消");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow,view, BottomString.geOrderModle(4));
                    }
                });
                break;
            case  5:                //已取消
                startHint.setText("已取消");
                startBut.setText("删除");
                // Hiding the hint matters because a status 1 or 3 row bound earlier may have left
                // it visible.
                startTimeHint.setVisibility(View.GONE);
                startBut.setBackgroundResource(R.drawable.my_order_bg);
                startBut.setTextColor(mContext.getResources().getColor(R.color.brownishGrey));
                startBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSelectPopupWindow.setHintTextState(true,"删除后，如需恢复请联系客服。");
                        bottomSelectPopupWindow.setButtomText("取消");
                        bottomSelectPopupWindow.initCommentWindow(bottomSelectPopupWindow,view, BottomString.geOrderModle(4));
                    }
                });
                break;
            // A closed order offers only a chat with customer service, for either role, addressed
            // by the order's customer id.
            case 6:               //已关闭
                startHint.setText("已关闭");
                startBut.setText("联系客服");
                startTimeHint.setVisibility(View.GONE);
                startBut.setBackgroundResource(R.drawable.my_order_bg);
                startBut.setTextColor(mContext.getResources().getColor(R.color.brownishGrey));
                startBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ToPrivateChat receives a fixed title instead of a user's nickname, and
                        // unlike the other chat buttons it has no fast double-click guard.
                        rongCouldToChat.ToPrivateChat(item.getCustomer_id(),"客服");
                    }
                });
                break;
        }
    }
}
