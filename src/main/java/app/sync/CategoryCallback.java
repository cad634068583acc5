/*
 * Handles the Retrofit result of one category request for a CategoryLoader and chains the loads in
 * a fixed order: live, then VOD, then series, then owner.onCategoriesLoaded(). On success the list
 * is tagged with its StreamType, prefixed with fixed pseudo-categories and stored in
 * owner.session, and live and VOD names are scanned for adult words whose ids go into AdultIds. On
 * failure the owner's shared retryCount decides between repeating the request and advancing, and
 * any success resets it to zero. A null body counts as an empty list, so the chain continues
 * either way.
 */
package app.sync;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// mode 0 loads live categories, 1 VOD categories, anything else series categories
public final class CategoryCallback implements Callback {
    /**
     * Selects which category type this callback handles; it is fixed at construction.
     */
    public final int mode;
    /**
     * Loader whose retry counter, session and load methods this callback drives.
     */
    public final CategoryLoader owner;

    public CategoryCallback(CategoryLoader categoryLoader, int mode) {
        this.mode = mode;
        this.owner = categoryLoader;
    }

    // Retries the same request up to two times, then moves on to the next category type
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        switch (mode) {
            case 0:
                // With counts 0 and 1 the request is repeated, raising the count to 1 and 2; the
                // third failure sees 2 and moves on to VOD, so each type gets at most three
                // attempts.
                int liveRetries = owner.retryCount;
                if (liveRetries < 2) {
                    owner.retryCount = liveRetries + 1;
                    // The live reload goes through a static helper on CategoryLoader, with the
                    // owner passed in.
                    CategoryLoader.loadLiveCategories(owner);
                    return;
                } else {
                    owner.loadVodCategories();
                    return;
                }
            case 1:
                int vodRetries = owner.retryCount;
                if (vodRetries < 2) {
                    owner.retryCount = vodRetries + 1;
                    owner.loadVodCategories();
                    return;
                } else {
                    owner.loadSeriesCategories();
                    return;
                }
            default:
                int seriesRetries = owner.retryCount;
                if (seriesRetries < 2) {
                    owner.retryCount = seriesRetries + 1;
                    owner.loadSeriesCategories();
                    return;
                } else {
                    // After the last series attempt, completion is still signalled, so the caller
                    // proceeds with whatever categories were stored earlier.
                    owner.onCategoriesLoaded();
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Shared loop index for the tagging loop of whichever branch runs.
        int index = 0;
        switch (mode) {
            case 0:
                // A success clears the shared counter so the next type starts with its full
                // retries.
                owner.retryCount = 0;
                List liveList = (List) response.body();
                // A missing body becomes an empty list, so the session still receives the fixed
                // entries.
                if (liveList == null) {
                    liveList = new ArrayList();
                }
                while (index < liveList.size()) {
                    ((CategoryModel) liveList.get(index)).setType(StreamType.LIVE);
                    index++;
                }
                // Inserted after tagging, at indices 0 to 3, so the fixed entries lead the list in
                // this order and server categories start at index 4.
                liveList.add(0, new CategoryModel("resume_id", MyApp.strings.getRecently_viewed(), StreamType.LIVE));
                liveList.add(1, new CategoryModel("all_id", MyApp.strings.getAll(), StreamType.LIVE));
                liveList.add(2, new CategoryModel("fav_id", MyApp.strings.getFavorite(), StreamType.LIVE));
                liveList.add(3, new CategoryModel("lock_id", MyApp.strings.getLock(), StreamType.LIVE));
                // Remember adult categories by name
                Iterator liveIterator = liveList.iterator();
                // Matching is case-insensitive through lowercasing, so "XXX Movies" matches, and
                // the fixed entries are scanned too because they were already added.
                while (liveIterator.hasNext()) {
                    CategoryModel category = (CategoryModel) liveIterator.next();
                    String name = category.getName().toLowerCase();
                    if (name.contains("adult") || name.contains("xxx") || name.contains("porn")) {
                        AdultIds.liveAdultCategoryIds.add(category.getId());
                    }
                }
                owner.session.setLiveCategories(liveList);
                // Live is done, so the chain advances to VOD.
                owner.loadVodCategories();
                return;
            case 1:
                owner.retryCount = 0;
                List vodList = (List) response.body();
                if (vodList == null) {
                    vodList = new ArrayList();
                }
                while (index < vodList.size()) {
                    ((CategoryModel) vodList.get(index)).setType(StreamType.VOD);
                    index++;
                }
                // VOD gets three fixed entries, with no lock entry and a resume-to-watch label
                // first, so server categories start at index 3.
                vodList.add(0, new CategoryModel("resume_id", MyApp.strings.getResume_to_watch(), StreamType.VOD));
                vodList.add(1, new CategoryModel("all_id", MyApp.strings.getAll(), StreamType.VOD));
                vodList.add(2, new CategoryModel("fav_id", MyApp.strings.getFavorite(), StreamType.VOD));
                // The list is stored before the adult scan, which then iterates the same list
                // object.
                owner.session.setMovieCategories(vodList);
                Iterator vodIterator = vodList.iterator();
                while (vodIterator.hasNext()) {
                    CategoryModel category = (CategoryModel) vodIterator.next();
                    String name = category.getName().toLowerCase();
                    if (name.contains("adult") || name.contains("xxx") || name.contains("porn")) {
                        AdultIds.vodAdultCategoryIds.add(category.getId());
                    }
                }
                owner.loadSeriesCategories();
                return;
            default:
                owner.retryCount = 0;
                List seriesList = (List) response.body();
                if (seriesList == null) {
                    seriesList = new ArrayList();
                }
                while (index < seriesList.size()) {
                    ((CategoryModel) seriesList.get(index)).setType(StreamType.SERIES);
                    index++;
                }
                // Series uses the recently-viewed label, as live does.
                seriesList.add(0, new CategoryModel("resume_id", MyApp.strings.getRecently_viewed(), StreamType.SERIES));
                seriesList.add(1, new CategoryModel("all_id", MyApp.strings.getAll(), StreamType.SERIES));
                seriesList.add(2, new CategoryModel("fav_id", MyApp.strings.getFavorite(), StreamType.SERIES));
                owner.session.setSeriesCategories(seriesList);
                // Series is the last type, so a success here ends the chain.
                owner.onCategoriesLoaded();
                return;
        }
    }
}
