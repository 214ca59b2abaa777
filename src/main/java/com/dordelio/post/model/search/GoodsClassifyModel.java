/*
 * Plain data holder for a goods classification or brand search result: a goods list, a banner list
 * and a Screen of filter option lists. All values are held in public fields that the accessors
 * read and write directly, so both ways of access see the same state. No defaults are set, so each
 * list stays null until it is assigned.
 */
package com.dordelio.post.model.search;

import com.dordelio.post.model.main.Banners;
import com.dordelio.post.model.main.Interest;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类/品牌 实体类（搜索）
 */

public class GoodsClassifyModel implements Serializable{


    /**
     * The accessors for this field are named getGoods/setGoods.
     */
    public List<Interest> goods;
    /**
     * The accessors for this list are named getBanner/setBanner (singular), while the field itself
     * is named banners.
     */
    public List<Banners> banners;
    public Screen screen;

    /**
     * Screen is a non-static inner class, so each instance holds a reference to an enclosing
     * GoodsClassifyModel and can only be built from one. Its four lists all share the
     * CategoriesModel element type.
     */
    public class Screen implements Serializable{

        public List<CategoriesModel> categories;
        public List<CategoriesModel> brands;
        public List<CategoriesModel> qualities;
        public List<CategoriesModel> services;

        public List<CategoriesModel> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesModel> categories) {
            this.categories = categories;
        }

        public List<CategoriesModel> getBrands() {
            return brands;
        }

        public void setBrands(List<CategoriesModel> brands) {
            this.brands = brands;
        }

        public List<CategoriesModel> getQualities() {
            return qualities;
        }

        public void setQualities(List<CategoriesModel> qualities) {
            this.qualities = qualities;
        }

        public List<CategoriesModel> getServices() {
            return services;
        }

        public void setServices(List<CategoriesModel> services) {
            this.services = services;
        }
    }



    public List<Interest> getGoods() {
        return goods;
    }

    public void setGoods(List<Interest> goods) {
        this.goods = goods;
    }

    public List<Banners> getBanner() {
        return banners;
    }

    public void setBanner(List<Banners> banners) {
        this.banners = banners;
    }

    public Screen getScreen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
