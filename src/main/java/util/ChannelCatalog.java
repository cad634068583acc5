package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.data.AppConfig;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.AppInfoModel;
import iptv.smartplayer.onlinetv.models.CategoryModel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers around the catalogue and the device: device identity, the cached app info,
 * EPG text and times, category names, external players, the activation QR code and file names.
 */
public final class ChannelCatalog {
    public static final String CACHE_PREFS = "app_info_cache";
    public static Context context;

    private ChannelCatalog() {
    }

    public static void init(Context ctx) {
        if (ctx != null) {
            // The application context keeps the static field from holding an activity. A null ctx
            // leaves the previous context in place.
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    // ---- device ----

    public static boolean isAmazonDevice() {
        // The case is ignored, so "AMAZON" matches too.
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The device's own id (Settings.Secure.ANDROID_ID), which salts the request signatures. */
    public static String getDeviceSalt(Context ctx) {
        // ANDROID_ID can be null; callers get "" instead.
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The MAC address the licence backend gave this device, or "" before the first reply. */
    public static String getMacAddress(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(app.data.Session.PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString("mac_address", "");
    }

    // ---- cached app info ----

    /** Keeps the app info as Base64 JSON, read back by getSavedInfo(). */
    public static void saveAppInfo(AppInfoModel appInfo) {
        // Before init(), or without app info, nothing is saved.
        if (context == null || appInfo == null) {
            return;
        }
        String json = new Gson().toJson(appInfo);
        // Base64.DEFAULT wraps every 76 characters, so the stored text holds newlines. Decode it
        // with a flag set that accepts them.
        String encoded = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        // apply() writes in the background; reads in this process see the new value at once.
        context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE).edit().putString("app_info", encoded).apply();
    }

    /** The Base64 JSON saved by saveAppInfo, or "" if none. */
    public static String getSavedInfo() {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE).getString("app_info", "");
    }

    /** A paid licence (as the backend reports it); such a device gets no expiry warning. */
    public static boolean isSubscribed(AppInfoModel appInfo) {
        // Only is_paid == 1 counts; any other value is unpaid.
        return appInfo != null && appInfo.getIs_paid() == 1;
    }

    /** Whether the backend reports a version newer than this one. */
    public static boolean isUpdateAvailable(AppInfoModel appInfo) {
        // No version from the backend means no update.
        if (appInfo == null || appInfo.getVersion_code() == null || appInfo.getVersion_code().isEmpty()) {
            return false;
        }
        return compareVersions(appInfo.getVersion_code(), MyApp.appVersion) > 0;
    }

    /**
     * Compares runs of digits in order, and missing parts count as 0. "1.10" vs "1.9" compares 10
     * with 9 and gives 1. "2.0" equals "2". A null a throws, while a null b counts as all zeros. A
     * run larger than an int throws NumberFormatException.
     */
    public static int compareVersions(String a, String b) {
        String[] pa = a.split("[^0-9]+");
        String[] pb = b == null ? new String[0] : b.split("[^0-9]+");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // split leaves an empty first element when the text starts with a non-digit: "v2"
            // gives ["", "2"]. That element counts as 0.
            int x = i < pa.length && !pa[i].isEmpty() ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length && !pb[i].isEmpty() ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    /** Updates come as an APK download unless the app was installed from Google Play. */
    public static boolean useApkUpdate() {
        if (context == null) {
            return true;
        }
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // A null installer, such as for an app installed over adb, is not Play, so it gets the
            // APK update.
            return !"com.android.vending".equals(installer);
        } catch (Exception e) {
            return true;
        }
    }

    // ---- EPG text and times ----

    /** Xtream sends EPG titles and descriptions in Base64; plain text is returned as it is. */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Any text the decoder accepts is decoded. Only rejected text comes back unchanged and
            // untrimmed.
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** A time of day in the pattern of the time-format setting. */
    public static String formatTime(long millis) {
        // The pattern is read on every call, so a changed setting applies at once.
        // SimpleDateFormat is not thread-safe, so no instance is shared.
        return new SimpleDateFormat(AppConfig.getDateFormat(), Locale.getDefault()).format(new Date(millis));
    }

    /** Parses text with the pattern; unparseable text gives the epoch. */
    public static Date parseDate(String pattern, String text) {
        try {
            // With Locale.ENGLISH, month and day names parse the same under every device locale.
            Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
            return date == null ? new Date(0) : date;
        } catch (Exception e) {
            // A caller cannot tell a failed parse from a real epoch time.
            return new Date(0);
        }
    }

    // ---- category names ----

    public static String getMovieCategoryName(String categoryId) {
        return findName(MyApp.movieCategories, categoryId);
    }

    public static String getSeriesCategoryName(String categoryId) {
        return findName(MyApp.seriesCategories, categoryId);
    }

    private static String findName(List<CategoryModel> categories, String categoryId) {
        // The first match wins. No list, no id or no match gives "".
        if (categories != null && categoryId != null) {
            for (CategoryModel category : categories) {
                // equals is called on categoryId, so a null category id does not throw.
                if (categoryId.equals(category.getId())) {
                    return category.getName();
                }
            }
        }
        return "";
    }

    // ---- players ----

    public static PlayerApp findVlcPlayer(Context ctx) {
        return findPlayer(ctx, "org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity");
    }

    /** The player of the "external player" setting's third choice: MX Player (free or pro). */
    public static PlayerApp getExternalPlayer(Context ctx) {
        // The free edition wins when both editions are installed.
        PlayerApp player = findPlayer(ctx, "com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen");
        if (player == null) {
            player = findPlayer(ctx, "com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.ActivityScreen");
        }
        return player;
    }

    private static PlayerApp findPlayer(Context ctx, String packageName, String className) {
        try {
            // Only the package is checked; the class name is not verified. From Android 11 the
            // package must be declared in the manifest's queries, or it looks uninstalled.
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return new PlayerApp(packageName, className);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Opens a YouTube trailer id in the YouTube app. */
    public static void openTrailer(Context ctx, String videoId) {
        try {
            // Without a handler for vnd.youtube, a toast is shown instead of an exception.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctx, MyApp.strings.getNo_trailer(), Toast.LENGTH_SHORT).show();
        }
    }

    // ---- UI ----

    public static void setInfoText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    public static List getAspectRatioLabels() {
        // Fixed English labels. Each call builds a new list, so callers may change it.
        List labels = new ArrayList();
        labels.add("Fill");
        labels.add("Fit");
        labels.add("16:9");
        labels.add("16:10");
        labels.add("4:3");
        labels.add("3:2");
        return labels;
    }

    /** A QR code of the text, with the logo drawn in its middle when given. */
    public static Bitmap createQrCode(String text, Bitmap logo) {
        // The matrix is requested at the same size, so modules map onto bitmap pixels 1:1.
        int size = 512;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // Level H restores about 30% of damaged modules. That covers the logo: 512 / 5 = 102
            // px, about 4% of the area.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    // 512 × 512 = 262,144 setPixel calls.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (Exception e) {
            // If encoding fails (for example empty or too long text), the still transparent bitmap
            // is returned without a logo.
            return bitmap;
        }
        if (logo != null) {
            int logoSize = size / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            // (512 - 102) / 2 = 205 px from each edge centres the logo.
            new Canvas(bitmap).drawBitmap(scaled, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
        }
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size, like colours, report -1. The minimum of 1 keeps createBitmap
        // from throwing.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    // ---- files ----

    /** A file name (without extension) that stands for the URL. */
    public static String fileNameFor(String url) {
        try {
            // MD5 gives 16 bytes, so the name is 32 hex digits, the same for the same URL.
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero (0x0a gives "0a"), and a negative byte prints as two
                // digits (-1 gives "ff").
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null url still throws here, because the catch calls hashCode on it.
            return String.valueOf(url.hashCode());
        }
    }

    // ---- names the licence and app-info code calls ----

    public static void update(AppInfoModel appInfo) { saveAppInfo(appInfo); }
    public static void setAppInfo(AppInfoModel appInfo) { saveAppInfo(appInfo); }
    public static boolean isActive(AppInfoModel appInfo) { return isSubscribed(appInfo); }
    public static String getKey(Context ctx) { return getDeviceSalt(ctx); }
}
