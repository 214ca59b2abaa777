/*
 * Lists orders; each ListOrder holds id, order_sn, amount as text, an int status, user_role,
 * customer_id, expired_in as a long, the goods and a User. Goods reuse
 * OrderDecModel.DecOrder.OrderDecGoods, so list and detail views share one goods shape.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.details.User;
import com.dordelio.post.model.order.OrderDecModel;

import java.util.List;

public class OrderListModel {
    public List<ListOrder> orders;

    public List<ListOrder> getOrders() {
        return orders;
    }

    public class ListOrder {
        public String id;
        public String order_sn;
        public String amount;
        /**
         * status is an int here while OrderDecModel.DecOrder.status is a String, so values from
         * the two models are not directly comparable.
         */
        public int status;
        public String user_role;
        public String customer_id;
        public long expired_in;
        public OrderDecModel.DecOrder.OrderDecGoods goods;
        public User user;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getUser_role() {
            return user_role;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public long getExpired_in() {
            return expired_in;
        }

        public OrderDecModel.DecOrder.OrderDecGoods getGoods() {
            return goods;
        }

        public User getUser() {
            return user;
        }
    }
}
