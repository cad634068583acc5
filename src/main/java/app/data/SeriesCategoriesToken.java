package app.data;

import iptv.smartplayer.onlinetv.models.CategoryModel;

import java.util.List;

/**
 * Type token for lists of category models.
 */
class SeriesCategoriesToken extends reflect.TypeToken<List<CategoryModel>> {
    /**
     * Gives Session the List<CategoryModel> type for the stored series categories.
     */
    public SeriesCategoriesToken() {}
}
