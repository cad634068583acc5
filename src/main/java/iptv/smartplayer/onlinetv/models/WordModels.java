/*
 * Holds one set of user-interface texts parsed from JSON and returns each one with an English
 * fallback. Gson fills the private String fields by matching each JSON key named in
 * @SerializedName. A key that is missing from the JSON, or sent as null, leaves its field null.
 * Every getter applies the same test: it returns the parsed text when that text is non-null and
 * has at least one character, and otherwise returns a fixed English literal, so no getter yields
 * null or an empty string. There are no setters, and the getters only read fields, so they can be
 * called in any order and any number of times.
 */
package iptv.smartplayer.onlinetv.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes the version id
 * from the class shape, including its fields and public methods. Adding, removing or renaming a
 * field or getter changes that id, and bytes written under the earlier shape then fail to read
 * back with InvalidClassException. Every field is a String, so the whole object can be serialized.
 */
public class WordModels implements Serializable {

    @SerializedName("next_channel")
    private String next_channel;
    /**
     * None of the fields is final or has an initialiser. Gson sets them by reflection, so a field
     * whose key is absent keeps Java's default of null, and each getter treats that null the same
     * as an empty string. Gson skips JSON keys that match no annotation, so extra keys in the file
     * do no harm.
     */
    @SerializedName("previous_channel")
    private String previous_channel;
    @SerializedName("channel_locked")
    private String channel_locked;
    @SerializedName("channel_unlocked")
    private String channel_unlocked;
    @SerializedName("add_correct_alert")
    private String add_correct_alert;
    @SerializedName("check_internet")
    private String check_internet;
    @SerializedName("string_default")
    private String string_default;
    /**
     * The field and its key are spelled subtitel, as are the two that follow. A JSON object must
     * use exactly this key for getSubtitel_background to return a translation; any other spelling
     * is skipped by Gson, and the getter returns its fallback.
     */
    @SerializedName("subtitel_background")
    private String subtitel_background;
    @SerializedName("subtitel_size")
    private String subtitel_size;
    @SerializedName("subtitel_color")
    private String subtitel_color;
    @SerializedName("subtitle_settings")
    private String subtitle_settings;
    @SerializedName("pin_incorrect")
    private String pin_incorrect;
    @SerializedName("channel_locked_default")
    private String channel_locked_default;
    @SerializedName("connection_timeout")
    private String connection_timeout;
    @SerializedName("xtreme_codes")
    private String xtreme_codes;
    @SerializedName("user_incorrect")
    private String user_incorrect;
    @SerializedName("pass_incorrect")
    private String pass_incorrect;
    @SerializedName("playlist_is_not_working")
    private String playlist_is_not_working;
    @SerializedName("parent_pass_changed")
    private String parent_pass_changed;
    @SerializedName("ok")
    private String ok;
    @SerializedName("no_channels")
    private String no_channels;
    @SerializedName("channel_added_to_fav")
    private String channel_added_to_fav;
    @SerializedName("channel_removed_from_fav")
    private String channel_removed_from_fav;
    @SerializedName("cancel")
    private String cancel;
    @SerializedName("exit")
    private String exit;
    @SerializedName("delete")
    private String delete;
    @SerializedName("clear_history_channels")
    private String clear_history_channels;
    @SerializedName("clear_history_movies")
    private String clear_history_movies;
    @SerializedName("clear_history_series")
    private String clear_history_series;
    @SerializedName("automatic")
    private String automatic;
    /**
     * Read by getNew_password, whose name does not follow the field name. The JSON key is
     * new_pass.
     */
    @SerializedName("new_pass")
    private String new_pass;
    @SerializedName("sub_remaining")
    private String sub_remaining;

    @SerializedName("app_is_up_to_date")
    private String app_is_up_to_date;
    @SerializedName("new_software_update_available")
    private String new_software_update_available;
    @SerializedName("update_failed")
    private String update_failed;
    @SerializedName("update_now")
    private String update_now;
    @SerializedName("live_tv")
    private String live_tv;
    @SerializedName("movies")
    private String movies;
    @SerializedName("series")
    private String series;
    @SerializedName("favorite")
    private String favorite;
    @SerializedName("live_stream_format")
    private String live_stream_format;
    @SerializedName("time_format")
    private String time_format;
    @SerializedName("parent_control")
    private String parent_control;
    @SerializedName("device_key")
    private String device_key;
    @SerializedName("mac_address")
    private String mac_address;
    @SerializedName("select")
    private String select;
    @SerializedName("hide_live_category")
    private String hide_live_category;
    @SerializedName("hide_vod_category")
    private String hide_vod_category;
    @SerializedName("change_playlist")
    private String change_playlist;
    @SerializedName("delete_playlist")
    private String delete_playlist;
    @SerializedName("reload")
    private String reload;
    @SerializedName("vlc_player")
    private String vlc_player;
    @SerializedName("mx_player")
    private String mx_player;
    @SerializedName("exit_description")
    private String exit_description;
    @SerializedName("no_information")
    private String no_information;
    @SerializedName("cast")
    private String cast;
    @SerializedName("movie")
    private String movie;
    @SerializedName("trailer")
    private String trailer;
    @SerializedName("movie_is_added_to_fav")
    private String movie_is_added_to_fav;
    @SerializedName("cant_add_this_movie")
    private String cant_add_this_movie;
    @SerializedName("no_episode")
    private String no_episode;
    @SerializedName("movie_is_removed_from_fav")
    private String movie_is_removed_from_fav;
    @SerializedName("watch_trailer")
    private String watch_trailer;
    @SerializedName("no_trailer")
    private String no_trailer;
    @SerializedName("play")
    private String play;
    @SerializedName("scan_code")
    private String scan_code;
    @SerializedName("put_m3u_link")
    private String put_m3u_link;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("confirm_password")
    private String confirm_password;
    @SerializedName("add_playlist")
    private String add_playlist;
    @SerializedName("str_update_playlist")
    private String str_update_playlist;
    @SerializedName("str_edit_playlist")
    private String str_edit_playlist;
    @SerializedName("enter_m3u")
    private String enter_m3u;
    @SerializedName("playlist")
    private String playlist;
    @SerializedName("playlist_name")
    private String playlist_name;
    @SerializedName("playlist_expire_date")
    private String playlist_expire_date;
    @SerializedName("to_add_manage")
    private String to_add_manage;
    @SerializedName("no_playlist_description")
    private String no_playlist_description;
    @SerializedName("open_website")
    private String open_website;
    @SerializedName("add_m3u")
    private String add_m3u;
    @SerializedName("deleted_selected_playlist")
    private String deleted_selected_playlist;
    @SerializedName("want_delete_playlist")
    private String want_delete_playlist;
    @SerializedName("recently_viewed")
    private String recently_viewed;
    @SerializedName("resume_to_watch")
    private String resume_to_watch;
    @SerializedName("confirm_pass_not_matched")
    private String confirm_pass_not_matched;
    @SerializedName("all")
    private String all;
    @SerializedName("no_result")
    private String no_result;
    @SerializedName("back")
    private String back;
    @SerializedName("search")
    private String search;
    @SerializedName("search_channels")
    private String search_channels;
    @SerializedName("search_movies")
    private String search_movies;
    @SerializedName("search_series")
    private String search_series;
    /**
     * The Java field is str_yes, but the annotation binds it to the JSON key yes. JSON must
     * therefore send "yes", not "str_yes", for getStr_yes to return a translation.
     */
    @SerializedName("yes")
    private String str_yes;
    @SerializedName("no")
    private String no;
    @SerializedName("retry")
    private String retry;
    @SerializedName("change_language")
    private String change_language;
    @SerializedName("order_by_rating")
    private String order_by_rating;
    @SerializedName("order_by_added")
    private String order_by_added;
    @SerializedName("sort_a_z")
    private String sort_a_z;
    @SerializedName("sort_z_a")
    private String sort_z_a;
    @SerializedName("find_movie")
    private String find_movie;
    @SerializedName("see_all")
    private String see_all;
    @SerializedName("home")
    private String home;
    @SerializedName("no_subtitle")
    private String no_subtitle;
    @SerializedName("no_audio")
    private String no_audio;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("audio_track")
    private String audio_track;
    @SerializedName("play_back_error")
    private String play_back_error;
    @SerializedName("playback_description")
    private String playback_description;
    @SerializedName("str_more_episodes")
    private String str_more_episodes;
    @SerializedName("str_continue")
    private String str_continue;
    @SerializedName("select_categories_you_want_to_hide")
    private String select_categories_you_want_to_hide;
    @SerializedName("select_all")
    private String select_all;
    @SerializedName("to_continue")
    private String to_continue;
    @SerializedName("search_category")
    private String search_category;
    @SerializedName("select_device_type")
    private String select_device_type;
    @SerializedName("search_by_title")
    private String search_by_title;
    @SerializedName("recent_channels_removed")
    private String recent_channels_removed;
    @SerializedName("remove_favorites")
    private String remove_favorites;
    /**
     * The key is matched character for character, so JSON must use this exact spelling for
     * getResume_plyaback_from_ast_position to return anything but its fallback.
     */
    @SerializedName("resume_plyaback_from_ast_position")
    private String resume_plyaback_from_ast_position;
    @SerializedName("resume")
    private String resume;
    @SerializedName("no_connection")
    private String no_connection;
    /**
     * As with the other keys, JSON must use this exact spelling; the English fallback in
     * getNo_epg_avaliable is a separate literal and does not depend on the key's spelling.
     */
    @SerializedName("no_epg_avaliable")
    private String no_epg_avaliable;
    /**
     * Read by getSelectPlayer, not by a getter named after the field. The JSON key is
     * change_player.
     */
    @SerializedName("change_player")
    private String change_player;
    @SerializedName("tv_mac_expired")
    private String tv_mac_expired;
    @SerializedName("trial_ended")
    private String trial_ended;
    @SerializedName("tv_is_trial")
    private String tv_is_trial;
    @SerializedName("account_expired")
    private String account_expired;
    @SerializedName("activate_success")
    private String activate_success;
    @SerializedName("mac_activated")
    private String mac_activated;
    @SerializedName("new_pass_cant_empty")
    private String new_pass_cant_empty;
    @SerializedName("new_pass_length")
    private String new_pass_length;
    @SerializedName("confirm_pass_cant_empty")
    private String confirm_pass_cant_empty;
    @SerializedName("parent_pass_cant_empty")
    private String parent_pass_cant_empty;
    @SerializedName("put_password")
    private String put_password;
    @SerializedName("put_pin_code")
    private String put_pin_code;
    @SerializedName("epg")
    private String epg;
    @SerializedName("unlock")
    private String unlock;
    @SerializedName("lock")
    private String lock;
    @SerializedName("enjoy_tv")
    private String enjoy_tv;
    @SerializedName("no_recently_channels")
    private String no_recently_channels;
    @SerializedName("no_recently_series")
    private String no_recently_series;
    @SerializedName("no_recently_movies")
    private String no_recently_movies;
    @SerializedName("clear_channel_header")
    private String clear_channel_header;
    @SerializedName("edit")
    private String edit;
    @SerializedName("pay_with_google_pay")
    private String pay_with_google_pay;
    @SerializedName("via_website")
    private String via_website;
    @SerializedName("request_download")
    private String request_download;
    @SerializedName("add_to_favorite")
    private String add_to_favorite;
    @SerializedName("clear_movie_header")
    private String clear_movie_header;
    @SerializedName("clear_series_header")
    private String clear_series_header;
    @SerializedName("play_back_error_description")
    private String play_back_error_description;
    @SerializedName("more")
    private String more;
    @SerializedName("catch_up")
    private String catch_up;
    @SerializedName("playlist_protected")
    private String playlist_protected;
    @SerializedName("stop_playback")
    private String stop_playback;

    @SerializedName("settings")
    private String settings;
    @SerializedName("enable_subtitles")
    private String enable_subtitles;
    @SerializedName("auto_update_everytime")
    private String auto_update_everytime;
    @SerializedName("auto_update_2day")
    private String auto_update_2day;
    @SerializedName("auto_update_everyday")
    private String auto_update_everyday;
    @SerializedName("str_playlist_uploaded_successfully")
    private String str_playlist_uploaded_successfully;
    /**
     * Read by getAppDescription, whose name drops the underscore. The JSON key is app_description.
     */
    @SerializedName("app_description")
    private String app_description;
    @SerializedName("str_no_lock_channels")
    private String str_no_lock_channels;
    @SerializedName("external_player")
    private String external_player;
    @SerializedName("want_external_player")
    private String want_external_player;
    @SerializedName("install_external_player")
    private String install_external_player;
    /**
     * The leading underscore makes the name a legal Java identifier, since identifiers cannot
     * start with a digit. The annotation value carries the same underscore, so JSON must send
     * _12_hour_format rather than 12_hour_format.
     */
    @SerializedName("_12_hour_format")
    private String _12_hour_format;
    @SerializedName("_24_hour_format")
    private String _24_hour_format;
    @SerializedName("connect")
    private String connect;
    @SerializedName("days")
    private String days;
    @SerializedName("hide_series_category")
    private String hide_series_category;
    @SerializedName("live_sort")
    private String live_sort;
    @SerializedName("port")
    private String port;
    @SerializedName("put_username")
    private String put_username;
    @SerializedName("skip")
    private String skip;



    /**
     * The null test must come before isEmpty: calling isEmpty on a null field throws
     * NullPointerException, and && skips the second test once the first is false. Traces: with the
     * key absent the field is null and the result is "Search Movies"; with the key sent as ""
     * isEmpty is true and the result is "Search Movies"; with the key sent as " " the length is 1,
     * so a single space is returned, because only emptiness is tested, not blank text.
     */
    public String getSearch_movies() {
        if (search_movies != null && !search_movies.isEmpty()) {
            return search_movies;

        }
        return "Search Movies";
    }

    /**
     * Gson's String handling accepts a JSON number or boolean and stores its text. So
     * {"install_external_player": 1} makes this return "1". A JSON object or array under the key
     * makes parsing throw JsonSyntaxException, and no instance reaches this getter.
     */
    public String getInstall_external_player() {
        if (install_external_player != null && !install_external_player.isEmpty()) {
            return install_external_player;

        }
        return "Install External Player";
    }

    /**
     * Each call returns either the field's own reference or the interned literal. Repeated calls
     * therefore give the same String instance, and nothing is allocated per call.
     */
    public String getWant_external_player() {
        if (want_external_player != null && !want_external_player.isEmpty()) {
            return want_external_player;
        }
        return "Do you want to install an external player?";
    }

    /**
     * The fallback is a short label with no final full stop, while message fallbacks such as the
     * next getter's end with one. A translation is returned exactly as parsed, with no trimming
     * and no punctuation added.
     */
    public String getExternal_player() {
        if (external_player != null && !external_player.isEmpty()) {
            return external_player;
        }
        return "External player";
    }

    /**
     * The fallback is a complete sentence meant to stand alone. Its text names live channels only,
     * but nothing in this getter restricts where a caller shows it.
     */
    public String getStr_no_lock_channels() {
        if (str_no_lock_channels != null && !str_no_lock_channels.isEmpty()) {
            return str_no_lock_channels;
        }
        return "There are no locked live channels.";
    }




    /**
     * The fallback begins with a lowercase verb and has no subject and no leading space. Text
     * placed in front of it must supply its own trailing space: for example "Player" + " " + the
     * fallback reads "Player is only a video player application...".
     */
    public String getAppDescription() {
        if (app_description != null && !app_description.isEmpty()) {
            return app_description;
        }
        return "is only a video player application. We do not offer, sell, or provide any streams or videos.";
    }

    /**
     * Both the field and its key carry the str_ prefix, so JSON must send
     * str_playlist_uploaded_successfully. A key without the prefix is skipped by Gson, and this
     * getter returns the fallback.
     */
    public String getStr_playlist_uploaded_successfully() {
        if (str_playlist_uploaded_successfully != null && !str_playlist_uploaded_successfully.isEmpty()) {
            return str_playlist_uploaded_successfully;
        }
        return "Playlist is uploaded successfully.";
    }

    /**
     * The three auto-update getters read three separate keys, each with its own fallback. A JSON
     * file may translate one and not the others, in which case only the untranslated ones show
     * English, so a screen listing all three can mix languages.
     */
    public String getAuto_update_2day() {
        if (auto_update_2day != null && !auto_update_2day.isEmpty()) {
            return auto_update_2day;
        }
        return "Auto-Fetch Live Channels,Movies & Series after 2 days";
    }

    public String getAuto_update_everytime() {
        if (auto_update_everytime != null && !auto_update_everytime.isEmpty()) {
            return auto_update_everytime;
        }
        return "Auto-Fetch Live Channels,Movies & Series everytime";
    }

    public String getAuto_update_everyday() {
        if (auto_update_everyday != null && !auto_update_everyday.isEmpty()) {
            return auto_update_everyday;
        }
        return "Auto-Fetch Live Channels,Movies & Series everyday";
    }

    /**
     * Returns the singular "Enable Subtitle" when no translation is parsed, although the key
     * itself is plural, enable_subtitles.
     */
    public String getEnable_subtitles() {
        if (enable_subtitles != null && !enable_subtitles.isEmpty()) {
            return enable_subtitles;
        }
        return "Enable Subtitle";
    }

    public String getSettings() {
        if (settings != null && !settings.isEmpty()) {
            return settings;
        }
        return "Settings";
    }

    /**
     * The fallback is phrased as a question. A translation is used as sent, so whether it ends in
     * a question mark depends only on the JSON text.
     */
    public String getStop_playback() {
        if (stop_playback != null && !stop_playback.isEmpty()) {
            return stop_playback;
        }
        return "Stop Playback?";
    }

    /**
     * The fallback is a fixed sentence. This getter does not check whether any playlist is
     * actually protected; it only supplies the words.
     */
    public String getPlaylist_protected() {
        if (playlist_protected != null && !playlist_protected.isEmpty()) {
            return playlist_protected;
        }
        return "This playlist is protected.";
    }

    public String getCatch_up() {
        if (catch_up != null && !catch_up.isEmpty()) {
            return catch_up;
        }
        return "Catch up";
    }

    public String getMore() {
        if (more != null && !more.isEmpty()) {
            return more;
        }
        return "More";
    }

    public String getNo_trailer() {
        if (no_trailer != null && !no_trailer.isEmpty()) {
            return no_trailer;
        }
        return "No trailer";
    }

    /**
     * Pairs with getPlay_back_error further down, which supplies the short title. The two read
     * separate keys, play_back_error_description and play_back_error, and each falls back on its
     * own.
     */
    public String getPlay_back_error_description() {
        if (play_back_error_description != null && !play_back_error_description.isEmpty()) {
            return play_back_error_description;
        }
        return "Please get in touch with the content provider for more information.";
    }

    /**
     * clear_series_header, clear_movie_header and clear_channel_header are three independent keys.
     * All three fallbacks are prompts asking the user to pick items to clear, and each changes
     * only when its own key is translated.
     */
    public String getClear_series_header() {
        if (clear_series_header != null && !clear_series_header.isEmpty()) {
            return clear_series_header;
        }
        return "Select the series titles that you want to clear.";
    }

    public String getClear_movie_header() {
        if (clear_movie_header != null && !clear_movie_header.isEmpty()) {
            return clear_movie_header;
        }
        return "Select the movie titles that you want to clear.";
    }

    public String getAdd_to_favorite() {
        if (add_to_favorite != null && !add_to_favorite.isEmpty()) {
            return add_to_favorite;
        }
        return "Add to Favorite";
    }

    /**
     * The key is request_download and the fallback reads "Downloading latest version.". The
     * returned text comes from the JSON or from this literal, never from any download state.
     */
    public String getRequest_download() {
        if (request_download != null && !request_download.isEmpty()) {
            return request_download;
        }
        return "Downloading latest version.";
    }

    /**
     * The fallback starts in lowercase and ends with a full stop, so it reads as the tail of a
     * longer sentence. It is returned unchanged; no text is joined to it here.
     */
    public String getVia_website() {
        if (via_website != null && !via_website.isEmpty()) {
            return via_website;
        }
        return "via website or Google Pay.";
    }


    public String getPay_with_google_pay() {
        if (pay_with_google_pay != null && !pay_with_google_pay.isEmpty()) {
            return pay_with_google_pay;
        }
        return "Pay With Google Pay";
    }

    public String getEdit() {
        if (edit != null && !edit.isEmpty()) {
            return edit;
        }
        return "Edit";
    }

    public String getClear_channel_header() {
        if (clear_channel_header != null && !clear_channel_header.isEmpty()) {
            return clear_channel_header;
        }
        return "Select channel names that you want to clear.";
    }

    /**
     * Like the series and live-channel variants below it, this returns a sentence for an empty
     * history list. Each variant reads its own key, so translating one leaves the others in
     * English.
     */
    public String getNo_recently_movies() {
        if (no_recently_movies != null && !no_recently_movies.isEmpty()) {
            return no_recently_movies;
        }
        return "There are no recently viewed movies.";
    }

    public String getNo_recently_series() {
        if (no_recently_series != null && !no_recently_series.isEmpty()) {
            return no_recently_series;
        }
        return "There are no recently viewed series.";
    }

    public String getNo_recently_channels() {
        if (no_recently_channels != null && !no_recently_channels.isEmpty()) {
            return no_recently_channels;
        }
        return "There are no recently viewed live channels.";
    }
    public String getEnjoy_tv() {
        if (enjoy_tv != null && !enjoy_tv.isEmpty()) {
            return enjoy_tv;
        }
        return "You can enjoy the best TV channels, as well as popular movies and series.";
    }

    /**
     * Lock and Unlock read separate keys, and nothing in the class links them. A JSON file may
     * translate one and leave the other to its English fallback.
     */
    public String getLock() {
        if (lock != null && !lock.isEmpty()) {
            return lock;
        }
        return "Lock";
    }

    public String getCancel() {
        if (cancel != null && !cancel.isEmpty()) {
            return cancel;
        }
        return "Cancel";
    }

    public String getUnlock() {
        if (unlock != null && !unlock.isEmpty()) {
            return unlock;
        }
        return "Unlock";
    }

    public String getEpg() {
        if (epg != null && !epg.isEmpty()) {
            return epg;
        }
        return "Epg";
    }

    /**
     * The PIN and password prompts come from separate keys, put_pin_code and put_password. This
     * getter only supplies the prompt text and checks no input.
     */
    public String getPut_pin_code() {
        if (put_pin_code != null && !put_pin_code.isEmpty()) {
            return put_pin_code;
        }
        return "Please enter PIN code.";
    }

    public String getPut_password() {
        if (put_password != null && !put_password.isEmpty()) {
            return put_password;
        }
        return "Please enter Password.";
    }

    public String getParent_pass_cant_empty() {
        if (parent_pass_cant_empty != null && !parent_pass_cant_empty.isEmpty()) {
            return parent_pass_cant_empty;
        }
        return "Password can't be empty!";
    }

    public String getConfirm_pass_cant_empty() {
        if (confirm_pass_cant_empty != null && !confirm_pass_cant_empty.isEmpty()) {
            return confirm_pass_cant_empty;
        }
        return "Confirm password can't be empty!";
    }

    /**
     * Only the message text is returned; this class checks nothing about password length. The
     * number 4 in the fallback is therefore tied to no check here, and a translated text may state
     * whatever number its JSON contains.
     */
    public String getNew_pass_length() {
        if (new_pass_length != null && !new_pass_length.isEmpty()) {
            return new_pass_length;
        }
        return "The new password must be 4 characters long!";
    }

    public String getNew_pass_cant_empty() {
        if (new_pass_cant_empty != null && !new_pass_cant_empty.isEmpty()) {
            return new_pass_cant_empty;
        }
        return "New password can't be empty!";
    }

    public String getMac_activated() {
        if (mac_activated != null && !mac_activated.isEmpty()) {
            return mac_activated;
        }
        return "Your Device is Activated.";
    }

    public String getActivate_success() {
        if (activate_success != null && !activate_success.isEmpty()) {
            return activate_success;
        }
        return "Your device has been successfully activated.";
    }

    /**
     * The device status texts, account_expired, tv_is_trial, trial_ended and tv_mac_expired, are
     * looked up independently. The class decides no status; it only supplies the words for each
     * one.
     */
    public String getAccount_expired() {
        if (account_expired != null && !account_expired.isEmpty()) {
            return account_expired;
        }
        return "Account has expired";
    }

    public String getTv_is_trial() {
        if (tv_is_trial != null && !tv_is_trial.isEmpty()) {
            return tv_is_trial;
        }
        return "Your Device is on a Free Trial";
    }

    public String getTrial_ended() {
        if (trial_ended != null && !trial_ended.isEmpty()) {
            return trial_ended;
        }
        return "Trial is ended";
    }

    public String getTv_mac_expired() {
        if (tv_mac_expired != null && !tv_mac_expired.isEmpty()) {
            return tv_mac_expired;
        }
        return "Your Device has Expired";
    }

    /**
     * Reads change_player. Its fallback is "Select Player", so the key name, the getter name and
     * the English text all differ.
     */
    public String getSelectPlayer() {
        if (change_player != null && !change_player.isEmpty()) {
            return change_player;
        }
        return "Select Player";
    }

    public String getNo_epg_avaliable() {
        if (no_epg_avaliable != null && !no_epg_avaliable.isEmpty()) {
            return no_epg_avaliable;
        }
        return "No EPG available.";
    }

    public String getNo_connection() {
        if (no_connection != null && !no_connection.isEmpty()) {
            return no_connection;
        }
        return "No Connection!";
    }

    public String getResume() {
        if (resume != null && !resume.isEmpty()) {
            return resume;
        }
        return "Resume";
    }

    public String getResume_plyaback_from_ast_position() {
        if (resume_plyaback_from_ast_position != null && !resume_plyaback_from_ast_position.isEmpty()) {
            return resume_plyaback_from_ast_position;
        }
        return "Resume playback from the last position?";
    }

    public String getRemove_favorites() {
        if (remove_favorites != null && !remove_favorites.isEmpty()) {
            return remove_favorites;
        }
        return "Remove from Favorite";
    }

    /**
     * The fallback reports success as a fixed sentence. The getter has no link to whether any
     * history was actually cleared.
     */
    public String getRecent_channels_removed() {
        if (recent_channels_removed != null && !recent_channels_removed.isEmpty()) {
            return recent_channels_removed;
        }
        return "Recent channels have been successfully cleared.";
    }

    /**
     * search_by_title and search_category are separate keys with separate fallbacks, and the
     * search getters further down add search, search_channels and search_series. Translating one
     * leaves the rest untouched.
     */
    public String getSearch_by_title() {
        if (search_by_title != null && !search_by_title.isEmpty()) {
            return search_by_title;
        }
        return "Search By Title";
    }

    public String getSelect_device_type() {
        if (select_device_type != null && !select_device_type.isEmpty()) {
            return select_device_type;
        }
        return "Select Device Type";
    }

    public String getSearch_category() {
        if (search_category != null && !search_category.isEmpty()) {
            return search_category;
        }
        return "Search Category";
    }

    public String getTo_continue() {
        if (to_continue != null && !to_continue.isEmpty()) {
            return to_continue;
        }
        return "To continue using the app, please activate your device.";
    }

    public String getSelect_all() {
        if (select_all != null && !select_all.isEmpty()) {
            return select_all;
        }
        return "Select all";
    }

    public String getSelect_categories_you_want_to_hide() {
        if (select_categories_you_want_to_hide != null && !select_categories_you_want_to_hide.isEmpty()) {
            return select_categories_you_want_to_hide;
        }
        return "Select the categories you want to hide";
    }

    public String getStr_continue() {
        if (str_continue != null && !str_continue.isEmpty()) {
            return str_continue;
        }
        return "Continue";
    }

    public String getStr_more_episodes() {
        if (str_more_episodes != null && !str_more_episodes.isEmpty()) {
            return str_more_episodes;
        }
        return "More Episodes";
    }

    /**
     * The fallback names YES and NO in capitals as fixed text; it does not call getStr_yes or
     * getNo. A translated yes/no label therefore does not change the wording here unless this key
     * is translated too.
     */
    public String getPlayback_description() {
        if (playback_description != null && !playback_description.isEmpty()) {
            return playback_description;
        }
        return "Click YES to exit the playback. Click NO to cancel.";
    }

    /**
     * Returns the short title "Play back Error!" when no translation is parsed. The longer
     * explanation comes from getPlay_back_error_description above.
     */
    public String getPlay_back_error() {
        if (play_back_error != null && !play_back_error.isEmpty()) {
            return play_back_error;
        }
        return "Play back Error!";
    }

    /**
     * The fallback is the single word "Audio", although the key is audio_track.
     */
    public String getAudio_track() {
        if (audio_track != null && !audio_track.isEmpty()) {
            return audio_track;
        }
        return "Audio";
    }

    public String getSubtitle() {
        if (subtitle != null && !subtitle.isEmpty()) {
            return subtitle;
        }
        return "Subtitle";
    }

    /**
     * The fallback covers two cases in one sentence: nothing is available, or nothing is loaded
     * yet. The getter cannot tell these apart, because it reads only the parsed text.
     */
    public String getNo_subtitle() {
        if (no_subtitle != null && !no_subtitle.isEmpty()) {
            return no_subtitle;
        }
        return "No subtitles available or not loaded yet.";
    }

    public String getNo_audio() {
        if (no_audio != null && !no_audio.isEmpty()) {
            return no_audio;
        }
        return "No audio tracks available or not loaded yet.";
    }


    public String getHome() {
        if (home != null && !home.isEmpty()) {
            return home;
        }
        return "Home";
    }

    public String getSee_all() {
        if (see_all != null && !see_all.isEmpty()) {
            return see_all;
        }
        return "See All";
    }

    public String getFind_movie() {
        if (find_movie != null && !find_movie.isEmpty()) {
            return find_movie;
        }
        return "Find Movie";
    }

    public String getSort_z_a() {
        if (sort_z_a != null && !sort_z_a.isEmpty()) {
            return sort_z_a;
        }
        return "Sort by Z-A";
    }

    public String getSort_a_z() {
        if (sort_a_z != null && !sort_a_z.isEmpty()) {
            return sort_a_z;
        }
        return "Sort by A-Z";
    }

    public String getOrder_by_added() {
        if (order_by_added != null && !order_by_added.isEmpty()) {
            return order_by_added;
        }
        return "Sort by date added";
    }
    public String getOrder_by_rating() {
        if (order_by_rating != null && !order_by_rating.isEmpty()) {
            return order_by_rating;
        }
        return "Sort by Rating";
    }

    /**
     * Reads change_language, but its fallback is "Language Settings". Go by the returned literal,
     * not the key name, when matching it to on-screen text.
     */
    public String getChange_language() {
        if (change_language != null && !change_language.isEmpty()) {
            return change_language;
        }
        return "Language Settings";
    }

    public String getRetry() {
        if (retry != null && !retry.isEmpty()) {
            return retry;
        }
        return "Retry";
    }

    public String getNo() {
        if (no != null && !no.isEmpty()) {
            return no;
        }
        return "No";
    }

    /**
     * Reads the field str_yes, which holds the JSON key yes. Example: {"yes":"Oui"} returns "Oui",
     * while {"str_yes":"Oui"} is skipped by Gson and returns "Yes".
     */
    public String getStr_yes() {
        if (str_yes != null && !str_yes.isEmpty()) {
            return str_yes;
        }
        return "Yes";
    }

    public String getSearch_series() {
        if (search_series != null && !search_series.isEmpty()) {
            return search_series;
        }
        return "Search Series";
    }

    public String getSearch_channels() {
        if (search_channels != null && !search_channels.isEmpty()) {
            return search_channels;
        }
        return "Search Channel";
    }

    public String getSearch() {
        if (search != null && !search.isEmpty()) {
            return search;
        }
        return "Search";
    }

    public String getBack() {
        if (back != null && !back.isEmpty()) {
            return back;
        }
        return "Back";
    }

    public String getAll() {
        if (all != null && !all.isEmpty()) {
            return all;
        }
        return "All";
    }

    public String getNo_result() {
        if (no_result != null && !no_result.isEmpty()) {
            return no_result;
        }
        return "There are no results that matches your search term.";
    }

    public String getConfirm_pass_not_matched() {
        if (confirm_pass_not_matched != null && !confirm_pass_not_matched.isEmpty()) {
            return confirm_pass_not_matched;
        }
        return "Confirm password is not matched!";
    }

    public String getResume_to_watch() {
        if (resume_to_watch != null && !resume_to_watch.isEmpty()) {
            return resume_to_watch;
        }
        return "Resume to Watch";
    }

    public String getRecently_viewed() {
        if (recently_viewed != null && !recently_viewed.isEmpty()) {
            return recently_viewed;
        }
        return "Recently Viewed";
    }

    /**
     * want_delete_playlist is the confirmation question, and deleted_selected_playlist, next, is
     * the text shown after removal. They are separate keys with separate fallbacks.
     */
    public String getWant_delete_playlist() {
        if (want_delete_playlist != null && !want_delete_playlist.isEmpty()) {
            return want_delete_playlist;
        }
        return "Do you really want to delete this playlist?";
    }

    public String getDeleted_selected_playlist() {
        if (deleted_selected_playlist != null && !deleted_selected_playlist.isEmpty()) {
            return deleted_selected_playlist;
        }
        return "You deleted the selected playlist. Please select one.";
    }

    public String getChange_playlist() {
        if (change_playlist != null && !change_playlist.isEmpty()) {
            return change_playlist;
        }
        return "Change playlist";
    }

    public String getDelete_playlist() {
        if (delete_playlist != null && !delete_playlist.isEmpty()) {
            return delete_playlist;
        }
        return "Delete Playlist";
    }

    public String getDelete() {
        if (delete != null && !delete.isEmpty()) {
            return delete;
        }
        return "Delete";
    }

    /**
     * add_m3u, enter_m3u, put_m3u_link and add_correct_alert are four distinct M3U-related keys.
     * Each getter returns only its own text, and none checks a URL.
     */
    public String getAdd_m3u() {
        if (add_m3u != null && !add_m3u.isEmpty()) {
            return add_m3u;
        }
        return "Add M3U URL";
    }

    public String getOpen_website() {
        if (open_website != null && !open_website.isEmpty()) {
            return open_website;
        }
        return "Open Website";
    }

    public String getNo_playlist_description() {
        if (no_playlist_description != null && !no_playlist_description.isEmpty()) {
            return no_playlist_description;
        }
        return "You haven not uploaded any playlists yet. You can manage your playlist on the following website.";
    }

    /**
     * The fallback ends with a colon, so it is worded to be followed by values such as a username
     * or device key shown next to it.
     */
    public String getTo_add_manage() {
        if (to_add_manage != null && !to_add_manage.isEmpty()) {
            return to_add_manage;
        }
        return "To add or manage your playlists, please log in with the following infos on the website:";
    }

    public String getPlaylist_expire_date() {
        if (playlist_expire_date != null && !playlist_expire_date.isEmpty()) {
            return playlist_expire_date;
        }
        return "Playlist Expiration Date";
    }

    public String getPlaylist_name() {
        if (playlist_name != null && !playlist_name.isEmpty()) {
            return playlist_name;
        }
        return "Playlist Name";
    }

    public String getPlaylist() {
        if (playlist != null && !playlist.isEmpty()) {
            return playlist;
        }
        return "Playlist";
    }

    public String getEnter_m3u() {
        if (enter_m3u != null && !enter_m3u.isEmpty()) {
            return enter_m3u;
        }
        return "Enter M3U";
    }

    public String getStr_edit_playlist() {
        if (str_edit_playlist != null && !str_edit_playlist.isEmpty()) {
            return str_edit_playlist;
        }
        return "Edit Playlist";
    }

    public String getStr_update_playlist() {
        if (str_update_playlist != null && !str_update_playlist.isEmpty()) {
            return str_update_playlist;
        }
        return "Update Playlist";
    }

    public String getAdd_playlist() {
        if (add_playlist != null && !add_playlist.isEmpty()) {
            return add_playlist;
        }
        return "Add Playlist";
    }

    public String getConfirm_password() {
        if (confirm_password != null && !confirm_password.isEmpty()) {
            return confirm_password;
        }
        return "Confirm Password";
    }

    public String getPassword() {
        if (password != null && !password.isEmpty()) {
            return password;
        }
        return "Password";
    }

    public String getUsername() {
        if (username != null && !username.isEmpty()) {
            return username;
        }
        return "Username";
    }

    public String getPut_username() {
        if (put_username != null && !put_username.isEmpty()) {
            return put_username;
        }
        return "Please enter Username.";
    }

    public String getParent_pass_changed() {
        if (parent_pass_changed != null && !parent_pass_changed.isEmpty()) {
            return parent_pass_changed;
        }
        return "The parent password has been changed successfully.";
    }

    public String getPut_m3u_link() {
        if (put_m3u_link != null && !put_m3u_link.isEmpty()) {
            return put_m3u_link;
        }
        return "Please enter the M3U URL.";
    }

    public String getScan_code() {
        if (scan_code != null && !scan_code.isEmpty()) {
            return scan_code;
        }
        return "Scan the QR code to add a playlist";
    }

    /**
     * The key is play, but the fallback is "Watch Now".
     */
    public String getPlay() {
        if (play != null && !play.isEmpty()) {
            return play;
        }
        return "Watch Now";
    }

    public String getTrailer() {
        if (trailer != null && !trailer.isEmpty()) {
            return trailer;
        }
        return "Trailer";
    }

    public String getMovie() {
        if (movie != null && !movie.isEmpty()) {
            return movie;
        }
        return "Movie";
    }

    /**
     * The fallback ends with a colon and no trailing space, "Cast:". Any names shown after it need
     * their own spacing.
     */
    public String getCast() {
        if (cast != null && !cast.isEmpty()) {
            return cast;
        }
        return "Cast:";
    }

    public String getNo_episode() {
        if (no_episode != null && !no_episode.isEmpty()) {
            return no_episode;
        }
        return "No Episodes";
    }

    public String getNo_information() {
        if (no_information != null && !no_information.isEmpty()) {
            return no_information;
        }
        return "No Information";
    }

    /**
     * As with the playback prompt, the Yes and No in this fallback are fixed text and are not read
     * from getStr_yes or getNo.
     */
    public String getExit_description() {
        if (exit_description != null && !exit_description.isEmpty()) {
            return exit_description;
        }
        return "Click Yes to exit the app. Click No to cancel.";
    }

    public String getMx_player() {
        if (mx_player != null && !mx_player.isEmpty()) {
            return mx_player;
        }
        return "MX player";
    }

    public String getVlc_player() {
        if (vlc_player != null && !vlc_player.isEmpty()) {
            return vlc_player;
        }
        return "VLC player";
    }

    public String getReload() {
        if (reload != null && !reload.isEmpty()) {
            return reload;
        }
        return "Reload";
    }

    public String getMovies() {
        if (movies != null && !movies.isEmpty()) {
            return movies;
        }
        return "Movies";
    }

    /**
     * The fallback is "Clear Live History", although the key ends in channels. The series and
     * movies variants below follow the same pattern with their own keys.
     */
    public String getClear_history_channels() {
        if (clear_history_channels != null && !clear_history_channels.isEmpty()) {
            return clear_history_channels;
        }
        return "Clear Live History";
    }

    public String getClear_history_series() {
        if (clear_history_series != null && !clear_history_series.isEmpty()) {
            return clear_history_series;
        }
        return "Clear Series History";
    }

    public String getClear_history_movies() {
        if (clear_history_movies != null && !clear_history_movies.isEmpty()) {
            return clear_history_movies;
        }
        return "Clear Movies History";
    }

    /**
     * The key is automatic, but the fallback reads "Data Syncing".
     */
    public String getAutomatic() {
        if (automatic != null && !automatic.isEmpty()) {
            return automatic;
        }
        return "Data Syncing";
    }

    public String getPort() {
        if (port != null && !port.isEmpty()) {
            return port;
        }
        return "Port";
    }

    /**
     * The update texts, new_software_update_available, update_failed, update_now and
     * app_is_up_to_date, are independent keys. None of these getters checks for an update; they
     * only return words.
     */
    public String getNew_software_update_available() {
        if (new_software_update_available != null && !new_software_update_available.isEmpty()) {
            return new_software_update_available;
        }
        return "New software update available.";
    }

    public String getUpdate_failed() {
        if (update_failed != null && !update_failed.isEmpty()) {
            return update_failed;
        }
        return "Update Failed.";
    }

    public String getUpdate_now() {
        if (update_now != null && !update_now.isEmpty()) {
            return update_now;
        }
        return "Update Now";
    }

    public String getApp_is_up_to_date() {
        if (app_is_up_to_date != null && !app_is_up_to_date.isEmpty()) {
            return app_is_up_to_date;
        }
        return "Your version is up to date.";
    }

    /**
     * The fallback ends with a trailing space so that a count can follow directly. For example,
     * the fallback + 5 + " " + getDays() reads "Your subscription is remaining 5 days". A
     * translated text keeps whatever spacing its JSON has.
     */
    public String getSub_remaining() {
        if (sub_remaining != null && !sub_remaining.isEmpty()) {
            return sub_remaining;
        }
        return "Your subscription is remaining ";
    }

    /**
     * Reads new_pass. The getter name spells out Password, but the JSON key stays new_pass.
     */
    public String getNew_password() {
        if (new_pass != null && !new_pass.isEmpty()) {
            return new_pass;
        }
        return "New Password";
    }

    /**
     * The fallback is the lowercase "days", suited to following a number inside a sentence rather
     * than standing as a heading.
     */
    public String getDays() {
        if (days != null && !days.isEmpty()) {
            return days;
        }
        return "days";
    }

    public String getMac_address() {
        if (mac_address != null && !mac_address.isEmpty()) {
            return mac_address;
        }
        return "Mac Address";
    }

    public String getDevice_key() {
        if (device_key != null && !device_key.isEmpty()) {
            return device_key;
        }
        return "Device Key";
    }

    public String getParent_control() {
        if (parent_control != null && !parent_control.isEmpty()) {
            return parent_control;
        }
        return "Parent control";
    }

    public String getTime_format() {
        if (time_format != null && !time_format.isEmpty()) {
            return time_format;
        }
        return "Time Format";
    }

    public String getLive_stream_format() {
        if (live_stream_format != null && !live_stream_format.isEmpty()) {
            return live_stream_format;
        }
        return "Live Stream Format";
    }

    public String getFavorite() {
        if (favorite != null && !favorite.isEmpty()) {
            return favorite;
        }
        return "Favorite";
    }

    public String getSeries() {
        if (series != null && !series.isEmpty()) {
            return series;
        }
        return "Series";
    }

    public String getHide_series_category() {
        if (hide_series_category != null && !hide_series_category.isEmpty()) {
            return hide_series_category;
        }
        return "Hide Series Categories";
    }

    public String getHide_vod_category() {
        if (hide_vod_category != null && !hide_vod_category.isEmpty()) {
            return hide_vod_category;
        }
        return "Hide Movies Categories";
    }

    public String getHide_live_category() {
        if (hide_live_category != null && !hide_live_category.isEmpty()) {
            return hide_live_category;
        }
        return "Hide Live Categories";
    }

    public String getSelect() {
        if (select != null && !select.isEmpty()) {
            return select;
        }
        return "Select";
    }

    public String getAdd_correct_alert() {
        if (add_correct_alert != null && !add_correct_alert.isEmpty()) {
            return add_correct_alert;
        }
        return "Please add a valid M3U playlist.";
    }

    public String getLive_tv() {
        if (live_tv != null && !live_tv.isEmpty()) {
            return live_tv;
        }
        return "Live TV";
    }

    public String getConnection_timeout() {
        if (connection_timeout != null && !connection_timeout.isEmpty()) {
            return connection_timeout;
        }
        return "Timeout error! The server took too long to respond.";
    }

    /**
     * The key is xtreme_codes, while the fallback text reads "Xtream-Codes-Api". JSON must use the
     * key exactly as written in the annotation.
     */
    public String getXtreme_codes() {
        if (xtreme_codes != null && !xtreme_codes.isEmpty()) {
            return xtreme_codes;
        }
        return "Xtream-Codes-Api";
    }

    public String getPass_incorrect() {
        if (pass_incorrect != null && !pass_incorrect.isEmpty()) {
            return pass_incorrect;
        }
        return "Password is incorrect!";
    }

    public String getUser_incorrect() {
        if (user_incorrect != null && !user_incorrect.isEmpty()) {
            return user_incorrect;
        }
        return "User account is incorrect";
    }

    public String getPlaylist_is_not_working() {
        if (playlist_is_not_working != null && !playlist_is_not_working.isEmpty()) {
            return playlist_is_not_working;
        }
        return "This playlist is not working.";
    }

    /**
     * Worked case: {"ok":"Valider"} returns "Valider"; {"ok":null} leaves the field null and
     * returns "Ok"; {} also returns "Ok".
     */
    public String getOk() {
        if (ok != null && !ok.isEmpty()) {
            return ok;
        }
        return "Ok";
    }

    public String getNo_channels() {
        if (no_channels != null && !no_channels.isEmpty()) {
            return no_channels;
        }
        return "There are no channels.";
    }

    public String getChannel_added_to_fav() {
        if (channel_added_to_fav != null && !channel_added_to_fav.isEmpty()) {
            return channel_added_to_fav;
        }
        return "This channel has been added to the Favorite category.";
    }

    public String getExit() {
        if (exit != null && !exit.isEmpty()) {
            return exit;
        }
        return "Exit";
    }

    /**
     * check_internet, connection_timeout and no_connection are three separate network-related
     * texts. The getters choose none of them by error type; the choice is left to whoever calls
     * them.
     */
    public String getCheck_internet() {
        if (check_internet != null && !check_internet.isEmpty()) {
            return check_internet;
        }
        return "Network Error! Please check your internet connection and try again.";
    }

    /**
     * The method name keeps the field's leading underscore after get, giving get_24_hour_format;
     * get_12_hour_format below follows the same form.
     */
    public String get_24_hour_format() {
        if (_24_hour_format != null && !_24_hour_format.isEmpty()) {
            return _24_hour_format;
        }
        return "24 hour format";
    }

    public String get_12_hour_format() {
        if (_12_hour_format != null && !_12_hour_format.isEmpty()) {
            return _12_hour_format;
        }
        return "12 hour format";
    }

    /**
     * getPrevious_channel and getNext_channel read separate keys, so one can be translated while
     * the other stays in English.
     */
    public String getPrevious_channel() {
        if (previous_channel != null && !previous_channel.isEmpty()) {
            return previous_channel;
        }
        return "Previous Channel";
    }

    public String getNext_channel() {
        if (next_channel != null && !next_channel.isEmpty()) {
            return next_channel;
        }
        return "Next Channel";
    }

    public String getChannel_removed_from_fav() {
        if (channel_removed_from_fav != null && !channel_removed_from_fav.isEmpty()) {
            return channel_removed_from_fav;
        }
        return "This channel has been removed from Favorite category.";
    }

    public String getCant_add_this_movie() {

        if (cant_add_this_movie != null && !cant_add_this_movie.isEmpty()) {
            return cant_add_this_movie;
        }
        return "You can not add this movie to Favorite.";
    }

    public String getMovie_is_added_to_fav() {
        if (movie_is_added_to_fav != null && !movie_is_added_to_fav.isEmpty()) {
            return movie_is_added_to_fav;
        }
        return "This movie has been added to Favorite category.";
    }

    public String getMovie_is_removed_from_fav() {
        if (movie_is_removed_from_fav != null && !movie_is_removed_from_fav.isEmpty()) {
            return movie_is_removed_from_fav;
        }
        return "This movie has been removed from Favorite category.";
    }

    public String getWatch_trailer() {
        if (watch_trailer != null && !watch_trailer.isEmpty()) {
            return watch_trailer;
        }
        return "Watch Trailer";
    }

    public String getChannel_unlocked() {
        if (channel_unlocked != null && !channel_unlocked.isEmpty()) {
            return channel_unlocked;
        }
        return "This channel has been successfully unlocked.";
    }

    /**
     * channel_locked, "successfully locked", and channel_locked_default, "locked by default", are
     * distinct keys with different fallbacks. Choose the getter by meaning, not by key prefix.
     */
    public String getChannel_locked() {
        if (channel_locked != null && !channel_locked.isEmpty()) {
            return channel_locked;
        }
        return "This channel has been successfully locked.";
    }

    public String getChannel_locked_default() {
        if (channel_locked_default != null && !channel_locked_default.isEmpty()) {
            return channel_locked_default;
        }
        return "This channel is locked by default.";
    }

    public String getPin_incorrect() {
        if (pin_incorrect != null && !pin_incorrect.isEmpty()) {
            return pin_incorrect;
        }
        return "Your Pin code is incorrect. Please try again.";
    }

    public String getConnect() {
        if (connect != null && !connect.isEmpty()) {
            return connect;
        }
        return "Connect";
    }

    public String getLive_sort() {
        if (live_sort != null && !live_sort.isEmpty()) {
            return live_sort;
        }
        return "Live sort";
    }

    public String getSkip() {
        if (skip != null && !skip.isEmpty()) {
            return skip;
        }
        return "Skip";
    }

    /**
     * The fallback "Default" is an ordinary label here. It carries no meaning to this class and is
     * returned like any other text.
     */
    public String getString_default() {
        if (string_default != null && !string_default.isEmpty()) {
            return string_default;
        }
        return "Default";
    }

    /**
     * The three subtitel getters, background, color and size, read keys spelled subtitel. Their
     * fallbacks spell the word as Subtitle, so the displayed English differs from the key.
     */
    public String getSubtitel_background() {
        if (subtitel_background != null && !subtitel_background.isEmpty()) {
            return subtitel_background;
        }
        return "Subtitle Background";
    }

    public String getSubtitel_color() {
        if (subtitel_color != null && !subtitel_color.isEmpty()) {
            return subtitel_color;
        }
        return "Subtitle Color";
    }

    public String getSubtitel_size() {
        if (subtitel_size != null && !subtitel_size.isEmpty()) {
            return subtitel_size;
        }
        return "Subtitle Size";
    }

    /**
     * This key is spelled subtitle_settings, unlike the three subtitel keys above. Each key must
     * match its own annotation exactly, so a JSON file has to use both spellings.
     */
    public String getSubtitle_settings() {
        if (subtitle_settings != null && !subtitle_settings.isEmpty()) {
            return subtitle_settings;
        }
        return "Subtitle Settings";
    }

}
