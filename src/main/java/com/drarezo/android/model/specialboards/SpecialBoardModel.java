/*
 * Parses one board record from JSON into start and end times, a key, brand name, shop key, day and
 * a list of SpecialCategoryModel, and carries it across a Parcel. getSpecialBoardFromJson first
 * builds the category list, passing each entry to SpecialCategoryModel and dropping entries that
 * throw. It then fills SpecialBoardItemBuilder one field at a time. The category list goes into
 * the parcel as a list of Parcelables, so the writer and the Parcel constructor must keep the same
 * field order.
 */
package com.drarezo.android.model.specialboards;

import android.os.Parcel;
import android.os.Parcelable;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialBoardModel implements Parcelable {

    private double startingTime;
    private double endingTime;
    /**
     * Declared as a raw list; getCategories returns it as ArrayList<SpecialCategoryModel> without
     * any check, so only SpecialCategoryModel elements may be placed in it.
     */
    private ArrayList categories;
    private String key;
    private String brandName;
    private String shopKey;
    private String day;

    private static final String CATEGORY = "special_board_contents";
    private static final String STARTING_TIME = "starting_time";
    private static final String ENDING_TIME = "ending_time";
    private static final String KEY = "special_board_key";
    private static final String BRAND_NAME = "brand_name";
    private static final String SHOP_KEY = "shop_key";
    private static final String DAY = "special_board_day";

    private SpecialBoardModel(SpecialBoardItemBuilder builder) {
        this.startingTime = builder.startingTime;
        this.endingTime = builder.endingTime;
        this.categories = builder.categories;
        this.key = builder.key;
        this.brandName = builder.brandName;
        this.shopKey = builder.shopKey;
        this.day = builder.day;
    }

    public double getStartingTime() {
        return startingTime;
    }

    public double getEndingTime() {
        return endingTime;
    }

    /**
     * Returns the stored list itself rather than a copy; it is null if parsing stopped before
     * category() was called.
     */
    public ArrayList<SpecialCategoryModel> getCategories() {
        return categories;
    }

    public String getKey() {
        return key;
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

    /**
     * Returns null only when starting_time is missing or not numeric, because the builder is
     * created right after that read. A later failure is logged to Crashlytics and the half-filled
     * builder is still built. For example, a record without ending_time gives endingTime 0.0 and
     * null categories, key and day, because the remaining setters in that try block are never
     * reached.
     */
    public static SpecialBoardModel getSpecialBoardFromJson(JSONObject jsonObject) {
        double starting_time;
        double ending_time;
        SpecialBoardItemBuilder  specialBoard = null;
        String key;
        String day;

        JSONArray categoriesJson = new JSONArray();
        ArrayList<SpecialCategoryModel> categories = new ArrayList<>();
        try {
            // A missing or non-array value keeps the empty array created above, so the loop runs
            // zero times and categories stays an empty list.
            categoriesJson = jsonObject.getJSONArray(CATEGORY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i =0;i<categoriesJson.length(); i++){
            SpecialCategoryModel categoryItemModel;
            try {
                // A category entry that is not an object, or whose parser throws, is printed and
                // skipped; the rest are added in JSON order.
                categoryItemModel = SpecialCategoryModel.getSpecialCategoryItemFromJson(categoriesJson.getJSONObject(i));
                categories.add(categoryItemModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String brandName = null;
        String shopKey = null;

        // Both reads share one try. If brand_name is missing, shop_key is never read and both stay
        // null; if only shop_key is missing, only shopKey is null.
        try {
            brandName =  jsonObject.getString(BRAND_NAME);
            shopKey = jsonObject.getString(SHOP_KEY);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            starting_time = jsonObject.getDouble(STARTING_TIME);
            specialBoard = new SpecialBoardItemBuilder(starting_time, brandName, shopKey);
            ending_time = jsonObject.getDouble(ENDING_TIME);
            specialBoard.endingTime(ending_time).category(categories);
            key = jsonObject.getString(KEY);
            specialBoard.key(key);
            day = jsonObject.getString(DAY);
            specialBoard.day(day);
        } catch (JSONException e) {
            Crashlytics.log(e.getMessage());
        }
        return specialBoard == null? null: specialBoard.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is start, end, categories, key, brand name, shop key, day; the Parcel
        // constructor must read in the same order.
        dest.writeDouble(this.startingTime);
        dest.writeDouble(this.endingTime);
        dest.writeList(this.categories);
        dest.writeString(this.key);
        dest.writeString(this.brandName);
        dest.writeString(this.shopKey);
        dest.writeString(this.day);
    }

    private SpecialBoardModel(Parcel in) {
        this.startingTime = in.readDouble();
        this.endingTime = in.readDouble();
        // The class loader lets the framework resolve each element written by writeList back to a
        // SpecialCategoryModel.
        this.categories = in.readArrayList(SpecialCategoryModel.class.getClassLoader());
        this.key = in.readString();
        this.brandName = in.readString();
        this.shopKey = in.readString();
        this.day = in.readString();
    }

    public static final Parcelable.Creator<SpecialBoardModel> CREATOR = new Parcelable.Creator<SpecialBoardModel>() {
        public SpecialBoardModel createFromParcel(Parcel in) {
            return new SpecialBoardModel(in);
        }

        public SpecialBoardModel[] newArray(int size) {
            return new SpecialBoardModel[size];
        }
    };

    /**
     * Start time, brand name and shop key are fixed when the builder is constructed. The other
     * fields are optional chained setters that stay 0.0 or null if never called.
     */
    public static class SpecialBoardItemBuilder {

        private final double startingTime;
        private double endingTime;
        private ArrayList<SpecialCategoryModel> categories;
        private String key;
        private final String brandName;
        private final String shopKey;
        private String day;

        public SpecialBoardItemBuilder(double startingTime,String brandName, String shopKey) {
            this.startingTime = startingTime;
            this.brandName = brandName;
            this.shopKey = shopKey;
        }

        public SpecialBoardItemBuilder endingTime(double endingTime) {
            this.endingTime = endingTime;
            return this;
        }

        /**
         * Keeps the given list by reference, so the built model shares it with the caller.
         */
        public SpecialBoardItemBuilder category(ArrayList<SpecialCategoryModel> categories) {
            this.categories = categories;
            return this;
        }

        public SpecialBoardItemBuilder key(String key) {
            this.key = key;
            return this;
        }

        public SpecialBoardItemBuilder day(String day) {
            this.day = day;
            return this;
        }


        public SpecialBoardModel build() {
            return new SpecialBoardModel(this);
        }
    }
}
