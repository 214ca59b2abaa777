/*
 * Trading settings for a goods detail: whether trading is allowed, and the guarantee introduction
 * text. The boolean is read through the isAllow_trade getter and is false when unset.
 */
package com.dordelio.post.model.details;

public class Config {
    public boolean allow_trade;
    public String  guarantee_introduce;

    public boolean isAllow_trade() {
        return allow_trade;
    }

    public void setAllow_trade(boolean isAllow_trade) {
        this.allow_trade = isAllow_trade;
    }

    public String getGuarantee_introduce() {
        return guarantee_introduce;
    }

    public void setGuarantee_introduce(String guarantee_introduce) {
        this.guarantee_introduce = guarantee_introduce;
    }
}
