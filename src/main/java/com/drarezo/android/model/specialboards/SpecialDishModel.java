/*
 * Parses one dish entry from JSON into a name, an image value and a cost, and carries it through a
 * Parcel. The image is optional and falls back to a placeholder text. A missing name or a
 * non-numeric cost passes the JSONException on to the caller. Parcel writes and reads follow the
 * order: name, image, cost.
 */
package com.drarezo.android.model.specialboards;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialDishModel implements Parcelable {

    private String dish;
    private String imageUrl;
    private double cost;

    private static final String  DISH = "dish";
    private static final String IMAGE = "image";
    private static final String COST = "cost";

    /**
     * Reads dish, image and cost in the same order writeToParcel writes them.
     */
    private SpecialDishModel(Parcel in) {
        this.dish = in.readString();
        this.imageUrl = in.readString();
        this.cost = in.readDouble();
    }

    private SpecialDishModel(SpecialDishItemBuilder builder){
        this.dish = builder.dish;
        this.imageUrl = builder.imageUrl;
        this.cost = builder.cost;
    }

    public String getDish() {
        return dish;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getCost() {
        return cost;
    }

    public static SpecialDishModel getSpecialDishFromJson(JSONObject jsonObject) throws JSONException {
        SpecialDishItemBuilder specialDish = null;
        String dish;
        String image;
        double cost;
        // Kept when "image" is missing, so getImageUrl can return this placeholder text instead of
        // an image address.
        image = "no_image";

        try {
            image = jsonObject.getString(IMAGE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // specialDish is assigned only after both dish and a numeric cost have parsed, because
        // the whole chain is evaluated before the assignment. Without either, the JSONException
        // reaches the caller, which skips this dish.
        try {
            dish = jsonObject.getString(DISH);
            specialDish = new SpecialDishItemBuilder(dish).imageUrl(image).cost(jsonObject.getDouble(COST));
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
        return specialDish.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dish);
        dest.writeString(this.imageUrl);
        dest.writeDouble(this.cost);
    }

    public static final Parcelable.Creator<SpecialDishModel> CREATOR = new Parcelable.Creator<SpecialDishModel>() {
        public SpecialDishModel createFromParcel(Parcel in) {
            return new SpecialDishModel(in);
        }

        public SpecialDishModel[] newArray(int size) {
            return new SpecialDishModel[size];
        }
    };

    /**
     * The dish name is required at construction; image and cost are optional and default to null
     * and 0.0.
     */
    public static class SpecialDishItemBuilder{

        private final String dish;
        private String imageUrl;
        private double cost;

        public SpecialDishItemBuilder(String dish){
            this.dish = dish;
        }

        public SpecialDishItemBuilder imageUrl(String imageUrl){
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Stores the cost as given; nothing here checks its sign or range.
         */
        public SpecialDishItemBuilder cost(double cost){
            this.cost = cost;
            return this;
        }

        public SpecialDishModel build(){
            return new SpecialDishModel(this);
        }
    }
}
