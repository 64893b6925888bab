/*
 * Parses one named category of dishes from JSON and carries it through a Parcel. The parser first
 * builds the dish list through SpecialDishModel, dropping entries that throw, and then reads the
 * category name. A missing name is the one failure that is passed on to the caller. writeToParcel
 * and the Parcel constructor share the order: name, then dish list.
 */
package com.drarezo.android.model.specialboards;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialCategoryModel implements Parcelable {

    /**
     * Both constructors replace this initial empty list. After the builder path it holds whatever
     * the builder held, which is null if dishArray() was never called.
     */
    private ArrayList<SpecialDishModel> dishArray = new ArrayList();
    private String category;

    private static final String CATEGORY = "category";
    private static final String DISH_ARRAY = "dish_array";

    private SpecialCategoryModel(Parcel in){
        this.category = in.readString();
        // Must read in writeToParcel's order; the class loader resolves each list element back to
        // a SpecialDishModel.
        this.dishArray = in.readArrayList(SpecialDishModel.class.getClassLoader());
    }

    private SpecialCategoryModel(SpecialCategoryItemBuilder builder){
        this.dishArray = builder.dishArray;
        this.category = builder.category;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in the model.
     */
    public ArrayList<SpecialDishModel> getDishArray() {
        return dishArray;
    }

    public String getCategory() {
        return category;
    }

    /**
     * A missing or non-array "dish_array" gives an empty dish list, and dish entries that are not
     * JSON objects, or that lack a dish or a numeric cost, are skipped. A missing "category" throws
     * JSONException, so the caller skips this category.
     */
    public static SpecialCategoryModel getSpecialCategoryItemFromJson(JSONObject jsonObject) throws JSONException {
        SpecialCategoryItemBuilder specialCategory = null;
        String category;

        JSONArray dishesJson = new JSONArray();
        ArrayList<SpecialDishModel> dishArray = new ArrayList<>();

        try {
            dishesJson = jsonObject.getJSONArray(DISH_ARRAY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for(int i=0; i<dishesJson.length(); i++){
            SpecialDishModel dishItemModel;
            try {
                dishItemModel = SpecialDishModel.getSpecialDishFromJson(dishesJson.getJSONObject(i));
                dishArray.add(dishItemModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            category = jsonObject.getString(CATEGORY);
            // specialCategory is assigned only after the name has parsed, so the build() call
            // below never sees null; on failure, control leaves through the rethrow.
            specialCategory = new SpecialCategoryItemBuilder(category);
            specialCategory.dishArray(dishArray);
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }

        return specialCategory.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeList(this.dishArray);
    }

    public static final Parcelable.Creator<SpecialCategoryModel> CREATOR = new Parcelable.Creator<SpecialCategoryModel>() {
        public SpecialCategoryModel createFromParcel(Parcel in) {
            return new SpecialCategoryModel(in);
        }

        public SpecialCategoryModel[] newArray(int size) {
            return new SpecialCategoryModel[size];
        }
    };

    /**
     * The category name is required at construction. The dish list is optional and kept by
     * reference.
     */
    public static class SpecialCategoryItemBuilder{

        private ArrayList<SpecialDishModel> dishArray;
        private final String category;

        public SpecialCategoryItemBuilder(String category){
            this.category = category;
        }

        public SpecialCategoryItemBuilder dishArray(ArrayList<SpecialDishModel> dishArray){
            this.dishArray = dishArray;
            return this;
        }

        public SpecialCategoryModel build(){
            return new SpecialCategoryModel(this);
        }

    }
}
