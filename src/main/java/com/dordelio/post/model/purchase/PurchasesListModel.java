package com.dordelio.post.model.purchase;

import java.util.List;

public class PurchasesListModel {
    public List<PurchaseModel> purchases;

    public List<PurchaseModel> getPurchases() {
        return purchases;
    }
}
