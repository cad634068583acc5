package app.sync;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.q_2;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.data.Session;
import db.DatabaseManager;

/**
 * Decoded string constants and static helpers that filter the category lists held by MyApp.
 */
public abstract class AdultIds {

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

    public static final ArrayList blockedIds = new ArrayList();
    public static final ArrayList pendingCategories = new ArrayList();
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static void filterArchiveCategories(List blockedCategories) {

        Session session = Session.getInstance();

        MyApp.liveCategories = new ArrayList();

        List categories = session.getLiveCategories();
        MyApp.liveCategories.addAll(categories);

        if (blockedCategories != null && !blockedCategories.isEmpty()) {
            for (int i = 0; i < categories.size(); i++) {
                CategoryModel category = (CategoryModel) categories.get(i);

                for (String id : (List<String>) blockedCategories) {
                    if (id.equalsIgnoreCase(category.getId())) {

                        MyApp.liveCategories.remove(category);
                    }
                }
            }
        }

        RealmQuery query = ((Realm) DatabaseManager.getInstance().realm).B(EPGChannel.class);
        query.c("tv_archive", "1");

        RealmResults channels = query.d();

        MyApp.archiveCategories = new ArrayList();
        HashMap hashMap = new HashMap();

        io.realm.internal.r_2 iterator = new q_2(channels);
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

        for (CategoryModel category : (List<CategoryModel>) categories) {
            if (hashMap.containsKey(category.getId())) {
                MyApp.archiveCategories.add(category);
            }
        }
    }

    public static void filterSeriesCategories(List allCategories) {

        Session session = Session.getInstance();

        MyApp.seriesCategories = new ArrayList();

        List categories = session.getSeriesCategories();
        MyApp.seriesCategories.addAll(categories);

        if (allCategories == null || allCategories.isEmpty()) {
            return;
        }

        for (int i = 0; i < categories.size(); i++) {
            CategoryModel category = (CategoryModel) categories.get(i);

            for (String id : (List<String>) allCategories) {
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

    public static boolean isCategoryHidden(Session session, String categoryId, String categoryName) {
        if (session.isNameFilterEnabled()) {

            return categoryName.contains("adult")
                    || categoryName.contains("xxx")
                    || categoryName.contains("porn");

        }

        return blockedIds.contains(categoryId);
    }

}
