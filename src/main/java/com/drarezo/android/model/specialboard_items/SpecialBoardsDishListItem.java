/*
 * Holds one dish of a special board, with its name, image url and cost, on top of the board's
 * times, shop and day kept by the parent.
 */
package com.drarezo.android.model.specialboard_items;

/**
 * Dish row of a special-board list. The adapters dispatch dish rows on the type
 * "SpecialBoardsListItem".
 */
public class SpecialBoardsDishListItem extends SpecialBoardsListItem {
    private String dishName;
    private String imageUrl;
    private double cost;

    public SpecialBoardsDishListItem(double startingTime, double endingTime, String shopName, String shopId,
            String dishName, String imageUrl, double cost, String day) {
        // The type passed up is "SpecialBoardsListItem", the tag by which the list adapters tell
        // dish rows from category rows.
        super(startingTime, endingTime, "SpecialBoardsListItem", shopName, shopId, day);
        this.dishName = dishName;
        this.imageUrl = imageUrl;
        this.cost = cost;
    }

    public String getDishName() {
        return dishName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getCost() {
        return cost;
    }
}
