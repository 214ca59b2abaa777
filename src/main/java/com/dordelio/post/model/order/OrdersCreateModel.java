package com.dordelio.post.model.order;

import com.dordelio.post.model.address.Areas;

public class OrdersCreateModel {
    public OrdersAddress address;

    public OrdersAddress getAddress() {
        return address;
    }

    public class OrdersAddress {
        public String recipient;
        public String mobile;
        public String address;
        public Areas province;
        public Areas city;
        public Areas area;

        public String getRecipient() {
            return recipient;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public Areas getProvince() {
            return province;
        }

        public Areas getCity() {
            return city;
        }

        public Areas getArea() {
            return area;
        }
    }
}
