/*
 * Holds the data for editing a published item: a code string, the EditGoodsModel goods and a
 * ServiceDate of fee and guarantee values. ServiceDate is a non-static inner class, so each
 * instance belongs to an enclosing EidtDetailsDateModel; all fields are public and mirrored by
 * plain getters and setters.
 */
package com.dordelio.post.model.publish;

import java.io.Serializable;

/**
 * Java serialization writes goods and service along with code, so EditGoodsModel must itself be
 * serializable, or writing throws NotSerializableException.
 */
public class EidtDetailsDateModel implements Serializable{
    public String code;
    public EditGoodsModel goods;
    public ServiceDate service;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public EditGoodsModel getGoods() {
        return goods;
    }

    public void setGoods(EditGoodsModel goods) {
        this.goods = goods;
    }

    public ServiceDate getService() {
        return service;
    }

    public void setService(ServiceDate service) {
        this.service = service;
    }

    public class ServiceDate implements Serializable{
        /**
         * These doubles default to 0.0 and are stored as given; nothing here enforces min_cost <=
         * max_cost or bounds rate.
         */
        public double rate,min_cost,max_cost;
        public String guarantee_tip,guarantee_introduce;

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public double getMax_cost() {
            return max_cost;
        }

        public void setMax_cost(double max_cost) {
            this.max_cost = max_cost;
        }

        public double getMin_cost() {
            return min_cost;
        }

        public void setMin_cost(double min_cost) {
            this.min_cost = min_cost;
        }

        public String getGuarantee_tip() {
            return guarantee_tip;
        }

        public void setGuarantee_tip(String guarantee_tip) {
            this.guarantee_tip = guarantee_tip;
        }

        public String getGuarantee_introduce() {
            return guarantee_introduce;
        }

        public void setGuarantee_introduce(String guarantee_introduce) {
            this.guarantee_introduce = guarantee_introduce;
        }
    }


}
