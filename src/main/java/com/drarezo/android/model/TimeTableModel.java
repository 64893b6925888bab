/*
 * Holds an opening timetable as text: fourteen open and close strings grouped into seven day
 * slots, plus an open-now value. getTimetableModelFromJson reads them from the nested
 * "opening_times" object of a JSON record, fetching each key through getFromJson. It feeds them to
 * TimeTableItemBuilder and builds a model that has no setters. A missing block yields null, while
 * a missing key yields only a null field. The model is also a Parcelable, and writeToParcel and
 * the Parcel constructor share one fixed field order.
 */
package com.drarezo.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableModel implements Parcelable {

    /**
     * Each day slot pairs an open field with a close field, stored as the text read from JSON or a
     * parcel; a field is null when its JSON key was absent.
     */
    private String mondayTuesdayOpen;
    private String mondayTuesdayClose;
    private String tuesdayWednesdayOpen;
    private String tuesdayWednesdayClose;
    private String wednesdayThursdayOpen;
    private String wednesdayThursdayClose;
    private String thursdayFridayOpen;
    private String thursdayFridayClose;
    private String fridaySaturdayOpen;
    private String fridaySaturdayClose;
    private String saturdaySundayOpen;
    private String saturdaySundayClose;
    private String sundayMondayOpen;
    private String sundayMondayClose;
    private String openNow;

    /**
     * Tag for the verbose log lines written when a JSON key cannot be read; for this top-level
     * class it is the fully qualified class name.
     */
    private static final String CLASSNAME = TimeTableModel.class.getCanonicalName();

    /**
     * Reached only through build(); it copies the builder's current values, so setters called on
     * the builder afterwards do not reach this model.
     */
    private TimeTableModel(TimeTableItemBuilder builder){
        this.mondayTuesdayOpen = builder.mondayTuesdayOpen;
        this.mondayTuesdayClose = builder.mondayTuesdayClose;
        this.tuesdayWednesdayOpen = builder.tuesdayWednesdayOpen;
        this.tuesdayWednesdayClose = builder.tuesdayWednesdayClose;
        this.wednesdayThursdayOpen = builder.wednesdayThursdayOpen;
        this.wednesdayThursdayClose = builder.wednesdayThursdayClose;
        this.thursdayFridayOpen = builder.thursdayFridayOpen;
        this.thursdayFridayClose = builder.thursdayFridayClose;
        this.fridaySaturdayOpen = builder.fridaySaturdayOpen;
        this.fridaySaturdayClose = builder.fridaySaturdayClose;
        this.saturdaySundayOpen = builder.saturdaySundayOpen;
        this.saturdaySundayClose = builder.saturdaySundayClose;
        this.sundayMondayOpen = builder.sundayMondayOpen;
        this.sundayMondayClose = builder.sundayMondayClose;
        this.openNow = builder.openNow;
    }

    /**
     * Returns the open-now value as stored text rather than a boolean; it is null when the JSON
     * had no open_now key.
     */
    public String isOpenNow() {
        return openNow;
    }

    public String getMondayTuesdayOpen() {
        return mondayTuesdayOpen;
    }

    public String getMondayTuesdayClose() {
        return mondayTuesdayClose;
    }

    public String getTuesdayWednesdayOpen() {
        return tuesdayWednesdayOpen;
    }

    public String getTuesdayWednesdayClose() {
        return tuesdayWednesdayClose;
    }

    public String getWednesdayThursdayOpen() {
        return wednesdayThursdayOpen;
    }

    public String getWednesdayThursdayClose() {
        return wednesdayThursdayClose;
    }

    public String getThursdayFridayOpen() {
        return thursdayFridayOpen;
    }

    public String getThursdayFridayClose() {
        return thursdayFridayClose;
    }

    public String getFridaySaturdayOpen() {
        return fridaySaturdayOpen;
    }

    public String getFridaySaturdayClose() {
        return fridaySaturdayClose;
    }

    public String getSaturdaySundayOpen() {
        return saturdaySundayOpen;
    }

    public String getSaturdaySundayClose() {
        return saturdaySundayClose;
    }

    public String getSundayMondayOpen() {
        return sundayMondayOpen;
    }

    public String getSundayMondayClose() {
        return sundayMondayClose;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Writes the fourteen open/close strings in a fixed day order, then open_now. Anything reading
     * this parcel must read them back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mondayTuesdayOpen);
        dest.writeString(this.mondayTuesdayClose);
        dest.writeString(this.tuesdayWednesdayOpen);
        dest.writeString(this.tuesdayWednesdayClose);
        dest.writeString(this.wednesdayThursdayOpen);
        dest.writeString(this.wednesdayThursdayClose);
        dest.writeString(this.thursdayFridayOpen);
        dest.writeString(this.thursdayFridayClose);
        dest.writeString(this.fridaySaturdayOpen);
        dest.writeString(this.fridaySaturdayClose);
        dest.writeString(this.saturdaySundayOpen);
        dest.writeString(this.saturdaySundayClose);
        dest.writeString(this.sundayMondayOpen);
        dest.writeString(this.sundayMondayClose);
        dest.writeString(this.openNow);
    }

    /**
     * Reads the fifteen strings in exactly the order writeToParcel wrote them; swapping two lines
     * here or there would shift values into the wrong fields without any error.
     */
    private TimeTableModel(Parcel in) {
        this.mondayTuesdayOpen = in.readString();
        this.mondayTuesdayClose = in.readString();
        this.tuesdayWednesdayOpen = in.readString();
        this.tuesdayWednesdayClose = in.readString();
        this.wednesdayThursdayOpen = in.readString();
        this.wednesdayThursdayClose = in.readString();
        this.thursdayFridayOpen = in.readString();
        this.thursdayFridayClose = in.readString();
        this.fridaySaturdayOpen = in.readString();
        this.fridaySaturdayClose = in.readString();
        this.saturdaySundayOpen = in.readString();
        this.saturdaySundayClose = in.readString();
        this.sundayMondayOpen = in.readString();
        this.sundayMondayClose = in.readString();
        this.openNow = in.readString();
    }

    /**
     * RestaurantItemModel reads its timetable back through this creator.
     */
    public static final Parcelable.Creator<TimeTableModel> CREATOR = new Parcelable.Creator<TimeTableModel>() {
        public TimeTableModel createFromParcel(Parcel in) {
            return new TimeTableModel(in);
        }

        // Returns an array of nulls of the requested size for the parcel framework to fill.
        public TimeTableModel[] newArray(int size) {
            return new TimeTableModel[size];
        }
    };

    /**
     * Name of the nested object that holds every key listed below; if it is absent the parser
     * returns null before reading any of them.
     */
    private static final String OPENING_TIMES = "opening_times";
    private static final String MONDAY_TUESDAY_OPEN = "monday_tuesday_open";
    private static final String MONDAY_TUESDAY_CLOSE = "monday_tuesday_close";
    private static final String TUESDAY_WEDNESDAY_OPEN = "tuesday_wednesday_open";
    private static final String TUESDAY_WEDNESDAY_CLOSE = "tuesday_wednesday_close";
    private static final String WEDNESDAY_THURSDAY_OPEN = "wednesday_thursday_open";
    private static final String WEDNESDAY_THURSDAY_CLOSE = "wednesday_thursday_close";
    private static final String THURSDAY_FRIDAY_OPEN = "thursday_friday_open";
    private static final String THURSDAY_FRIDAY_CLOSE = "thursday_friday_close";
    private static final String FRIDAY_SATURDAY_OPEN = "friday_saturday_open";
    private static final String FRIDAY_SATURDAY_CLOSE = "friday_saturday_close";
    private static final String SATURDAY_SUNDAY_OPEN = "saturday_sunday_open";
    private static final String SATURDAY_SUNDAY_CLOSE = "saturday_sunday_close";
    private static final String SUNDAY_MONDAY_OPEN = "sunday_monday_open";
    private static final String SUNDAY_MONDAY_CLOSE = "sunday_monday_close";
    private static final String OPEN_NOW = "open_now";


    /**
     * Returns null when jsonObject has no "opening_times" object; otherwise it always returns a
     * model, because getFromJson never throws. For example {"opening_times":{"open_now":"1"}}
     * gives a model whose openNow is "1" and whose fourteen day strings are all null. jsonObject
     * itself must not be null, since the call below would then throw NullPointerException, which
     * is not caught.
     */
    public static TimeTableModel getTimetableModelFromJson(JSONObject jsonObject){
        JSONObject timeTableJson = null;
        try {
            // getJSONObject throws when the key is missing or its value is not an object; both
            // cases leave timeTableJson null and end in the early return below.
            timeTableJson = jsonObject.getJSONObject(OPENING_TIMES);
        } catch (JSONException e) {
            Log.v(CLASSNAME, e.toString());
        }


        if(timeTableJson == null)
            return null;

        String mondayTuesdayOpen;
        String mondayTuesdayClose;
        String tuesdayWednesdayOpen;
        String tuesdayWednesdayClose;
        String wednesdayThursdayOpen;
        String wednesdayThursdayClose;
        String thursdayFridayOpen;
        String thursdayFridayClose;
        String fridaySaturdayOpen;
        String fridaySaturdayClose;
        String saturdaySundayOpen;
        String saturdaySundayClose;
        String sundayMondayOpen;
        String sundayMondayClose;
        String openNow;


        // The lookups are independent: a missing key writes one log line and leaves only that
        // field null, and the remaining keys are still read.
        mondayTuesdayOpen = getFromJson(MONDAY_TUESDAY_OPEN, timeTableJson);
        mondayTuesdayClose = getFromJson(MONDAY_TUESDAY_CLOSE, timeTableJson);
        tuesdayWednesdayOpen = getFromJson(TUESDAY_WEDNESDAY_OPEN, timeTableJson);
        tuesdayWednesdayClose = getFromJson(TUESDAY_WEDNESDAY_CLOSE, timeTableJson);
        wednesdayThursdayOpen = getFromJson(WEDNESDAY_THURSDAY_OPEN, timeTableJson);
        wednesdayThursdayClose = getFromJson(WEDNESDAY_THURSDAY_CLOSE, timeTableJson);
        thursdayFridayOpen = getFromJson(THURSDAY_FRIDAY_OPEN, timeTableJson);
        thursdayFridayClose = getFromJson(THURSDAY_FRIDAY_CLOSE, timeTableJson);
        fridaySaturdayOpen = getFromJson(FRIDAY_SATURDAY_OPEN, timeTableJson);
        fridaySaturdayClose = getFromJson(FRIDAY_SATURDAY_CLOSE, timeTableJson);
        saturdaySundayOpen = getFromJson(SATURDAY_SUNDAY_OPEN, timeTableJson);
        saturdaySundayClose = getFromJson(SATURDAY_SUNDAY_CLOSE, timeTableJson);
        sundayMondayOpen = getFromJson(SUNDAY_MONDAY_OPEN, timeTableJson);
        sundayMondayClose = getFromJson(SUNDAY_MONDAY_CLOSE, timeTableJson);
        openNow = getFromJson(OPEN_NOW, timeTableJson);

        TimeTableItemBuilder timeTableItemBuilder = new TimeTableItemBuilder();
        // Each setter takes one slot's open and close strings together; the calls could run in any
        // order, since each writes only its own fields.
        timeTableItemBuilder.mondayTuesday(mondayTuesdayOpen, mondayTuesdayClose)
                .tuesdayWednesday(tuesdayWednesdayOpen, tuesdayWednesdayClose)
                .wednesdayThursday(wednesdayThursdayOpen, wednesdayThursdayClose)
                .thursdayFriday(thursdayFridayOpen, thursdayFridayClose)
                .fridaySaturday(fridaySaturdayOpen, fridaySaturdayClose)
                .saturdaySunday(saturdaySundayOpen, saturdaySundayClose)
                .sundayMonday(sundayMondayOpen, sundayMondayClose).openNow(openNow);
        return timeTableItemBuilder.build();
    }

    /**
     * Returns the value for key, or null after a verbose log line when the key is missing; the
     * JSONException never reaches the caller.
     */
    private static String getFromJson(String key ,JSONObject jsonObject){
        String response = null;
        try {
            response = jsonObject.getString(key);
        } catch (JSONException e) {
            Log.v(CLASSNAME, e.toString());
        }
        return response;
    }

    /**
     * Integer counterpart of getFromJson: it returns 0 when the key is missing or its value cannot
     * be read as an int, so a stored 0 looks the same as a failed read.
     */
    private static int getIntFromJson(String key, JSONObject jsonObject){
        int response = 0;
        try {
            response = jsonObject.getInt(key);
        } catch (JSONException e) {
            Log.v(CLASSNAME, e.toString());
        }
        return response;
    }

    /**
     * Mutable collector for the fifteen strings, where each setter returns this for chaining. A
     * slot that is never set stays null in the built model. build() may be called more than than
     * once, and each call makes a new model from the values held at that moment.
     */
    public static class TimeTableItemBuilder {

        private String mondayTuesdayOpen;
        private String mondayTuesdayClose;
        private String tuesdayWednesdayOpen;
        private String tuesdayWednesdayClose;
        private String wednesdayThursdayOpen;
        private String wednesdayThursdayClose;
        private String thursdayFridayOpen;
        private String thursdayFridayClose;
        private String fridaySaturdayOpen;
        private String fridaySaturdayClose;
        private String saturdaySundayOpen;
        private String saturdaySundayClose;
        private String sundayMondayOpen;
        private String sundayMondayClose;
        private String openNow;

        public TimeTableItemBuilder mondayTuesday(String mondayTuesdayOpen, String mondayTuesdayClose) {
            this.mondayTuesdayOpen = mondayTuesdayOpen;
            this.mondayTuesdayClose = mondayTuesdayClose;
            return this;
        }

        public TimeTableItemBuilder tuesdayWednesday(String tuesdayWednesdayOpen, String tuesdayWednesdayClose) {
            this.tuesdayWednesdayOpen = tuesdayWednesdayOpen;
            this.tuesdayWednesdayClose = tuesdayWednesdayClose;
            return this;
        }

        public TimeTableItemBuilder wednesdayThursday(String wednesdayThursdayOpen, String wednesdayThursdayClose) {
            this.wednesdayThursdayOpen = wednesdayThursdayOpen;
            this.wednesdayThursdayClose = wednesdayThursdayClose;
            return this;
        }

        public TimeTableItemBuilder thursdayFriday(String thursdayFridayOpen, String thursdayFridayClose) {
            this.thursdayFridayOpen = thursdayFridayOpen;
            this.thursdayFridayClose = thursdayFridayClose;
            return this;
        }

        public TimeTableItemBuilder fridaySaturday(String fridaySaturdayOpen, String fridaySaturdayClose) {
            this.fridaySaturdayOpen = fridaySaturdayOpen;
            this.fridaySaturdayClose = fridaySaturdayClose;
            return this;
        }

        public TimeTableItemBuilder saturdaySunday(String saturdaySundayOpen, String saturdaySundayClose) {
            this.saturdaySundayOpen = saturdaySundayOpen;
            this.saturdaySundayClose = saturdaySundayClose;
            return this;
        }

        public TimeTableItemBuilder sundayMonday(String sundayMondayOpen, String sundayMondayClose) {
            this.sundayMondayOpen = sundayMondayOpen;
            this.sundayMondayClose = sundayMondayClose;
            return this;
        }

        public TimeTableItemBuilder openNow (String openNow) {
            this.openNow = openNow;
            return this;
        }


        public TimeTableModel build() {
            return new TimeTableModel(this);
        }
    }
}
