package com.drarezo.android.model.specialboard_items;

/**
 * Category row of a special-board list. The adapters dispatch on the type
 * "SpecialBoardsCategoryListItem".
 */
public class SpecialBoardsCategoryListItem extends SpecialBoardsListItem {
    private String categoryName;

    public SpecialBoardsCategoryListItem(double startingTime, double endingTime, String shopName, String shopId,
            String categoryName, String day) {
        super(startingTime, endingTime, "SpecialBoardsCategoryListItem", shopName, shopId, day);
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
