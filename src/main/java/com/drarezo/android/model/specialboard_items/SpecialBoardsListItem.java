/*
 * Abstract base that holds the shared data of one list entry: a start and end time as doubles, a
 * type, a brand name, a shop key and a day. All are set once by the constructor and read through
 * getters only, and it declares no abstract methods.
 */
package com.drarezo.android.model.specialboard_items;

public abstract class SpecialBoardsListItem {
    private double startingTime;
    private double endingTime;
    private String type;
    private String brandName;
    private String shopKey;
    private String day;

    public SpecialBoardsListItem(double startingTime, double endingTime, String type, String brandName, String shopKey, String day) {
        this.startingTime = startingTime;
        this.endingTime = endingTime;
        this.type = type;
        this.brandName = brandName;
        this.shopKey = shopKey;
        this.day = day;
    }

    public double getStartingTime() {
        return startingTime;
    }

    public double getEndingTime() {
        return endingTime;
    }

    public String getType() {
        return type;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getShopKey() {
        return shopKey;
    }

    public String getDay() {
        return day;
    }
}
