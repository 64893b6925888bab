/*
 * Flattens special boards into one list of rows for a list view. For each board, each category
 * adds a category row followed by one row per dish in that category. Every row copies the board's
 * starting time, ending time, day, brand name and shop key, so it can be shown on its own. Rows
 * follow input order: a board with category A holding 2 dishes and category B holding 1 yields A,
 * dish, dish, B, dish.
 */
package com.drarezo.android.model;

import com.drarezo.android.model.specialboard_items.SpecialBoardsCategoryListItem;
import com.drarezo.android.model.specialboard_items.SpecialBoardsDishListItem;
import com.drarezo.android.model.specialboard_items.SpecialBoardsListItem;
import com.drarezo.android.model.specialboards.SpecialBoardModel;
import com.drarezo.android.model.specialboards.SpecialCategoryModel;
import com.drarezo.android.model.specialboards.SpecialDishModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialBoardsFactory {
	/**
	 * An empty board list gives an empty result, and a board with no categories adds no rows.
	 */
	public static ArrayList<SpecialBoardsListItem> prepareMySpecialBoardsForAListview(
			ArrayList<SpecialBoardModel> specialBoardModels) {

		ArrayList<SpecialBoardsListItem> specialBoardListItems = new ArrayList<SpecialBoardsListItem>();

		for (SpecialBoardModel specialBoardModel : specialBoardModels) {
			// The brand name and shop key become the shop name and shop id on every row made from
			// this board.
			createSpecialBoardItems(specialBoardListItems, specialBoardModel, specialBoardModel.getBrandName(), specialBoardModel.getShopKey());

		}
		return specialBoardListItems;
	}

	private static void createSpecialBoardItems(ArrayList<SpecialBoardsListItem> specialBoardListItems, SpecialBoardModel specialBoardModel,
			String shopName, String shopId) {
		ArrayList<SpecialCategoryModel> categories = specialBoardModel.getCategories();
		for (SpecialCategoryModel specialCategoryModel : categories) {
			SpecialBoardsCategoryListItem specialBoardsCategoryListItem = new SpecialBoardsCategoryListItem(
					specialBoardModel.getStartingTime(), specialBoardModel.getEndingTime(),
					shopName, shopId, specialCategoryModel.getCategory(), specialBoardModel.getDay());
			specialBoardListItems.add(specialBoardsCategoryListItem);
			addDishesAsSpecialBoardItems(specialBoardListItems, specialCategoryModel, 
					specialBoardModel.getStartingTime(), specialBoardModel.getEndingTime(), shopName, shopId, 
					specialBoardModel.getDay());
		}

	}

	private static void addDishesAsSpecialBoardItems(ArrayList<SpecialBoardsListItem> specialBoardsListItems, 
			SpecialCategoryModel specialCategoryModel, double startingTime, double endingTime, String shopName, 
			String shopId, String day) {
		List<SpecialDishModel> specialDishModels = specialCategoryModel.getDishArray();
		// A category with no dishes leaves only its category row in the list.
		for (SpecialDishModel specialDishModel : specialDishModels) {
			SpecialBoardsDishListItem specialBoardsDishListItem = new SpecialBoardsDishListItem(
					startingTime, endingTime, shopName, shopId, specialDishModel.getDish(), specialDishModel.getImageUrl(),
					specialDishModel.getCost(), day);
			specialBoardsListItems.add(specialBoardsDishListItem);
		}
	}
}
