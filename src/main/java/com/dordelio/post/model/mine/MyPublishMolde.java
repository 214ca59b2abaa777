/*
 * Lists the user's releases. Each Releases entry holds an int type, creation time, icon,
 * refuse_reason, a list of Operations, a BaseRedirect and a nested ReleaseModel whose title,
 * cover, price and status are all strings.
 */
package com.dordelio.post.model.mine;

import com.dordelio.post.model.details.Operations;
import com.dordelio.post.model.main.BaseRedirect;

import java.util.List;

public class MyPublishMolde {
    public List<Releases> releases;

    public List<Releases> getReleases() {
        return releases;
    }

    /**
     * Releases is a non-static inner class and ReleaseModel sits one level deeper, so constructing
     * a ReleaseModel with new needs a Releases instance, which in turn needs a MyPublishMolde.
     */
    public class Releases {
        public int type;
        public String created_at;
        public String icon;
        public String refuse_reason;
        public List<Operations> operations;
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

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public List<Operations> getOperations() {
            return operations;
        }

        public BaseRedirect getRedirect() {
            return redirect;
        }

        public ReleaseModel getModel() {
            return model;
        }

        public class ReleaseModel {
            public String title;
            public String cover_url;
            /**
             * price and status are text, unlike the int type on Releases, so price needs parsing
             * before any arithmetic.
             */
            public String price;
            public String status;

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
