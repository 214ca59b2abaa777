/*
 * Pairs an instrument's own details with the list of goods under it, held as Interest items;
 * unlike the other detail models here it is not Serializable.
 */
package com.dordelio.post.model.details;

import com.dordelio.post.model.main.Interest;

import java.util.List;

public class InstrumentPageModel {


    public InstrumentSubModel instrument;
    public List<Interest> goods;

    public InstrumentSubModel getInstrument() {
        return instrument;
    }

    public void setInstrument(InstrumentSubModel instrument) {
        this.instrument = instrument;
    }

    public List<Interest> getGoods() {
        return goods;
    }

    public void setGoods(List<Interest> goods) {
        this.goods = goods;
    }
}
