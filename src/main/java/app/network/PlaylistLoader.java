/*
 * Downloads a playlist from a URL into app storage, unless the file exists and the stored download
 * date equals today, and parses it into a list of M3U items. The file name comes from the URL
 * through ChannelCatalog. The last download date is read from the session's preferences under a
 * key that ends with the session's suffix. Parsing feeds each trimmed line through the shared
 * M3UParser, whose current item carries an entry from its #EXTINF line to the URL line that
 * follows.
 */
package app.network;

import android.content.SharedPreferences;

import app.data.Session;
import iptv.smartplayer.onlinetv.app.MyApp;

import m3u.M3UParser;
import util.ChannelCatalog;
import m3u.M3UItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.util.Timeout;

public final class PlaylistLoader extends BackgroundTask {
    public final String url;

    public PlaylistLoader(String playlistUrl) {
        this.url = playlistUrl;
    }

    @Override
    public final Object doInBackground() {
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(Timeout.ofMilliseconds(60000))
                .setResponseTimeout(Timeout.ofMilliseconds(60000))
                .build();
        HttpClients.custom().setDefaultRequestConfig(requestConfig).build();

        // Dates are compared as day-only text, so the time of the last download plays no part.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String filename = ChannelCatalog.fileNameFor(url) + ".m3u";
        File file = new File(MyApp.getInstance().getExternalFilesDir(null), filename);

        // An existing file is downloaded again only if the stored date is not today
        boolean canDownload = true;
        if (file.exists()) {
            Session session = Session.getInstance();
            SharedPreferences prefs = session.prefs;
            // With no preferences the stored date stays empty, never equals today's date, and so
            // the file is fetched again.
            String lastDate = "";
            if (prefs != null) {
                lastDate = prefs.getString("LastM3uDate" + session.getKeySuffix(), "");
            }
            canDownload = !df.format(new Date()).equals(lastDate);
        }

        if (canDownload) {
            // If the download fails after this delete, the task fails (onFailure) instead of
            // parsing a missing or partly written file.
            file.delete();
            try {
                InputStream in = new URL(url).openStream();
                // The output is opened in overwrite mode and filled in 4096-byte chunks until read
                // returns -1 at end of stream.
                FileOutputStream out = new FileOutputStream(file, false);
                byte[] bytes = new byte[4096];
                int readBytes;
                while ((readBytes = in.read(bytes)) > -1) {
                    out.write(bytes, 0, readBytes);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException from opening the URL, creating the file or copying the data is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }

        // Parse the M3U file into a list of items
        String m3uPath = file.getPath();
        List<M3UItem> items = new LinkedList<>();
        // The parser singleton is created lazily and its current item holds the entry being
        // parsed across lines.
        if (M3UParser.instance == null) {
            M3UParser created = new M3UParser();
            created.current = null;
            M3UParser.instance = created;
        }
        M3UParser parser = M3UParser.instance;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(m3uPath), StandardCharsets.UTF_8));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                String inputLine = line.trim();
                // The attributes left on the #EXTM3U line go to parseHeader; its result is not
                // used here.
                if (inputLine.startsWith("#EXTM3U")) {
                    inputLine = inputLine.replaceFirst("#EXTM3U", "").trim();
                    M3UParser.parseHeader(inputLine);
                } else if (inputLine.startsWith("#EXTINF:")) {
                    // A new #EXTINF line closes the previous entry, which is kept only if a URL
                    // line followed it. For example, with two #EXTINF lines in a row, nothing from
                    // the first is kept.
                    if (parser.current != null) {
                        if (parser.current.url != null) {
                            items.add(parser.current);
                        }
                        parser.current = null;
                    }
                    inputLine = inputLine.replaceFirst("#EXTINF:", "").trim();
                    parser.current = M3UParser.parseItem(inputLine);
                } else if (inputLine.startsWith("#")) {
                    // info
                } else if (inputLine.equals("")) {
                    // empty
                } else if (parser.current == null) {
                    // invalid
                } else {
                    // A line equal to this address is skipped, and the entry keeps its URL as
                    // before. Any other line becomes the URL, and a later URL line for the same
                    // entry replaces an earlier one.
                    String vlcUrl = "http://0.0.0.0:1234";
                    if (!vlcUrl.equals(inputLine)) {
                        parser.current.url = inputLine.trim();
                    }
                }
            }
            // The last entry has no following #EXTINF line to close it, so it is kept here under
            // the same URL rule.
            if (parser.current != null) {
                if (parser.current.url != null) {
                    items.add(parser.current);
                }
                parser.current = null;
            }
            bufferedReader.close();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return items;
    }
}
