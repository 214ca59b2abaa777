/*
 * Carries one DecOrder with an order's full details: identifiers, amount and service charge as
 * text, status, role, expiry, customer, remark, recipient, address and mobile, payment and
 * creation times, the User, the goods and an express record. The OrderDecGoods nested here is also
 * the goods type that OrderListModel.ListOrder uses.
 */
package com.dordelio.post.model.order;

import com.dordelio.post.model.details.User;

public class OrderDecModel {
    public DecOrder order;

    public DecOrder getOrder() {
        return order;
    }

    /**
     * DecOrder is a non-static inner class and OrderDecGoods is inner to it, so constructing goods
     * with new needs a DecOrder, which needs an OrderDecModel.
     */
    public class DecOrder {
        public String id;
        public String order_sn;
        /**
         * amount and service_charge are strings, so computing a total means parsing both first.
         */
        public String amount;
        public String service_charge;
        public String status;
        public String user_role;
        /**
         * expired_in is a long primitive and reads as 0 when absent.
         */
        public long expired_in;
        public String customer_id;
        public String remark;
        public String recipient;
        public String address;
        public String mobile;
        public String pay_at;
        public String created_at;
        public User user;
        public OrderDecGoods goods;
        /**
         * express reuses ExpressesModel.Expresses, an inner class bound to an ExpressesModel
         * instance.
         */
        public ExpressesModel.Expresses express;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAmount() {
            return amount;
        }

        public String getService_charge() {
            return service_charge;
        }

        public String getStatus() {
            return status;
        }

        public String getUser_role() {
            return user_role;
        }

        public long getExpired_in() {
            return expired_in;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getRemark() {
            return remark;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPay_at() {
            return pay_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public User getUser() {
            return user;
        }

        public OrderDecGoods getGoods() {
            return goods;
        }

        public ExpressesModel.Expresses getExpress() {
            return express;
        }

        public class OrderDecGoods {
            public String id;
            public String title;
            public String cover_url;
            /**
             * price is text here, as amount is on DecOrder.
             */
            public String price;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
