/*
 * Lists a person's trades; each GoodsModel holds an int type, creation time, icon, redirect and a
 * nested ReleaseModel with title, cover and price.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.main.BaseRedirect;

import java.util.List;

public class PersonalGoodsModel {
    public List<GoodsModel> trades;

    public List<GoodsModel> getTrades() {
        return trades;
    }

    public class GoodsModel {
        public int type;
        public String created_at;
        public String icon;
        public BaseRedirect redirect;
        public ReleaseModel model;

        public int getType() {
            return type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getIcon() {
            return icon;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }

        public ReleaseModel getModel() {
            return model;
        }

        /**
         * This ReleaseModel is separate from MyPublishMolde.Releases.ReleaseModel and has no
         * status field; it is a non-static inner class of GoodsModel, which is itself inner to
         * PersonalGoodsModel.
         */
        public class ReleaseModel {
            public String title;
            public String cover_url;
            public String price;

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
