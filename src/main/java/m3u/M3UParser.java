package m3u;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Line parser for M3U playlists: the attributes of the #EXTM3U header and of each #EXTINF line
 * (duration, tvg-id, tvg-name, tvg-logo, group-title and the title after the comma). The shared
 * instance keeps the entry being read in current until its URL line has been seen.
 */
public final class M3UParser {
    /**
     * Only quoted values match: a key of letters, digits, "_" or "-", then ="…" with no quote
     * inside.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Za-z0-9_-]+)=\"([^\"]*)\"");

    /**
     * Neither field is set in this class.
     */
    public static M3UParser instance;
    public M3UItem current;

    /** Attributes of the header line, e.g. url-tvg; the text after "#EXTM3U" is passed in. */
    public static Map<String, String> parseHeader(String line) {
        Map<String, String> attributes = new LinkedHashMap<>();
        Matcher m = ATTRIBUTE.matcher(line);
        while (m.find()) {
            // A repeated key keeps its last value; the map otherwise keeps line order.
            attributes.put(m.group(1), m.group(2));
        }
        return attributes;
    }

    /** One entry from the text after "#EXTINF:"; its URL is set later from the next line. */
    public static M3UItem parseItem(String line) {
        // The title starts after the first comma outside quoted attribute values.
        int comma = -1;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            // An unbalanced quote hides every later comma, leaving the whole line as attributes
            // and the name empty.
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                comma = i;
                break;
            }
        }
        String info = comma >= 0 ? line.substring(0, comma) : line;
        M3UItem item = new M3UItem();
        // Without a comma the title is "".
        item.name = comma >= 0 ? line.substring(comma + 1).trim() : "";
        String trimmed = info.trim();
        int space = trimmed.indexOf(' ');
        // For `-1 tvg-id="x"` the duration is "-1"; with no space it is the whole trimmed text.
        item.duration = space >= 0 ? trimmed.substring(0, space) : trimmed;
        Matcher m = ATTRIBUTE.matcher(info);
        while (m.find()) {
            // Keys are matched case-insensitively and values are trimmed; unknown keys are
            // dropped.
            String key = m.group(1).toLowerCase();
            String value = m.group(2).trim();
            if (key.equals("tvg-id")) {
                item.tvgId = value;
            } else if (key.equals("tvg-name")) {
                item.tvgName = value;
            } else if (key.equals("tvg-logo")) {
                item.logo = value;
            } else if (key.equals("group-title")) {
                item.group = value;
            }
        }
        // An empty title falls back to tvg-name, and stays "" if that is missing too.
        if (item.name.isEmpty() && item.tvgName != null) {
            item.name = item.tvgName;
        }
        return item;
    }
}
