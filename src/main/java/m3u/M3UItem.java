package m3u;

import java.io.Serializable;

/**
 * One entry of an M3U playlist: the attributes of its #EXTINF line and the URL line after it.
 */
public class M3UItem implements Serializable {
    /**
     * Raw text before the first space of the #EXTINF line, e.g. "-1".
     */
    public String duration;
    public String name;
    public String logo;
    public String group;
    public String tvgId;
    public String tvgName;
    public String url;

    public M3UItem() {
    }
}
