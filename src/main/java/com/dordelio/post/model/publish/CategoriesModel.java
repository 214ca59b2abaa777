package com.dordelio.post.model.publish;

import java.util.List;

public class CategoriesModel {
    public List<Categorie> categories;

    public List<Categorie> getCategories() {
        return categories;
    }

    public class Categorie {
        public long id;
        public String name;
        public List<ChildrenModel> children;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenModel> getChildren() {
            return children;
        }

        /** Text shown by the OptionsPickerView. */
        @Override
        public String toString() {
            return name;
        }
    }
}
