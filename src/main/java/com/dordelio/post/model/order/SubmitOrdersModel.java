/*
 * Eleven public String fields for submitting an order, with no accessors.
 */
package com.dordelio.post.model.order;

/**
 * 提交订单的Model
 */

public class SubmitOrdersModel{
    public String goods_id,remark,mobile,recipient,address,province_id,province_name,
            city_id,city_name,area_id,area_name;
}
