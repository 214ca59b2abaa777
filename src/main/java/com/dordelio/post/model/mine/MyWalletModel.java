/*
 * Holds a wallet balance and tip as strings plus a list of Journal entries, each with a creation
 * time, int type, money amount and status text.
 */
package com.dordelio.post.model.mine;

import java.util.List;

public class MyWalletModel {
    public String balance;
    public String tip;
    public List<Journal> journals;

    public String getBalance() {
        return balance;
    }

    public String getTip() {
        return tip;
    }

    public List<Journal> getJournals() {
        return journals;
    }

    public class Journal {
        public String created_at;
        public int type;
        /**
         * money, like balance, is kept as text, so totals require parsing each value first.
         */
        public String money;
        public String status;

        public String getCreated_at() {
            return created_at;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }
    }
}
