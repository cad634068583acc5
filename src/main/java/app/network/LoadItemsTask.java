/*
 * Turns the app's parsed playlist items into display models off the main thread, choosing the list
 * by type: live channels, series episodes or movies. Each item is converted by its model's
 * fromM3UItem, and items that yield null are dropped. Live channels and movies are numbered from 1
 * in list order. The result is returned as an ArrayList.
 */
package app.network;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.models.MovieModel;

import java.util.ArrayList;

import m3u.M3UItem;

public final class LoadItemsTask extends BackgroundTask {
    /**
     * 0 selects live channels and 1 selects series episodes; any other value selects movies.
     */
    public final int type;

    public LoadItemsTask(int type) {
        this.type = type;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final Object doInBackground() {
        switch (type) {
            case 0: {
                MyApp appInstance = MyApp.getInstance();
                ArrayList<EPGChannel> epgArrayList = new ArrayList<>();

                int idx = 0;
                for (M3UItem item : appInstance.liveItems) {
                    EPGChannel epg = EPGChannel.fromM3UItem(item);
                    if (epg != null) {
                       // The number counts only kept channels. With three items where the second
                       // converts to null, the kept ones get "1" and "2". Channels take the number
                       // as a String.
                       String number = String.valueOf(++idx);
                       epg.setNum(number);
                        epgArrayList.add(epg);
                    }
                }
                return epgArrayList;

            }
            case 1: {
                MyApp appInstance = MyApp.getInstance();
                ArrayList<EpisodeModel> episodeModels = new ArrayList<>();

                // Series episodes are kept in list order but are not numbered.
                for (M3UItem item : appInstance.seriesItems) {
                    EpisodeModel episodeModel = EpisodeModel.fromM3UItem(item);
                    if (episodeModel != null) {
                        episodeModels.add(episodeModel);
                    }
                }

                return episodeModels;
            }
            default: {
                MyApp appInstance = MyApp.getInstance();
                ArrayList<MovieModel> movieModels = new ArrayList<>();

                int idx = 0;
                for (M3UItem item : appInstance.movieItems) {
                    MovieModel movieModel = MovieModel.fromM3UItem(item);
                    if (movieModel != null) {
                        // Movies take the same running count as channels, but as an int rather
                        // than a String.
                        movieModel.setNum(++idx);
                        movieModels.add(movieModel);
                    }
                }
                return movieModels;

            }
        }
    }
}
