/*
 * Rebuilds the live, series and movie category lists held in MyApp from the Session copies,
 * dropping every category whose id matches a blocked id, ignoring case. The live variant also
 * rebuilds MyApp.archiveCategories from Realm EPGChannel rows flagged for archive, so it needs
 * DataRepository's realm open before it is called. The adult id lists are replaced through the set
 * methods and read by isAdultCategory for non-M3U sessions. The string constants and lists are
 * built once, when the class is initialised.
 */
package app.sync;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.data.Session;
import app.repository.DataRepository;

/**
 * Decoded string constants and static helpers that filter the category lists held by MyApp.
 */
public abstract class AdultIds {

    /**
     * Static fields and static blocks run in declaration order during class initialisation, so
     * every decode here happens on first use of the class.
     */
    public static final String prefixA = util.StringDecoder.decode(new byte[] {});
    public static final String prefixB = util.StringDecoder.decode(new byte[] {});
    public static final String prefixC = util.StringDecoder.decode(new byte[] {});
    public static final String prefixD = util.StringDecoder.decode(new byte[] {});
    public static final String prefixE = util.StringDecoder.decode(new byte[] {});

    static {
        util.StringDecoder.decode(new byte[] {});
    }

    public static final String keyF = util.StringDecoder.decode(new byte[] {});
    public static final String keyG = util.StringDecoder.decode(new byte[] {});
    public static final String keyH = util.StringDecoder.decode(new byte[] {});
    public static final String keyI = util.StringDecoder.decode(new byte[] {});
    public static final String keyJ = util.StringDecoder.decode(new byte[] {});

    static {
        util.StringDecoder.decode(new byte[] {});
        util.StringDecoder.decode(new byte[] {});
        util.StringDecoder.decode(new byte[] {});
    }

    public static final String keyK = util.StringDecoder.decode(new byte[] {});

    // Hidden constants with blank bytes, so they decode to empty strings: the licence backend's
    // app-info and playlist/PIN addresses, the account service with its key and login, and the
    // movie-database image bases.
    public static final String key = util.StringDecoder.decode(new byte[] {});
    public static final String endpoint = util.StringDecoder.decode(new byte[] {});
    public static final String serverUrl = util.StringDecoder.decode(new byte[] {});
    public static final String apiKey = util.StringDecoder.decode(new byte[] {});
    public static final String username = util.StringDecoder.decode(new byte[] {});
    public static final String password = util.StringDecoder.decode(new byte[] {});
    public static final String imageBaseUrl = util.StringDecoder.decode(new byte[] {});
    public static final String posterBaseUrl = util.StringDecoder.decode(new byte[] {});

    /**
     * The anonymous ArrayList subclass fills itself in its instance initialiser, in array order,
     * and is then wrapped read-only; the array holds 28 entries, matching the initial capacity.
     */
    public static final List sectionTitles = Collections.unmodifiableList(new ArrayList<String>(28) {{
        for (String s : new String[] {
            "", "", "", "", "", "", "", "",
            "", "", "", "",
            "", "", "",
            "", "", "",
            "", "",
            "", "", "",
            "", "", "",
            "", ""
        }) {
            add(s);
        }
    }});

    /**
     * Holds 28 entries in the same layout as sectionTitles, and is also wrapped read-only.
     */
    public static final List sectionKeys = Collections.unmodifiableList(new ArrayList<String>(28) {{
        for (String k : new String[] {
            "", "", "", "", "", "", "", "",
            "", "", "", "",
            "", "", "",
            "", "", "",
            "", "",
            "", "", "",
            "", "", "",
            "", ""
        }) {
            add(k);
        }
    }});

    // Ids of the adult categories (by name: adult, xxx, porn) of the live, VOD and series lists.
    public static final ArrayList liveAdultCategoryIds = new ArrayList();
    /**
     * Filled only through setMovieIds, which replaces its contents in place.
     */
    public static final ArrayList vodAdultCategoryIds = new ArrayList();
    /**
     * Filled only through setSeriesIds.
     */
    public static final ArrayList seriesAdultCategoryIds = new ArrayList();
    public static final ArrayList pendingCategories = new ArrayList();
    /**
     * HH gives a 24-hour clock, so hours run 00 to 23, with seconds as the finest unit.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Filters live categories, then keeps as archive categories only those filtered live
     * categories that at least one archive-enabled channel belongs to.
     */
    public static void filterArchiveCategories(List blockedCategories) {

        Session session = Session.getInstance();

        // A new list object is assigned on each call, so code still holding the previous reference
        // keeps its old contents.
        MyApp.liveCategories = new ArrayList();

        List categories = session.getLiveCategories();
        // The full Session list is copied first and blocked entries are removed from the copy; the
        // loop below iterates the Session list, not the copy, so removing does not disturb
        // iteration.
        MyApp.liveCategories.addAll(categories);

        // Unlike the series and movie variants there is no early return here, because the archive
        // list must still be built when nothing is blocked.
        if (blockedCategories != null && !blockedCategories.isEmpty()) {
            for (int i = 0; i < categories.size(); i++) {
                CategoryModel category = (CategoryModel) categories.get(i);

                for (String id : (List<String>) blockedCategories) {
                    if (id.equalsIgnoreCase(category.getId())) {

                        // remove(Object) drops the first element equal to this category; a
                        // repeated blocked id then finds nothing more to remove.
                        MyApp.liveCategories.remove(category);
                    }
                }
            }
        }

        RealmQuery query = ((Realm) DataRepository.getInstance().realm).where(EPGChannel.class);
        // tv_archive is compared as the string "1", not as a number.
        query.equalTo("tv_archive", "1");

        RealmResults channels = query.findAll();

        MyApp.archiveCategories = new ArrayList();
        // Only the keys are used later; the first channel seen for each category id wins and later
        // duplicates are skipped.
        HashMap hashMap = new HashMap();

        java.util.Iterator iterator = channels.iterator();
        while (iterator.hasNext()) {
            EPGChannel epgChannel = (EPGChannel) iterator.next();

            CategoryModel category = new CategoryModel(
                    epgChannel.getCategory_id(),
                    epgChannel.getCategory_name(),
                    StreamType.LIVE
            );

            if (hashMap.containsKey(category.getId())) {
                continue;
            }

            hashMap.put(category.getId(), category);
        }

        // Iterating the already filtered live list keeps blocked categories out of the archive and
        // preserves live-list order. Example: live A, B, C with B blocked and archive channels in
        // B and C gives archive [C].
        for (CategoryModel category : (List<CategoryModel>) MyApp.liveCategories) {
            if (hashMap.containsKey(category.getId())) {
                MyApp.archiveCategories.add(category);
            }
        }
    }

    public static void filterSeriesCategories(List blockedCategories) {

        Session session = Session.getInstance();

        MyApp.seriesCategories = new ArrayList();

        List categories = session.getSeriesCategories();
        MyApp.seriesCategories.addAll(categories);

        // With no blocked ids the full copy is left in place.
        if (blockedCategories == null || blockedCategories.isEmpty()) {
            return;
        }

        for (int i = 0; i < categories.size(); i++) {
            CategoryModel category = (CategoryModel) categories.get(i);

            for (String id : (List<String>) blockedCategories) {
                if (id.equalsIgnoreCase(category.getId())) {
                    MyApp.seriesCategories.remove(category);
                }
            }
        }
    }

    public static void filterMovieCategories(List blockedCategories) {
        Session session = Session.getInstance();

        MyApp.movieCategories = new ArrayList();

        List categories = session.getMovieCategories();
        MyApp.movieCategories.addAll(categories);

        // Same early return as the series variant: no blocked ids means the full copy stays.
        if (blockedCategories == null || blockedCategories.isEmpty()) {
            return;
        }

        for (int i = 0; i < categories.size(); i++) {
            CategoryModel category = (CategoryModel) categories.get(i);

            for (String id : (List<String>) blockedCategories) {
                if (id.equalsIgnoreCase(category.getId())) {
                    MyApp.movieCategories.remove(category);
                }

            }

        }

    }

    /**
     * For M3U sessions the decision is made from the name alone; otherwise the name is ignored and
     * the id is looked up in the list set by setLiveIds.
     */
    public static boolean isAdultCategory(Session session, String categoryId, String categoryName) {
        if (session.isM3u()) {
            // toLowerCase uses the default locale, so "XXX Movies" becomes "xxx movies" and
            // matches on "xxx".
            categoryName = categoryName.toLowerCase();
            return categoryName.contains("adult")
                    || categoryName.contains("xxx")
                    || categoryName.contains("porn");

        }

        return liveAdultCategoryIds.contains(categoryId);
    }

    public static void setLiveIds(List ids) {
        // Clearing and refilling in place keeps the same final list object, so every holder of the
        // reference sees the new ids.
        liveAdultCategoryIds.clear();
        liveAdultCategoryIds.addAll(ids);
    }

    public static void setMovieIds(List ids) {
        vodAdultCategoryIds.clear();
        vodAdultCategoryIds.addAll(ids);
    }

    public static void setSeriesIds(List ids) {
        seriesAdultCategoryIds.clear();
        seriesAdultCategoryIds.addAll(ids);
    }

    /**
     * These are the same list objects as sectionKeys and sectionTitles, not copies.
     */
    public static final List languageCodes = sectionKeys;
    public static final List languageNames = sectionTitles;

}
