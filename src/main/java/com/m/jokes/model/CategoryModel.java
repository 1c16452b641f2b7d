package com.m.jokes.model;

/**
 * Description:one joke category, shown by name on the dashboard
 */
public class CategoryModel {
    private String category;

    public CategoryModel(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
